/*
 * A single callback for observers. Varargs let each notifier pass any number of values.
 */
package com.telnozo.utils;

/**
 * Receiver of CommonObservable notifications. The arguments are whatever the notifier passed,
 * unchanged.
 */
public interface Observer {
	void update(Object... args);
}
