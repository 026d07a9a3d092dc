/*
 * Lists units in a single-choice list, showing each unit name prefixed with "元/" and highlighting
 * the row at setPosition. updata replaces the whole unit list in place.
 */
package com.gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvalor.model.info.GategoryUnit;
import com.renvalor.nc.R;

import java.util.ArrayList;

public class UnitListdapter extends BaseAdapter {
    private ArrayList<GategoryUnit> mUnits = new ArrayList<>();
    /**
     * Defaults to 0, so the first row is highlighted until setPosition is called.
     */
    private int setPosition = 0;
    Context context;

    public UnitListdapter(Context contexts) {
        this.context = contexts;
    }


    @Override
    public int getCount() {
        return mUnits.size();
    }

    @Override
    public Object getItem(int i) {
        return mUnits.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a row only when no recycled view is offered; otherwise the old row is reused
        // and both of its states are reset below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.unit_list_item, null);
        }
        TextView unitTtile = (TextView) view.findViewById(R.id.dosing_sort_name);
        ImageView selectIv = (ImageView) view.findViewById(R.id.select_iv);
        unitTtile.setText("元/" + mUnits.get(position).getUnitName());
        if (position == setPosition) {
            unitTtile.setTextColor(context.getResources().getColor(R.color.color_primary));
            selectIv.setVisibility(View.VISIBLE);
        } else {
            unitTtile.setTextColor(context.getResources().getColor(R.color.color_333333));
            selectIv.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * The argument must not be null, because addAll is called on it.
     */
    public synchronized void updata(ArrayList<GategoryUnit> units) {
        if (mUnits == null) {
            mUnits = new ArrayList<GategoryUnit>();
        }
        mUnits.clear();
        mUnits.addAll(units);
        notifyDataSetChanged();
    }

    /**
     * Stores the index only; rows show the new highlight after the next notifyDataSetChanged or
     * updata.
     */
    public void setPosition(int position) {
        setPosition = position;
    }
}
