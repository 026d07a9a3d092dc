/*
 * Dispatches updates to observers kept in the inherited obserList of name-to-observer maps. The
 * observer under the given name in the first map holding it gets the arguments, and with
 * isExternalNotify set the first entry of every map is updated too.
 */
package com.telnozo.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CommonObservable<T extends Observer> extends Observable<T> {
	
	@Override
	public void notifyObserver(String name, boolean isExternalNotify, Object...args) {
		if(name != null && !(name instanceof String)) {
			return;
		}
		
		for(HashMap<String, ? extends Observer> observer : obserList) {
			if(observer.containsKey(name)) {
				observer.get(name).update(args);
				break;
			}
		}
		
		if(isExternalNotify) {
			// HashMap iteration order decides which entry counts as first, and each map needs at
			// least one entry because next() is called unchecked.
			for(HashMap<String, ? extends Observer> observer : obserList) {
				Iterator<? extends Map.Entry<String, ? extends Observer>> iter = observer.entrySet().iterator();
				Observer obs = iter.next().getValue();
				obs.update(args);
			}
		}
	}
	
	@Override
	public void notifyObservers() {
		notifyObserver(null, false, null, null);
	}

}
