/*
 * Lists IdentifyContentCode entries by type name and marks one row as selected. getView gives the
 * row at setPosition the primary color and a visible select icon, and gives every other row the
 * gray color and a hidden icon. updata replaces the entries and refreshes the list.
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
import com.gs.beans.IdentifyContentCode;

import java.util.ArrayList;

public class IdentifyListdapter extends BaseAdapter {
    Context context;
    private int setPosition = 0;
    private ArrayList<IdentifyContentCode> mUnits = new ArrayList<>();
    public IdentifyListdapter(Context context) {
        super();
        this.context=context;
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
    public View getView(final int positions, View view, ViewGroup parent) {
        // convertView is reused when given, which is safe because both branches below reset the
        // text color and icon visibility, so a reused row never keeps another row's selection.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.unit_list_item, null);
        }
        TextView name = (TextView) view.findViewById(R.id.dosing_sort_name);
        ImageView select_iv = (ImageView) view.findViewById(R.id.select_iv);
        name.setText(mUnits.get(positions).getTypename());
        if (positions == setPosition) {
            name.setTextColor(context.getResources().getColor(R.color.color_primary));
            select_iv.setVisibility(View.VISIBLE);
        } else {
            name.setTextColor(context.getResources().getColor(R.color.color_333333));
            select_iv.setVisibility(View.GONE);
        }
        return view;
    }
    public synchronized void updata(ArrayList<IdentifyContentCode> units) {
        if (mUnits == null) {
            mUnits = new ArrayList();
        }
        // The entries are replaced, not appended.
        mUnits.clear();
        mUnits.addAll(units);
        this.notifyDataSetChanged();
    }
    public void setPosition(int idx) {
        // Only stores the index; the highlight moves once getView runs again, for example after
        // updata calls notifyDataSetChanged.
        setPosition = idx;
    }
}
