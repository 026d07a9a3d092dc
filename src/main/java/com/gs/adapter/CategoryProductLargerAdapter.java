/*
 * Shows category rows that each contain a GridView of categories, and passes the
 * MarketCategoryListInfo of a tapped grid cell to a registered MyOnItemClickListener.
 */
package com.gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.renvalor.model.info.MarketCategoryListInfo;
import com.renvalor.nc.R;

import java.util.ArrayList;

public class CategoryProductLargerAdapter extends BaseAdapter{
    private Context mContext;
    LayoutInflater layoutInflater;
    private ArrayList<MarketCategoryListInfo> mGategoryListInfo;
    private int type;
    public MyOnItemClickListener mItemClickListener;
    /**
     * The list is kept by reference, so later changes to it appear after the next redraw.
     */
    public CategoryProductLargerAdapter(Context context,int type, ArrayList<MarketCategoryListInfo> info) {
        this.mContext = context;
        this.mGategoryListInfo = info;
        this.type=type;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return mGategoryListInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return mGategoryListInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.category_product_list_item, null);
        GridView gridView = (GridView) view.findViewById(R.id.gv_test);
        // Each row's grid gets the whole list, not just the entry at this row's position, so every
        // row shows all categories.
        final ArrayList<MarketCategoryListInfo>marketCategoryListInfos = mGategoryListInfo;
        CategoryGridViewAdapter categoryGridViewAdapter = new CategoryGridViewAdapter(mContext, marketCategoryListInfos);
        gridView.setAdapter(categoryGridViewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid's own position indexes the same list the grid displays, so the tapped
                // cell maps to its entry; the outer row position is not used here.
                MarketCategoryListInfo marketCategoryListInfo = mGategoryListInfo.get(position);
                // Clicks made before setItemClickListener is called, or after it is set to null,
                // are ignored.
                if (mItemClickListener != null) {
                    mItemClickListener.itemValue(marketCategoryListInfo);
                }
            }
        });
        return view;
    }
    /**
     * Callback that receives the category behind a tapped grid cell.
     */
    public interface MyOnItemClickListener{
        void itemValue(MarketCategoryListInfo marketCategoryListInfo);
    }
    public  void setItemClickListener(MyOnItemClickListener mItemClickListener){
        this.mItemClickListener=mItemClickListener;
    }
}
