/*
 * Image loading and emoji sizing for the chat screens, both as stateless static helpers.
 * displayImage sends most image types straight to UILUtils and builds its own Glide request only
 * for types 2 and 5. getEmotionContent walks the text one code point at a time, groups
 * neighbouring emoji parts into runs and puts one size span on each run.
 */
package com.go.chatlib.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.go.chatlib.R;
import com.gs.util.UILUtils;

/**
 * Chat helpers: image loading for the message rows and emoticon rendering.
 */
public class Utils {

    /**
     * Size of an emoticon relative to the surrounding text.
     */
    private static final float EMOTION_SCALE = 1.3f;

    /**
     * Loads a full image URL into the view, with the same options per type as
     * {@link UILUtils#displayImage(String, ImageView, int)}: 2 is an avatar (ic_head while loading
     * and on error), 5 shows icon_error while loading and on error, every type is centre cropped.
     * Unlike UILUtils the URL is used as given, because every caller already prefixes
     * BASE_URL_IMG.
     */
    public static void displayImage(String url, ImageView imageView, int imageType) {
        // Any other type goes to the two-argument UILUtils overload, so its placeholder and crop
        // are whatever that overload applies.
        if (imageType != UILUtils.SHOW_2 && imageType != UILUtils.SHOW_5) {
            UILUtils.displayImage(url, imageView);
            return;
        }
        // Both remaining types crop to fill the view; they differ only in the drawable shown while
        // loading and on error.
        RequestOptions options = new RequestOptions().centerCrop();
        if (imageType == UILUtils.SHOW_2) {
            options = options.placeholder(R.mipmap.ic_head).error(R.mipmap.ic_head);
        } else {
            options = options.placeholder(R.mipmap.icon_error).error(R.mipmap.icon_error);
        }
        // The request is tied to the view's context, so Glide follows that context's lifecycle.
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    /**
     * Emoticons are Unicode emoji. Every run of emoji in the text is drawn a little larger than
     * the text of the given field (or than the surrounding text when the field is null), so an
     * inserted emoticon stands out. The characters themselves are unchanged, so the text sent is
     * the text typed.
     */
    public static SpannableString getEmotionContent(Context context, EditText editText, String source) {
        // A null source gives an empty spannable with no spans instead of throwing.
        SpannableString spannable = new SpannableString(source == null ? "" : source);
        String text = spannable.toString();
        // i counts chars, not code points; stepping by Character.charCount keeps it on code point
        // boundaries, so a code point above 0xFFFF (a surrogate pair) is skipped as one unit of
        // two chars.
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            if (!isEmojiPart(cp)) {
                i += Character.charCount(cp);
                continue;
            }
            // The inner loop stretches the run across every following emoji part, so pictograph,
            // 0x200D, pictograph with two chars per pictograph gets one span over 2 + 1 + 2 = 5
            // chars.
            int start = i;
            while (i < text.length() && isEmojiPart(text.codePointAt(i))) {
                i += Character.charCount(text.codePointAt(i));
            }
            Object span;
            // getTextSize is in pixels, so a 40 px field gives an absolute size of (int) (40 *
            // 1.3) = 52 px; without a field the span scales whatever size the hosting view uses.
            if (editText != null) {
                span = new AbsoluteSizeSpan((int) (editText.getTextSize() * EMOTION_SCALE));
            } else {
                span = new RelativeSizeSpan(EMOTION_SCALE);
            }
            // EXCLUSIVE_EXCLUSIVE keeps text typed later at either end of the run from joining the
            // enlarged span.
            spannable.setSpan(span, start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Pictographs, dingbats and symbols, plus the joiner and variation selector that glue multi
     * code point emoji together.
     */
    private static boolean isEmojiPart(int cp) {
        // Every range is inclusive at both ends; a code point outside all of them ends the current
        // run.
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2300 && cp <= 0x23FF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || cp == 0x200D || cp == 0xFE0F;
    }
}
