/*
 * Keeps a list of keyed observers of type T for subclasses, which decide how notifyObservers and
 * notifyObserver deliver events. Each observer is stored as a one-entry map from its key, so the
 * same key may appear more than once. Attaching, detaching and counting all lock obserList.
 */
package com.telnozo.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class Observable<T> {
	/** 通过key识别观察者 */
	public final transient ArrayList<HashMap<String, T>> obserList = new ArrayList<>();

	/**
	 * 添加一个观察者，key不能为空，通过知道key可以通知指定的观察者否广播,如果key为空则抛出异常
	 * 
	 * @param key
	 *            识别不同的观察者
	 * @param obser
	 *            继承自一个接口
	 */
	public void attachObserver(String key, T obser) {
		if (key == null || obser == null)
			throw new NullPointerException();
		synchronized (obserList) {
			HashMap<String, T> t = new HashMap<>();
			t.put(key, obser);
			// indexOf compares maps by content, so only an identical key and equal observer pair
			// is skipped; the same key with a different observer is added as a new entry.
			if (obserList.indexOf(t) == -1)
				obserList.add(t);
		}
	}

	/**
	 * 删除一个指定key的观察者，如果key不存在什么都不做
	 * 
	 * @param key
	 */
	public void detachObserver(String key) {
		if (key == null)
			throw new NullPointerException();
		synchronized (obserList) {
			Iterator<HashMap<String, T>> iterator = obserList.iterator();
			while (iterator.hasNext()) {
				Iterator<Map.Entry<String, T>> iter = iterator.next().entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry<String, T> entry = iter.next();
					if (entry.getKey().equals(key)) {
						// Removing through the outer iterator is allowed during iteration, and
						// break leaves only the inner loop, so every entry with this key is
						// removed.
						iterator.remove();
						break;
					}
				}
			}
		}
	}

	/**
	 * 删除所有的观察者
	 */
	public void detachObservers() {
		synchronized (obserList) {
			// Removing a list's own elements empties it, which gives the same result as clear.
			obserList.removeAll(obserList);
		}
	}

	/**
	 * 获取观察者列表的数量
	 * 
	 * @return 观察者的数量
	 */
	public int countObservers() {
		synchronized (obserList) {
			return obserList.size();
		}
	}

	/**
	 * 全部通知
	 */
	public abstract void notifyObservers();

	/**
	 * 根据触发的key通知指定观察者或者处于state状态的观察者
	 * 
	 * @param key
	 *            标识观察者
	 * @param isEqual
	 *            true表示只通知key观察者，所有这种情况下可变参args不要比起写更好；
	 *            false表示通知处于这种(状态)args及其以上的全部观察者，可变参args一定要有
	 * @param args
	 *            可变参，如果isEqual为false的话，args一定有值，如果isEqual为true则args因该为空
	 */
	public abstract void notifyObserver(String key, boolean isEqual,
			Object... args);

}
