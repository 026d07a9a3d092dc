/*
 * A chat-bubble TextView whose only addition is setSpanText. It passes the text through
 * Utils.getEmotionContent without a field, so each emoji run gets a relative size span and scales
 * with this view's own text size.
 */
package com.go.chatlib.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.go.chatlib.util.Utils;

/**
 * Text view of a chat bubble. Emoticons in the text are drawn larger than the words around them.
 */
public class GifTextView extends TextView {

    /**
     * These constructors match TextView's, so the view can be built in code or inflated from
     * layout XML, with or without a default style.
     */
    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the message text. Emoticons are Unicode emoji drawn by the font, so there are no
     * animation frames to post through the handler and isAnim has no effect; both are accepted so
     * the rows can keep one call for every kind of emoticon.
     */
    public void setSpanText(Handler handler, String text, boolean isAnim) {
        // A null text shows as empty, because getEmotionContent turns null into an empty
        // spannable.
        setText(Utils.getEmotionContent(getContext(), null, text));
    }
}
