/*
 * Wraps one packed ARGB int, with alpha in bits 24 to 31, red in 16 to 23, green in 8 to 15 and
 * blue in 0 to 7, and reads or replaces single channels through two shift-and-mask helpers.
 * Channel setters return this for chaining and leave the color unchanged for values outside 0 to
 * 255. Further methods build a red and blue swapped int, keep only the strongest or weakest
 * channel, and make the value Parcelable as a single int.
 */
package com.telnozo.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * <ul>
 * 	<li>记录色彩信息的封装类
 * </ul>
 *
 */
public class ColorInfo implements Parcelable{

	private static final int CHANNEL_MASK = 0xFF;
	private static final int RED_SHIFT = 16;
	private static final int GREEN_SHIFT = 8;
	private static final int BLUE_SHIFT = 0;
	private static final int ALPHA_SHIFT = 24;
	
	private int color;
	
	/** 构造器 */
	public ColorInfo() {
		color = 0xFF000000;
	}
	/** 构造器 */
	public ColorInfo(int[] channel){
		// The field starts at zero, so any array entry outside 0 to 255 leaves that channel at 0:
		// {255, 300, 0, 0} gives 0xFF000000.
		if(!setColorFromArray(channel)) {
			color = 0xff000000;
		}
	}
	/** 构造器 */
	public ColorInfo(int alpha, int red, int blue, int green) {
		color = (alpha << ALPHA_SHIFT)
		| (red << RED_SHIFT)
		| (green << GREEN_SHIFT)
		| (blue << BLUE_SHIFT);
	}
	/** 构造器 */
	public ColorInfo(ColorInfo colorInfo) {
		color = colorInfo.color;
	}
	/** 构造器 */
	public ColorInfo(int color) {
		this.color = color;
	}
	

	//--------------------------设置颜色通道信息------------------------
	/** 设置红色通道信息 */
	public ColorInfo setRed(int red) {
		if(red >= 0 && red <= 255) {
			color = setBitWay(red, RED_SHIFT);
		}
		return this;
	}
	/** 获取红色通道信息 */
	public int getRed() {
		return getBitWay(RED_SHIFT);
	}
	/** 设置蓝色通道信息 */
	public ColorInfo setBlue(int blue) {
		if(blue >= 0 && blue <= 255) {
			color = setBitWay(blue, BLUE_SHIFT);
		}
		return this;
	}
	/** 获取蓝色通道信息 */
	public int getBlue() {
		return getBitWay(BLUE_SHIFT);
	}
	/** 设置绿色通道信息 */
	public ColorInfo setGreen(int green) {
		if(green >= 0 && green <= 255) {
			color = setBitWay(green, GREEN_SHIFT);
		}
		return this;
	}
	/** 获取绿色通道信息 */
	public int getGreen() {
		return getBitWay(GREEN_SHIFT);
	}
	/** 设置不透明度 */
	public ColorInfo setAlpha(int alpha) {
		if(alpha >= 0 && alpha <= 255) {
			color = setBitWay(alpha, ALPHA_SHIFT);
		}
		return this;
	}
	/** 获取不透明信息 */
	public int getAlpha() {
		return getBitWay(ALPHA_SHIFT);
	}
	/** 获取颜色各通道信息值（ARGB）*/
	public int[] getColorArray() {
		int[] argb = new int[4];
		argb[0] = getBitWay(ALPHA_SHIFT);
		argb[1] = getBitWay(RED_SHIFT);
		argb[2] = getBitWay(GREEN_SHIFT);
		argb[3] = getBitWay(BLUE_SHIFT);
		return argb;
	}
	/** 设置颜色各通道信息值（ARGB）*/
	public boolean setColorFromArray(int[] channel) {
		// The array must hold exactly four entries in ARGB order, or an IllegalArgumentException
		// is thrown; entries outside 0 to 255 are skipped and keep that channel's current value.
		if (channel.length != 4) {
			throw new IllegalArgumentException("参数错误!");
		}
		
		for (int i = 0; i < channel.length; i++) {
			if (channel[i] < 0 || channel[i] > 255) {
				continue;
			}

			switch (i) {
			case 0:
				color = setBitWay(channel[0], ALPHA_SHIFT);
				break;
			case 1:
				color = setBitWay(channel[1], RED_SHIFT);
				break;
			case 2:
				color = setBitWay(channel[2], GREEN_SHIFT);
				break;
			case 3:
				color = setBitWay(channel[3], BLUE_SHIFT);
				break;
			default:
				break;
			}
		}
		return true;
	}
	
	/** 设置颜色信息向量位替换 */
	private int setBitWay(int way, int shift) {
		// Clears the channel's eight bits and ORs in the low eight bits of way: with color
		// 0xFF112233, way 0xAA and shift 8 the result is 0xFF11AA33.
		return color & ~(CHANNEL_MASK << shift) | ((way & CHANNEL_MASK) << shift);
	}
	/** 获取颜色信息向量位替换 */
	private int getBitWay(int shift) {
		// The shift sign-extends, but the mask keeps eight bits, so the alpha of 0xFF000000 reads
		// as 255 rather than -1.
		return (color >> shift) & CHANNEL_MASK;
	}
	
	
	/** 获取ARGB色彩信息 */
	public int getARGB() {
		return color;
	}
	/** 获取RGB色彩信息（红蓝通道互换，不透明度为0xFF） */
	public int getRGB() {
		// Red and blue trade places and alpha becomes 0xFF, so 0x80112233 gives 0xFF332211.
		int alpha = 0xFF << 24;
		int blue = getBitWay(BLUE_SHIFT) << RED_SHIFT;
		int green = getBitWay(GREEN_SHIFT) << GREEN_SHIFT;
		int red = getBitWay(RED_SHIFT) << BLUE_SHIFT;
		return alpha | blue | green | red;
	}
	
