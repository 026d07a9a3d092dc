/*
 * Turns taps on an emotion grid into edits of a single attached EditText. getInstance lazily
 * creates one shared instance, and every call overwrites the static context used for rendering.
 * attachToEditText must be called before any click, because the listener reads mEditText at click
 * time. Tapping the grid's last cell sends a delete key. Any other cell inserts that item's name
 * at the cursor and re-renders the whole text through Utils.getEmotionContent.
 */
package com.go.chatlib.util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import com.go.chatlib.adapter.EmotionGridViewAdapter;

public class GlobalOnItemClickManagerUtils {
    private static Context mContext;
    private EditText mEditText;
    private static GlobalOnItemClickManagerUtils instance;

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        // The context is replaced even when the instance already exists, so the most recent
        // caller's context is the one used.
        mContext = context;
        if (instance == null) {
            synchronized (GlobalOnItemClickManagerUtils.class) {
                // Rechecking inside the lock stops two threads from each creating an instance.
                if (instance == null) {
                    instance = new GlobalOnItemClickManagerUtils();
                }
            }
        }
        return instance;
    }

    public void attachToEditText(EditText editText) {
        // Only one EditText is held; a later call also redirects listeners already handed out.
        mEditText = editText;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Adapter adapter = parent.getAdapter();
                // Clicks from grids backed by any other adapter are ignored.
                if (adapter instanceof EmotionGridViewAdapter) {
                    EmotionGridViewAdapter emotionGridViewAdapter = (EmotionGridViewAdapter) adapter;
                    // The last cell acts as backspace: with 21 items, position 20 dispatches a DEL
                    // key-down instead of inserting text.
                    if (position == emotionGridViewAdapter.getCount() - 1) {
                        mEditText.dispatchKeyEvent(new KeyEvent(
                                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        String emotionName = emotionGridViewAdapter.getItem(position);
                        int curPosition = mEditText.getSelectionStart();
                        StringBuilder sb = new StringBuilder(mEditText
                                .getText().toString());
                        // Inserts at the selection start without removing any selected text.
                        sb.insert(curPosition, emotionName);
                        // setText resets the cursor, which is why the selection is restored
                        // afterwards.
                        mEditText.setText(Utils.getEmotionContent(mContext,
                                mEditText, sb.toString()));
                        // Places the cursor after the inserted name: cursor 3 plus a 4-character
                        // name gives 7.
                        mEditText.setSelection(curPosition
                                + emotionName.length());
                    }
                }
            }
        };
        return onItemClickListener;
    }

}
