/*
 * Immutable region node holding a name and a read-only copy of its child regions.
 */
package com.renvalor.addresspickerlib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One region of the address data: a province, a city or a district, with the regions under it
 * (empty for a district).
 */
public class AddressBean {

    private final String name;
    private final List<AddressBean> children;

    public AddressBean(String name, List<AddressBean> children) {
        this.name = name;
        // A null list becomes empty. Otherwise the list is copied, so later changes to the
        // caller's list are not seen here.
        this.children = children == null
                ? Collections.<AddressBean>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(children));
    }

    public String getName() {
        return name;
    }

    public List<AddressBean> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        // The bare name, for views that show an item through toString.
        return name;
    }
}
