/*
 * Lists category names in a grid, with one text cell per entry of the list given to the
 * constructor, which the adapter keeps by reference.
 */
package com.gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvalor.model.info.MarketCategoryListInfo;
import com.renvalor.nc.R;

import java.util.ArrayList;

public class CategoryGridViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MarketCategoryListInfo> contents;
    private TextView mContext;
    LayoutInflater layoutInflater;

    public CategoryGridViewAdapter(Context context, ArrayList<MarketCategoryListInfo> contents) {
        this.context = context;
        this.contents = contents;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is ignored, so no view is reused;
        // mContext ends up holding the last cell's TextView.
        View view = layoutInflater.inflate(R.layout.category_product_item, null);
        mContext = (TextView) view.findViewById(R.id.content_tv);
        mContext.setText(contents.get(position).getVarietyName());
        return view;
    }
}
