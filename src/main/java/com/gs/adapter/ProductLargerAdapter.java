/*
 * Builds a list of product categories, each row showing a category name over a grid of its
 * subcategories backed by GridViewAdapter. A tap on a subcategory is handled by the type given at
 * construction. The add type opens AddcommodityActivity with the item and closes the sort screen,
 * the result and home-purchase types pass the item to the listener, and the home-more type opens
 * SearchDetailsActivity with its name and id. Other type values ignore the tap.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.renvalor.model.info.GategoryListInfo;
import com.renvalor.model.info.GategoryListInfo2;
import com.renvalor.nc.R;
import com.gs.activity.AddcommodityActivity;
import com.gs.activity.ProductSecondSortActivity;
import com.gs.activity.SearchDetailsActivity;

import java.util.ArrayList;

public class ProductLargerAdapter extends BaseAdapter {
	LayoutInflater layoutInflater;
	private Context mContext;
	private ArrayList<GategoryListInfo> mGategoryListInfo;
	private int type;

	public ProductLargerAdapter(Context context, int type, ArrayList<GategoryListInfo> template) {
		mContext = context;
		// Keeps the caller's list itself, so the caller's later changes appear on the next redraw.
		mGategoryListInfo = template;
		this.type = type;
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
	public View getView(final int groupPosition, View convertView, ViewGroup parent) {
		// A fresh row and grid adapter are built on every call, and convertView is never reused.
		View view = layoutInflater.inflate(R.layout.product_list_item, null);
		TextView textView = view.findViewById(R.id.larger_name);
		textView.setText(mGategoryListInfo.get(groupPosition).getName());
		GridView gv_test = view.findViewById(R.id.gv_test);
		ArrayList<GategoryListInfo2> list = mGategoryListInfo.get(groupPosition).getList();
		GridViewAdapter adapter = new GridViewAdapter(mContext, list);
		gv_test.setAdapter(adapter);

		gv_test.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is read from the category list at tap time, so it reflects the list as
				// it is then.
				final GategoryListInfo2 info2 = mGategoryListInfo.get(groupPosition).getList().get(position);

				if (type == ProductSecondSortActivity.INTENT_TYPE_ADD) {
					Intent intent = new Intent(mContext, AddcommodityActivity.class);
					intent.putExtra("addcom_type", 1);
					intent.putExtra("addcom_data", info2);
					mContext.startActivity(intent);

					// finish is called only when the context is that activity, so other contexts
					// don't hit a failed cast.
					if(ProductSecondSortActivity.class.isInstance(mContext)){
						((ProductSecondSortActivity) mContext).finish();
					}
				} else if (type == ProductSecondSortActivity.INTENT_TYPE_RESULT || type == ProductSecondSortActivity.INTENT_TYPE_HOME_PURCHASE) {
					// With no listener set, taps in these two modes do nothing.
					if (mItemClickListener != null) {
						mItemClickListener.itemValue(info2);
					}
				}else if(type == ProductSecondSortActivity.INTENT_TYPE_HOME_MORE){
					Intent intent = new Intent(mContext, SearchDetailsActivity.class);
					intent.putExtra("search_content",info2.getName());
					intent.putExtra("cid",info2.getId());
					mContext.startActivity(intent);
				}
			}
		});
		return view;
	}

	/**
	 * Used only by the result and home-purchase types.
	 */
	public MyOnItemClickListener mItemClickListener;

	public void setItemClickListener(MyOnItemClickListener listener) {
		this.mItemClickListener = listener;
	}

	public interface MyOnItemClickListener {
		void itemValue(GategoryListInfo2 info);
	}

}
