/*
 * Fills one page of an emoticon grid: each cell is a square TextView showing one emoticon string,
 * and one extra cell after them shows the backspace sign. getCount and getItem both count that
 * extra cell, and getView picks its label by comparing the position with the last index.
 */
package com.go.chatlib.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One page of the emoticon grid. The cells show the given emoticons (Unicode emoji) and one more
 * cell at the end acts as backspace, which is how GlobalOnItemClickManagerUtils treats the last
 * position.
 */
public class EmotionGridViewAdapter extends BaseAdapter {

    /**
     * Label of the backspace cell, which is always the last one.
     */
    private static final String DELETE_SIGN = "\u232B";

    private Context context;
    private List<String> emotionNames;
    private int itemWidth;

    /**
     * @param itemWidth side of a square cell in pixels
     */
    public EmotionGridViewAdapter(Context context, List<String> emotionNames, int itemWidth) {
        this.context = context;
        this.emotionNames = emotionNames;
        this.itemWidth = itemWidth;
    }

    /**
     * The emoticons plus the backspace cell, e.g. 20 emoticons give 21 cells.
     */
    @Override
    public int getCount() {
        return emotionNames.size() + 1;
    }

    /**
     * The emoticon text at the position. The backspace cell has no emoticon and gives "".
     */
    @Override
    public String getItem(int position) {
        if (position < emotionNames.size()) {
            return emotionNames.get(position);
        }
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        // A recycled cell already has its size, gravity and text size, so only a new cell is set
        // up; the text is set on every call.
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
            cell.setTextSize(24);
        }
        // The last position equals emotionNames.size(), e.g. 20 with 20 emoticons; an empty list
        // gives a single backspace cell at position 0.
        if (position == getCount() - 1) {
            cell.setText(DELETE_SIGN);
        } else {
            cell.setText(getItem(position));
        }
        return cell;
    }
}
