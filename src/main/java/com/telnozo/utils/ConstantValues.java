/*
 * Holds shared constants: a channel mask and bit shifts for packed ARGB colors matching the ones
 * ColorInfo uses, and values for drawing sizes, scaling and flags.
 */
package com.telnozo.utils;

import android.os.Build;

/**
 * <ul>
 * 	<li>常量值集合类
 * </ul>
 *
 */
public class ConstantValues {
	/** 同颜色信息常量类 */
	public static final class ColorBits {
		/** 颜色通道位数 */
		public static final int WAY = 0xFF;
		/** 红色通道位 */
		public static final int RED = 16;
		/** 绿色通道位 */
		public static final int GREEN = 8;
		/** 蓝色通道位 */
		public static final int BLUE = 0;
		/** 不透明位 */
		public static final int ALPHA = 24;
	}
	
	
	/** 值信息常量类 */
	public static final class Values {
		/**
		 * Read once, when the class is initialised, from the device running the app.
		 */
		public static final int SDK_VERSION = Build.VERSION.SDK_INT;
		
		/** 孵化类最大容积 */
		public static final int CAPACITY = 5;

		/** 初始坐标 */
		public static final int OX = 150;
		public static final int OY = 150;
		/** 大圆半径 */
		public static final int RADIUS = 150;
		/** 小圆半径 */
		public static final int CIRADIUS = 60;
		/** 画笔宽度 */
		public static final float PAINT_WIDTH = 3.9f;
		/** widthScale */
		public static final float widthScale = 0.7f;
		/** heightScale */
		public static final float heightScale = 0.5f;
		/** scale */
		public static final float scale = 1.4f;
		/** 边界距离 */
		public static final int PADING = 10;
		/** 不透明度 */
		public static final int ALPHA = 255;
		/** 缩放因子 */
		public static int sWidth = 100;
		/**
		 * This field, sWidth above and advance below are non-final statics, so any code can change
		 * them at run time and every reader sees the new value.
		 */
		public static int sHeight = 100;
		/** 高级版标识 */
		public static boolean advance = false;
	}
	
}
