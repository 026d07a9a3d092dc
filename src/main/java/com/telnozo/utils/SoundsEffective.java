/*
 * Loads short sounds into a SoundPool under names the caller chooses and plays them by name at the
 * music-stream volume read at construction. Sounds must be added before they are played, and
 * releaseEffect frees the pool.
 */
package com.telnozo.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * 音效管理类，可以支持游戏型音效的管理，也可以支持一般的短音效低耗电的特点
 * 
 * 
 */
public class SoundsEffective {
	private SoundPool mSoundPool;
	private float streamVolume;
	private HashMap<String, Integer> mSounds;
	private Context context;

	private SoundsEffective(Context context) {
		this.context = context;
		mSoundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
		mSounds = new HashMap<>();
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	
	/**
	 * Returns a new instance on every call, each with its own SoundPool.
	 */
	public static final SoundsEffective getSoundEffect(Context context){
		return new SoundsEffective(context);
	}

	/**
	 * 播放音效，如果名字不存在为空即抛出异常
	 * 
	 * @param name
	 */
	public void playEffect(String name) {
		// An unknown name makes get return null, and unboxing that null to int throws the
		// exception the comment above describes.
		mSoundPool.play(mSounds.get(name), streamVolume, streamVolume, 0, 0,
				1.0f);
	}

	/**
	 * 放到的音效加载到资源池中
	 * 
	 * @param name
	 * @param resid
	 */
	public void addSoundEffective(String name,int resid) {
		// load returns the pool's sound ID, which is stored under the name; adding the same name
		// again replaces the earlier ID.
		mSounds.put(name, mSoundPool.load(context, resid, 1));
	}

	/**
	 * 释放加载的声音，并清除保存的数据
	 */
	public void releaseEffect() {
		this.mSoundPool.release();
		mSounds.clear();
	}
}
