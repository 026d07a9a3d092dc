/*
 * Shows emoji strings as a scrollable grid of fixed-height cells and inserts the tapped emoji into
 * whatever EditText has the focus in the panel's window. The constructor builds the grid at a
 * fixed height. initEmojiPanel then gives it an adapter and a click listener. Both share one
 * private list of strings, so a cell's position always indexes the emoji it shows. Calling it
 * again replaces both.
 */
package com.gs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Panel of emoji in rows of seven. Tapping an emoji types it into the text field that has the
 * focus in the same window, at the cursor.
 */
public class EmojiPanelView extends LinearLayout {

    private static final int COLUMNS = 7;
    /**
     * Rows visible at once; more rows scroll.
     */
    private static final int VISIBLE_ROWS = 4;

    private GridView mGridView;
    /**
     * One cell's height in pixels; used both for each cell and to size the grid to VISIBLE_ROWS
     * cells.
     */
    private final int mCellHeight;

    public EmojiPanelView(Context context) {
        this(context, null);
    }

    public EmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mCellHeight = (int) (44 * getResources().getDisplayMetrics().density);
        mGridView = new GridView(context);
        mGridView.setNumColumns(COLUMNS);
        mGridView.setGravity(Gravity.CENTER);
        addView(mGridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mCellHeight * VISIBLE_ROWS));
    }

    /**
     * Fills the panel, one cell per entry, showing the entry's text (an emoji such as "😀").
     * Null entries are skipped; a null list leaves the panel empty.
     */
    public void initEmojiPanel(List<?> emojiDataSources) {
        // Built once per call and captured by both the adapter and the click listener, so
        // positions in the two always match.
        final List<String> emojis = new ArrayList<>();
        if (emojiDataSources != null) {
            for (Object source : emojiDataSources) {
                if (source != null) {
                    emojis.add(String.valueOf(source));
                }
            }
        }
        // The layout resource 0 is never inflated, because getView below builds its own cells.
        mGridView.setAdapter(new ArrayAdapter<String>(getContext(), 0, emojis) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell already has its gravity, size and height set, so only its text
                // changes.
                TextView cell = (TextView) convertView;
                if (cell == null) {
                    cell = new TextView(getContext());
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(24);
                    cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mCellHeight));
                }
                cell.setText(getItem(position));
                return cell;
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Searching from the root view finds the focused field anywhere in the window, not
                // only inside this panel.
                View focus = getRootView().findFocus();
                if (focus instanceof EditText) {
                    EditText editText = (EditText) focus;
                    // A field with no selection reports -1, which is clamped to 0 so the emoji
                    // goes at the start.
                    int start = Math.max(editText.getSelectionStart(), 0);
                    int end = Math.max(editText.getSelectionEnd(), 0);
                    // Ordering the ends handles a backwards selection. When start equals end, the
                    // emoji is inserted and nothing is replaced.
                    editText.getText().replace(Math.min(start, end), Math.max(start, end), emojis.get(position));
                }
            }
        });
    }
}