	/**
	 * Same swap with the top byte cleared, so 0x80112233 gives 0x00332211.
	 */
	public int getPRGB() {
		int one = 0xFFFFFF;
		int blue = getBitWay(BLUE_SHIFT) << RED_SHIFT;
		int green = getBitWay(GREEN_SHIFT) << GREEN_SHIFT;
		int red = getBitWay(RED_SHIFT) << BLUE_SHIFT;
		return one & (blue | green | red);
	}

	/** 获取颜色信息中占比最多的向量 */
	public int getMaxColorWay() {
		int color = this.color;
		if (getBitWay(RED_SHIFT) > getBitWay(GREEN_SHIFT)
				&& getBitWay(RED_SHIFT) > getBitWay(BLUE_SHIFT)) {
			color = CHANNEL_MASK << RED_SHIFT & color;
		} else if (getBitWay(BLUE_SHIFT) > getBitWay(GREEN_SHIFT)) {
			color = CHANNEL_MASK << BLUE_SHIFT & color;
		} else if (getBitWay(RED_SHIFT) == getBitWay(GREEN_SHIFT) && getBitWay(RED_SHIFT) == getBitWay(BLUE_SHIFT)) {
			color = 0xFFFFFF & color;
		} else if (getBitWay(RED_SHIFT) == getBitWay(GREEN_SHIFT)) {
			color = 0xFFFF00 & color;
		} else if (getBitWay(RED_SHIFT) == getBitWay(BLUE_SHIFT)) {
			color = CHANNEL_MASK << GREEN_SHIFT & color;
		} else if (getBitWay(BLUE_SHIFT) == getBitWay(GREEN_SHIFT)) {
			color = 0x00FFFF & color;
		} else {
			color = CHANNEL_MASK << GREEN_SHIFT & color;
		}

		return color;
	}
	/** 获取颜色信息中占比最少的向量 */
	public int getMinColorWay() {
		int color = this.color;
		if (getBitWay(RED_SHIFT) < getBitWay(BLUE_SHIFT)
				&& getBitWay(RED_SHIFT) < getBitWay(GREEN_SHIFT)) {
			color = CHANNEL_MASK << RED_SHIFT & color;
		} else if (getBitWay(BLUE_SHIFT) < getBitWay(GREEN_SHIFT)) {
			color = CHANNEL_MASK << BLUE_SHIFT & color;
		} else if (getBitWay(RED_SHIFT) == getBitWay(GREEN_SHIFT) && getBitWay(RED_SHIFT) == getBitWay(BLUE_SHIFT)) {
			color = 0xFFFFFF & color;
		} else if (getBitWay(RED_SHIFT) == getBitWay(GREEN_SHIFT)) {
			color = 0xFFFF00 & color;
		} else if (getBitWay(RED_SHIFT) == getBitWay(BLUE_SHIFT)) {
			color = CHANNEL_MASK << GREEN_SHIFT & color;
		} else if (getBitWay(BLUE_SHIFT) == getBitWay(GREEN_SHIFT)) {
			color = 0x00FFFF & color;
		} else {
			color = CHANNEL_MASK << GREEN_SHIFT & color;
		}

		return color;
	}
	
	/** 颜色替换 */
	public ColorInfo replace(ColorInfo colorInfo) {
		color = colorInfo.getARGB();
		return this;
	}

	/** 去除ARGB中的A信息 */
	public ColorInfo removeAlpha(ColorInfo colorInfo) {
		return replace(colorInfo).setAlpha(0xFF);
	}


	/** 设置颜色值 */
	public void setColor(int color) {
		this.color = color;
	}
	
	
	/** 颜色日志 */
	public void colorLog(String tag) {
		String spitLine = "==========================================================================";
		String appendLine = "\n| alpha = " + getBitWay(ALPHA_SHIFT) + " <> red = " + getBitWay(RED_SHIFT) + " <> green = " + getBitWay(GREEN_SHIFT) + " <> blue = " + getBitWay(BLUE_SHIFT)
				+ " <> color = " + color + "\t |\n";

		Log.d(tag, spitLine+appendLine+spitLine);
	}
	
	// ---------------------------------重载函数-----------------------------------
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the int is written, and CREATOR reads it back with readInt, so both sides must stay
		// in step.
		dest.writeInt(color);
	}
	
	public static final Creator<ColorInfo> CREATOR = new Creator<ColorInfo>() {

		@Override
		public ColorInfo[] newArray(int size) {
			return new ColorInfo[size];
		}

		@Override
		public ColorInfo createFromParcel(Parcel source) {
			int color = source.readInt();
			return new ColorInfo(color);
		}
	};
	
}
