/*
 * Holds a fixed emoji list in a static, read-only List that is built once, when the class is first
 * loaded. The array keeps the emojis as UTF-16 escapes in list order. The static block copies them
 * into an ArrayList and wraps it, so no screen can change the shared list.
 */
package com.gs.others;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * App-wide fixed data for the circle screens. emojiDataSources is what their emoji panels offer:
 * one entry per emoji, each a String holding the Unicode emoji that is inserted into the comment
 * text when tapped.
 */
public class DataCenter {

    /**
     * Characters above U+FFFF need two escapes (a surrogate pair) and those below need one, so
     * each entry is 2 or 1 chars long; code that measures or cuts the text must allow for both.
     */
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05",
            "\uD83D\uDE06", "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0E", "\uD83D\uDE0D",
            "\uD83D\uDE18", "\uD83D\uDE17", "\uD83D\uDE19", "\uD83D\uDE1A", "\u263A", "\uD83D\uDE42",
            "\uD83E\uDD17", "\uD83E\uDD14", "\uD83D\uDE10", "\uD83D\uDE11", "\uD83D\uDE36", "\uD83D\uDE44",
            "\uD83D\uDE0F", "\uD83D\uDE23", "\uD83D\uDE25", "\uD83D\uDE2E", "\uD83D\uDE2F", "\uD83D\uDE2A",
            "\uD83D\uDE2B", "\uD83D\uDE34", "\uD83D\uDE0C", "\uD83D\uDE1B", "\uD83D\uDE1C", "\uD83D\uDE1D",
            "\uD83D\uDE12", "\uD83D\uDE13", "\uD83D\uDE14", "\uD83D\uDE15", "\uD83D\uDE43", "\uD83D\uDE32",
            "\uD83D\uDE16", "\uD83D\uDE1E", "\uD83D\uDE1F", "\uD83D\uDE24", "\uD83D\uDE22", "\uD83D\uDE2D",
            "\uD83D\uDE26", "\uD83D\uDE27", "\uD83D\uDE28", "\uD83D\uDE29", "\uD83D\uDE2C", "\uD83D\uDE30",
            "\uD83D\uDE31", "\uD83D\uDE33", "\uD83D\uDE35", "\uD83D\uDE21", "\uD83D\uDE20", "\uD83D\uDE37",
            "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\uD83D\uDC4C",
            "\u270C", "\uD83E\uDD1D", "\u2764", "\uD83D\uDC94", "\uD83C\uDF39", "\uD83C\uDF3E",
            "\uD83C\uDF4E", "\uD83C\uDF4A", "\uD83C\uDF49", "\uD83C\uDF47", "\uD83C\uDF53", "\uD83C\uDF45",
            "\uD83C\uDF3D", "\uD83E\uDD55", "\uD83C\uDF89", "\uD83D\uDD25", "\u2600", "\uD83C\uDF27"
    };

    /**
     * Calls to add, remove or set on this list throw UnsupportedOperationException.
     */
    public static final List<Object> emojiDataSources;

    static {
        List<Object> emojis = new ArrayList<>();
        // The cast hands the array over as the varargs array itself, so each string becomes its
        // own element.
        Collections.addAll(emojis, (Object[]) EMOJIS);
        emojiDataSources = Collections.unmodifiableList(emojis);
    }

    /**
     * The class has only static members and is never instantiated.
     */
    private DataCenter() {
    }
}
