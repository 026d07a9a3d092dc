/*
 * Factory interface that produces a new holder object on each createHolder call.
 */
package com.gs.widget.banner;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
