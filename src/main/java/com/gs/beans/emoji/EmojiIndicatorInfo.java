/*
 * Pairs an emoji type with an indicator position as an immutable value, set once in the
 * constructor.
 */
package com.gs.beans.emoji;

public class EmojiIndicatorInfo {
    private int emojiType;
    private int indicatorIndex;

    public EmojiIndicatorInfo(int emojiType,int indicatorIndex){
        this.emojiType = emojiType;
        this.indicatorIndex = indicatorIndex;
    }

    public int getEmojiType() {
        return emojiType;
    }

    public int getIndicatorIndex() {
        return indicatorIndex;
    }
}
