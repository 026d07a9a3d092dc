// Stand-in for the BaseRecyclerViewAdapterHelper library (2.9-style API, not served): one layout per row, bound by convert().
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

	public interface OnItemChildClickListener {
		void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
	}

	public interface RequestLoadMoreListener {
		void onLoadMoreRequested();
	}

	private static final int LOAD_MORE_IDLE = 0;
	private static final int LOAD_MORE_COMPLETE = 1;
	private static final int LOAD_MORE_END = 2;

	/** Set from the parent when the first row is created. */
	protected Context mContext;

	private final int mLayoutResId;
	private List<T> mData;
	private OnItemChildClickListener mOnItemChildClickListener;
	private int mLoadMoreStatus = LOAD_MORE_IDLE;

	public BaseQuickAdapter(@LayoutRes int layoutResId) {
		this.mLayoutResId = layoutResId;
		this.mData = new ArrayList<>();
	}

	protected abstract void convert(K helper, T item);

	/** Keeps the given list itself (not a copy), so later changes to it show after a notify call. */
	public void setNewData(List<T> data) {
		mData = data == null ? new ArrayList<T>() : data;
		mLoadMoreStatus = LOAD_MORE_IDLE;
		notifyDataSetChanged();
	}

	public List<T> getData() {
		return mData;
	}

	/** The page that was asked for has arrived; more may follow. */
	public void loadMoreComplete() {
		// Only records the state here. The library also updates its load-more footer and asks for
		// the next page when the list end is reached.
		mLoadMoreStatus = LOAD_MORE_COMPLETE;
	}

	/** There is nothing more to load; gone would also hide the footer (none is shown by this adapter). */
	public void loadMoreEnd(boolean gone) {
		mLoadMoreStatus = LOAD_MORE_END;
	}

	public void setOnItemChildClickListener(OnItemChildClickListener listener) {
		mOnItemChildClickListener = listener;
	}

	final OnItemChildClickListener getOnItemChildClickListener() {
		return mOnItemChildClickListener;
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	@SuppressWarnings("unchecked")
	@Override
	public K onCreateViewHolder(ViewGroup parent, int viewType) {
		// The library builds K from its class, so holder subclasses work there. Here the holder is
		// always a plain BaseViewHolder.
		mContext = parent.getContext();
		View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
		// The app's adapters all use BaseViewHolder itself as K.
		K holder = (K) new BaseViewHolder(view);
		holder.setAdapter(this);
		return holder;
	}

	@Override
	public void onBindViewHolder(K holder, int position) {
		// Positions map straight to the list, because there are no header, empty or load-more rows
		// that the library would count.
		convert(holder, mData.get(position));
	}
}
