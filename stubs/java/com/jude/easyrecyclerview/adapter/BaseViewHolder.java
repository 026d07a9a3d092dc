// Stand-in for the EasyRecyclerView library (not served): a row inflated from a layout that binds one item in setData.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

	public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
		super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
	}

	/** Binds the row to its item; called by the adapter on every bind. */
	public void setData(M data) {
	}

	/** The item's position in the adapter's data; there are no header rows to skip here. */
	protected int getDataPosition() {
		return getAdapterPosition();
	}

	protected Context getContext() {
		return itemView.getContext();
	}
}
