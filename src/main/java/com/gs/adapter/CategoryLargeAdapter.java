/*
 * Shows a list of category names with one highlighted entry. setDate copies the given list into
 * the adapter's own list, and setTag picks the highlighted position. Both call
 * notifyDataSetChanged, so getView redraws every row.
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

public class CategoryLargeAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater layoutInflater;
    private ArrayList<MarketCategoryListInfo> infos;
    /**
     * Static, so the highlighted position is shared by every instance of this adapter; it starts
     * at 0, so the first row is highlighted until setTag is called.
     */
    private static int tag;

    public CategoryLargeAdapter(Context context) {
        this.context = context;
        infos = new ArrayList<>();
        layoutInflater = LayoutInflater.from(context);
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
        View inflate = layoutInflater.inflate(R.layout.category_larger_item, null);
        TextView textView = (TextView) inflate.findViewById(R.id.content_tv);
        View color_tag = inflate.findViewById(R.id.color_tag);
        textView.setText(infos.get(position).getVarietyName());
        // Only the row whose position equals tag gets the primary color and a visible color tag;
        // the others are grey with the tag GONE.
        if(tag==position){
            textView.setTextColor(context.getResources().getColor(R.color.color_primary));
            color_tag.setVisibility(View.VISIBLE);
        }else{
            textView.setTextColor(context.getResources().getColor(R.color.color_808080));
            color_tag.setVisibility(View.GONE);
        }
        return inflate;
    }

    public void setDate(ArrayList<MarketCategoryListInfo>infos){
          this.infos.clear();
          this.infos.addAll(infos);
         notifyDataSetChanged();
    }
    public  void setTag(int position){
            this.tag=position;
            notifyDataSetChanged();
    }
}
