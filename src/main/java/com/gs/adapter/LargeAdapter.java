/*
 * Lists category names from GategoryListInfo and highlights the row whose position equals the
 * static tag with the primary color and a visible color marker. Other rows are gray with the
 * marker hidden. setDate replaces the list and setTag moves the highlight, and both refresh the
 * view.
 */
package com.gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvalor.model.info.GategoryListInfo;
import com.renvalor.nc.R;

import java.util.ArrayList;

public class LargeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<GategoryListInfo> infos;
    LayoutInflater layoutInflater;
    /**
     * Static, so the selected index is shared by every LargeAdapter instance. It starts at 0, so
     * the first row is highlighted until setTag is called.
     */
    private static int tag; // 默认为0


    public LargeAdapter(Context context) {
        super();
        this.context = context;
        infos = new ArrayList<>();
        layoutInflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so each row starts from
        // the layout's defaults.
        View view = layoutInflater.inflate(R.layout.larger_item,null);
        TextView contentTv = (TextView) view.findViewById(R.id.content_tv);
        View colorTag = view.findViewById(R.id.color_tag);
        contentTv.setText(infos.get(position).getName());
        if(tag == position){
           contentTv.setTextColor(context.getResources().getColor(R.color.color_primary));
           colorTag.setVisibility(View.VISIBLE);
        } else {
           contentTv.setTextColor(context.getResources().getColor(R.color.color_808080));
           colorTag.setVisibility(View.GONE);
        }
        return view;
    }

    public void setDate(ArrayList<GategoryListInfo> infos) {
        // Entries are copied into the adapter's own list, so later additions or removals in the
        // caller's list are not shown.
        this.infos.clear();
        this.infos.addAll(infos);
        this.notifyDataSetChanged();
    }


    public void setTag(int tag) {
        LargeAdapter.tag =tag;
        notifyDataSetChanged();
    }
}
