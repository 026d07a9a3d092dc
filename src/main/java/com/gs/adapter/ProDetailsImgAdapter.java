/*
 * RecyclerView adapter that shows detail images loaded by Glide from the image base URL plus each
 * stored path, with the error icon as both placeholder and failure image. addAll replaces the
 * whole list and redraws, and a null list clears it. A tap on a row goes from its view holder to
 * the listener given to setOnItemClickListener. Each holder captures the listener when it is
 * created, so the listener must be set before the rows are built.
 */
package com.gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvalor.core.Constant;
import com.renvalor.nc.R;
import com.gs.core.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ProDetailsImgAdapter extends RecyclerView.Adapter {

	/**
	 * The only view type, since getItemViewType always returns it, so onCreateViewHolder never
	 * reaches its null return.
	 */
	private static final int TYPE_ITEM = 0;// 普通Item View
	private Context mContext;
	private MyItemClickListener mItemClickListener;
	private ArrayList<String> mUrls = new ArrayList<>();

	public ProDetailsImgAdapter(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_ITEM) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_img_item, parent, false);
			// The listener is read once per holder here, so a listener set later reaches only
			// holders created afterward.
			ItemViewHolder itemViewHolder = new ItemViewHolder(view, mItemClickListener);
			return itemViewHolder;
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ItemViewHolder) {
			RequestOptions options = new RequestOptions();
			options.error(com.go.chatlib.R.mipmap.icon_error);
			options.placeholder(com.go.chatlib.R.mipmap.icon_error);
			Glide.with(mContext)
					.load(Constant.URLs.BASE_URL_IMG + mUrls.get(position))
					.apply(options)
					.into(((ItemViewHolder) holder).mDetailImg);
		}
	}

	@Override
	public int getItemCount() {
		return mUrls.size();
	}

	@Override
	public int getItemViewType(int position) {
		return TYPE_ITEM;
	}

	public void setOnItemClickListener(MyItemClickListener listener) {
		mItemClickListener = listener;
	}

	public synchronized void addAll(List<String> urls) {
		if (urls == null) {
			urls = new ArrayList<>();
		}
		// Clears before copying, so the old entries are dropped even when urls was null and the
		// adapter keeps its own list.
		this.mUrls.clear();
		this.mUrls.addAll(urls);
		notifyDataSetChanged();
	}


	private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private ImageView mDetailImg;
		private final MyItemClickListener mListener;

		public ItemViewHolder(View itemView, MyItemClickListener client) {
			super(itemView);
			mDetailImg = itemView.findViewById(R.id.detals_img);

			mListener = client;
			itemView.setOnClickListener(this);
			// Marks the holder as not recyclable, so each row keeps its own holder and image
			// target.
			setIsRecyclable(false);
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				// Passes the clicked view and the holder's current position to the listener.
				mListener.onItemClick(v, getPosition());
			}
		}
	}

}
