/*
 * Gives a typed, chainable view of an NRDictionary loaded from an XML file. The factories build
 * the path and load it, the getters return the caller's default when a key is missing or holds
 * another type, and the putters change only the in-memory dictionary and return this. Nothing
 * reaches the file until commit() writes it. Nested dictionaries come back wrapped in a ConfigInfo
 * around the same object the lookup returned, not a copy.
 */
package com.telnozo.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.telnozo.plist.NRDictionary;

import java.util.List;
import java.util.Map;

/**
 * <ul>
 * 	<li>封装NRDictionary解析XML成为容器的功能，提供容器装填功能，及函数链功能
 * </ul>
 *
 */
public class ConfigInfo {
	private NRDictionary dict;
	
	/** 私有构造器 */
	private ConfigInfo(String name) {
		dict = NRDictionary.dictionaryWithFile(name);
		// When loading yields null, a new dictionary built from the same name starts at version 1.
		if(dict == null) {
			dict = new NRDictionary(name);
			setVersion(1);
		}
	}
	
	/** 私有构造器 */
	private ConfigInfo(NRDictionary dict) {
		this.dict = dict;
	}
	
	/** 工厂函数，获取指定xml配置文件中的数据 */
	public static ConfigInfo getSharedConfig(String filename) {
		// Only null and names shorter than two characters are rejected; otherwise the path is used
		// as given.
		if(filename == null || filename.length() < 2) {
			throw new IllegalArgumentException("filename must be full path");
		}
		return new ConfigInfo(filename);
	}
	/** 工厂函数，获取指定xml配置文件中的数据 */
	public static ConfigInfo getSharedConfig(Context context, String filename) {
		if(context == null || filename == null || filename.trim().length() == 0) {
			throw new IllegalArgumentException("context and filename must be not null or empty");
		}
		if(!filename.endsWith(".xml")) {
			filename += ".xml";
		}
		// Resolves to the app's private data folder, so package p and name settings give the data
		// directory plus /data/p/settings.xml.
		return getSharedConfig(Environment.getDataDirectory().getAbsolutePath() + "/data/" + 
				Utility.getApplicationPakageName(context) + "/" + filename);
	}
	
	/** 提交修改的内容 */
	public void commit() {
		// Writes the whole dictionary; puts made without it are lost when the file is loaded
		// again.
		dict.writeToFile();
	}

	/** 获取ConfigInfo类型的对象 */
	public ConfigInfo getConfigInfo(String key, ConfigInfo defaultValue) {
		Object result = dict.get(key);
		if(result == null || !(result instanceof NRDictionary)) {
			return defaultValue;
		}
		return new ConfigInfo((NRDictionary)result);
	}
	

	/** 存入版本号 */
	public ConfigInfo setVersion(float version) {
		dict.setVersion(version);
		return this;
	}
	
	/** 获取版本号 */
	public float getVersion() {
		return dict.getVersion();
	}
	
	/** 移除数据 */
	public void removeObject(String key) {
		// Null or empty keys are ignored.
		if (!TextUtils.isEmpty(key)) {
			dict.remove(key);
		}
	}

	/** 存储ConfigInfo类型的对象 */
	public ConfigInfo putConfigInfo(String key, ConfigInfo value) {
		// A null value is stored as null, unlike putObject, which ignores it.
		dict.put(key, value == null ? null : value.dict);
		return this;
	}
	

	/** 获取String类型的对象 */
	public String getString(String key, String defaultValue) {
		Object result = dict.get(key);
		if(result == null || !(result instanceof String)) {
			return defaultValue;
		}
		return (String)result;
	}
	
	/** 存储String类型的对象 */
	public ConfigInfo putString(String key, String value) {
		dict.put(key, value);
		return this;
	}
	

	/** 获取Integer类型的对象 */
	public Integer getInt(String key, Integer defaultValue) {
		Object result = dict.get(key);
		if(result == null || !(result instanceof Integer)) {
			return defaultValue;
		}
		return (Integer)result;
	}

	/** 存储Integer类型的对象 */
	public ConfigInfo putInt(String key, Integer value) {
		dict.put(key, value);
		return this;
	}

	/** 获取Float类型的对象 */
	public Float getFloat(String key, Float defaultValue) {
		Object result = dict.get(key);
		// The instanceof test also rejects null, and types must match exactly, so an Integer
		// stored under a key makes getFloat return the default.
		if(result == null || !(result instanceof Float)) {
			return defaultValue;
		}
		return (Float)result;
	}

	/** 存储Float类型的对象 */
	public ConfigInfo putFloat(String key, Float value) {
		dict.put(key, value);
		return this;
	}
	
	/** 获取NRDictionary类型的对象 */
	public NRDictionary getDictionary(String key, NRDictionary defaultValue) {
		Object result = dict.get(key);
		if(result == null || !(result instanceof NRDictionary)) {
			return defaultValue;
		}
		return (NRDictionary)result;
	}

	/** 存储NRDictionary类型的对象 */
	public ConfigInfo putDictionary(String key, NRDictionary value) {
		dict.put(key, value);
		return this;
	}
	
	/** 获取List类型的对象 */
	public List<?> getList(String key, List<?> defaultValue) {
		Object result = dict.get(key);
		if(result == null || !(result instanceof List)) {
			return defaultValue;
		}
		return (List<?>)result;
	}

	/** 存储List类型的对象 */
	public ConfigInfo putList(String key, List<?> value) {
		dict.put(key, value);
		return this;
	}	


	/** 获取Map类型的对象 */
	public Map getMap(String key, Map<String, ?> defaultValue) {
		Object result = dict.get(key);
		if(result == null || !(result instanceof Map)) {
			return defaultValue;
		}
		return (Map<?,?>)result;
	}

	/** 存储Map类型的对象 */
	public ConfigInfo putMap(String key, Map<String, ?> value) {
		dict.put(key, value);
		return this;
	}	
	

	/** 获取Object类型的对象 */
	public Object getObject(String key, Object defaultValue) {
		Object result = dict.get(key);
		if(result == null) {
			return defaultValue;
		}
		return result;
	}

	/** 存储Object类型的对象 */
	public ConfigInfo putObject(String key, Object value) {
		// Skips null values and null or empty keys, while the typed putters pass both straight to
		// the dictionary.
		if (value != null && !TextUtils.isEmpty(key)) {
			dict.put(key, value);
		}
		return this;
	}
	
	
	@Override
	public String toString() {
		return dict.toString();
	}
}
