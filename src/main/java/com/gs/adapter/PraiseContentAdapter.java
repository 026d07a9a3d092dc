/*
 * Shows the avatars of users who liked a post on the friend-circle detail screen, loading each
 * image from the image base URL plus the item's image path. Tapping an avatar opens
 * MyDynamicActivity with type 1 and that liker's id.
 */
package com.gs.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvalor.core.Constant;
import com.renvalor.nc.R;
import com.gs.activity.FriendCircleDetailActivity;
import com.gs.activity.MyDynamicActivity;
import com.gs.beans.PraiseContent;
import com.gs.widget.CircleImageView;

public class PraiseContentAdapter extends BaseQuickAdapter<PraiseContent, BaseViewHolder> {

	private FriendCircleDetailActivity activity;

	public PraiseContentAdapter(FriendCircleDetailActivity activity) {
		super(R.layout.item_praise);
		this.activity = activity;
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, PraiseContent item) {
		CircleImageView ivHeader = (CircleImageView) helper.getView(R.id.iv_header);
		Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG + item.getFromUidImage()).into(ivHeader);
		// A new listener is made on each bind and captures this item, so a recycled view always
		// opens the user it currently shows.
		ivHeader.setOnClickListener(new headImgClick(item));

	}

	private class headImgClick implements View.OnClickListener {
		PraiseContent praiseContent;

		public headImgClick(PraiseContent praiseContent) {
			this.praiseContent = praiseContent;
		}

		public headImgClick() {
			super();
		}

		@Override
		public void onClick(View v) {
			Intent i = new Intent();
			i.putExtra("type",1);
			// The id is appended to an empty string so the extra is sent as a String.
			i.putExtra("userId",praiseContent.getFromUid()+"");
			mContext.startActivity(i.setClass(mContext, MyDynamicActivity.class));
		}
	}

}
