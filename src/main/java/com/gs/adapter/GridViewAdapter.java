/*
 * Adapts a list of GategoryListInfo2 to an AdapterView, showing each entry's name in a
 * product_item row. The list is used as passed in, so later changes to it show on the next
 * refresh.
 */
package com.gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvalor.model.info.GategoryListInfo2;
import com.renvalor.nc.R;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {
	private ArrayList<GategoryListInfo2> contents;
	private Context context;
	LayoutInflater layoutInflater ;
	private TextView mContext;
	public GridViewAdapter(Context context, ArrayList<GategoryListInfo2> contents) {
		this.contents = contents;
		this.context = context;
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
		// The position doubles as the item id.
		return  position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call. mContext is left holding the TextView of the last
		// row built.
		View view = layoutInflater.inflate(R.layout.product_item, null);
		mContext = (TextView)view.findViewById(R.id.content_tv);
		mContext.setText(contents.get(position).getName());
		return view;
	}

}
