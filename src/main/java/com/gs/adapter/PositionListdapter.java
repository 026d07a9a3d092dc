/*
 * Backs a list view of position entries, showing each entry's name and marking one row as selected
 * with the primary text color and a visible check image. updata replaces the whole list with a
 * copy of the given items and redraws. setPosition only stores the index, so the caller must
 * trigger a redraw for the mark to move.
 */
package com.gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvalor.nc.R;
import com.gs.beans.PositionContentCode;

import java.util.ArrayList;

public class PositionListdapter extends BaseAdapter{
	Context context;
	private ArrayList<PositionContentCode> mUnits = new ArrayList<PositionContentCode>();
	/**
	 * Index of the highlighted row; it starts at 0, so the first row is marked until setPosition
	 * changes it, and an index outside the list marks no row.
	 */
	private int setPosition = 0;
	public PositionListdapter(Context context) {
		super();
		this.context = context;
	}
	@Override
	public int getCount() {
		return mUnits.size();
	}

	@Override
	public Object getItem(int position) {
		return mUnits.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when one is given, which is why color and visibility are both
		// set on every bind below; otherwise a reused row would keep an old highlight.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.unit_list_item, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.dosing_sort_name);
		ImageView select_iv = (ImageView) convertView.findViewById(R.id.select_iv);
		tv.setText(mUnits.get(position).getPositionName());
		if(position == setPosition){
			tv.setTextColor(context.getResources().getColor(R.color.color_primary));
			select_iv.setVisibility(View.VISIBLE);
		}else{
			tv.setTextColor(context.getResources().getColor(R.color.color_333333));
			select_iv.setVisibility(View.GONE);
		}
		return convertView;
	}

	public synchronized void updata(ArrayList<PositionContentCode> mUnits) {
		if (this.mUnits == null) {
			this.mUnits = new ArrayList<>();
		}
		// Clearing and then copying keeps the adapter's own list, so later edits to the caller's
		// list don't change what is shown.
		this.mUnits.clear();
		this.mUnits.addAll(mUnits);
		notifyDataSetChanged();
	}
	/**
	 * Does not call notifyDataSetChanged, so the new highlight appears only on the next redraw,
	 * e.g. after updata.
	 */
	public void setPosition(int setPosition) {
		this.setPosition = setPosition;
	}

}
