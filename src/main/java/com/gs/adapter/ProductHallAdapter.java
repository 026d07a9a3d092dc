/*
 * Lists purchase requests in a refreshable RecyclerView, each showing title, date, address and
 * unit, with a call button whose action depends on the current user's VIP level. When canLoadMore
 * is false, an extra footer row is appended and shows the load-ended text; when it is true, only
 * data rows exist. addAll appends a page and updata replaces the list. Both record canLoadMore, so
 * the item count and the view type agree on whether the footer exists.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renvalor.model.info.ProductHallInfo;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.activity.ChatMainActivity;
import com.gs.activity.VipImageActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.ToastUtils;
import com.gs.widget.BugVipDialog;

import java.util.ArrayList;
import java.util.List;

public class ProductHallAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

	private static final int TYPE_ITEM = 0;// 普通Item View
	private static final int TYPE_FOOTER = 1;// 底部FootView
	private Context mContext;
	private ArrayList<ProductHallInfo> mProductHallInfos;
	private MyItemClickListener mItemClickListener;
	/**
	 * Set by every addAll or updata call; false means the last page is loaded and the footer row
	 * is added.
	 */
	private boolean canLoadMore;

	public ProductHallAdapter(Context context) {
		this.mContext = context;
		mProductHallInfos = new ArrayList<>();
	}

	@Override
	public RecyclerView.ViewHolder getViewHolder(View view) {
		// Holder for views supplied by the base adapter; it gets no click listener.
		return new ItemViewHolder(view, null);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isOther) {
		if (viewType == TYPE_ITEM) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_producthall, null);
			ItemViewHolder itemViewHolder = new ItemViewHolder(view, mItemClickListener);
			return itemViewHolder;
		} else if (viewType == TYPE_FOOTER) {
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, null);
			// The footer is inflated without a parent, so its width and height are set here to
			// fill the row width.
			view.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			FooterViewHolder holder = new FooterViewHolder(view);
			return holder;
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isOther) {
		if (holder instanceof ItemViewHolder) {
			final ItemViewHolder mHolder = (ItemViewHolder) holder;
			// 显示数据
			mHolder.mProductTitle.setText(mProductHallInfos.get(position).getTitle());
			// Keeps only the text before the first space, e.g. "day time" becomes "day".
			String created = mProductHallInfos.get(position).getCreated();
			if(created != null && created.contains(" ")){
				created = created.split(" ")[0];
			}
			// A null date shows an empty value instead of the text "null".
			mHolder.mProductDate.setText("采购时间:" + (created==null?"":created));
			mHolder.mProductAddress.setText("采购地址:" + mProductHallInfos.get(position).getPurchaseAddress());
			mHolder.mProductUnit.setText("采购单位:" + mProductHallInfos.get(position).getPurchaseUnit());

			// 设置监听
			mHolder.mProductCall.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final User user = User.getUser();
					// Only VIP values 2 and 3 may reach the contact; any other value gets the
					// membership dialog.
					if (user.getVip() != 2 && user.getVip() != 3) {
						final BugVipDialog mDialog = new BugVipDialog(mContext);
						mDialog.setContent("开通黄金会员查看联系方式");
						mDialog.setVipListener(new BugVipDialog.VipListener() {
							@Override
							public void onComfirm() {
								Intent vipIntent = new Intent();
								vipIntent.setClass(mContext, VipImageActivity.class);// 默认黄金
								// Tier 1 is preselected on the VIP screen.
								vipIntent.putExtra("defaultSelectTier", 1);
								mContext.startActivity(vipIntent);
								mDialog.doDismiss();
							}
						});
						mDialog.show();
					} else {
						// A non-null, nonzero poster id opens a chat; otherwise the code falls
						// back to dialing the stored phone number.
						if (mProductHallInfos.get(position).getUserId() != null
								&& mProductHallInfos.get(position).getUserId() != 0) {

							// The poster id is turned into a string to match the logged-in user's
							// id, and chatting with oneself is refused with a toast.
							if (("" + mProductHallInfos.get(position).getUserId()).equals(User.getUser().getUserId())) {
								ToastUtils.showToast(mContext, "不能与自己聊天！");
								return;
							}

							Intent intent_chat = new Intent(mContext, ChatMainActivity.class);
							intent_chat.putExtra("user_id", ""+mProductHallInfos.get(position).getUserId());

							mContext.startActivity(intent_chat);
						} else {
							if (mProductHallInfos.get(position).getPhone() == null || mProductHallInfos.get(position).getPhone().isEmpty()) {
								ToastUtils.showToast(mContext, "拨打失败！");
								return;
							}
							// 进入拨打电话界面
							Intent intent = new Intent(Intent.ACTION_DIAL);
							// ACTION_DIAL opens the dialer with the number filled in and does not
							// place the call itself.
							intent.setData(Uri.parse("tel:" + mProductHallInfos.get(position).getPhone()));
							mContext.startActivity(intent);
						}
					}
				}
			});

		} else if (holder instanceof FooterViewHolder) {

			FooterViewHolder footerHolder = (FooterViewHolder) holder;
			// 没有更多时显示加载结束
			if (!canLoadMore) {
				// Set only when there are no more pages; otherwise the footer keeps its layout
				// text.
				footerHolder.mLoadstate_tv.setText(R.string.loadingEnd);
			}
		}
	}

	@Override
	public int getAdapterItemCount() {
		if (canLoadMore) {
			return mProductHallInfos.size();
		} else {
			// The extra row is the footer, e.g. 10 items give 11 rows with the footer last.
			return mProductHallInfos.size() + 1;
		}
	}

	// 多类型添加的关键代码
	@Override
	public int getItemViewType(int position) {
		if (canLoadMore) {
			return TYPE_ITEM;
		} else {
			// 最后一个item设置为footerView
			if (position + 1 == getItemCount()) {
				return TYPE_FOOTER;
			} else {
				return TYPE_ITEM;
			}
		}
	}

	public void setOnItemClickListener(MyItemClickListener listener) {
		mItemClickListener = listener;
	}

	public synchronized void addAll(List<ProductHallInfo> list, boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
		if (list == null) {
			list = new ArrayList<>();
		}
		// Appends rather than replaces, for loading the next page; updata is the call for a
		// refresh.
		this.mProductHallInfos.addAll(list);
		notifyDataSetChanged();
	}

	public synchronized void updata(List<ProductHallInfo> list, boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
		if (list == null) {
			list = new ArrayList<>();
		}
		this.mProductHallInfos.clear();
		this.mProductHallInfos.addAll(list);
		notifyDataSetChanged();
	}

	//=====================ViewHolder

	// 构造item
	private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private TextView mProductTitle;
		private TextView mProductDate;
		private TextView mProductAddress;
		private TextView mProductUnit;
		private Button mProductCall;

		private final MyItemClickListener mListener;

		public ItemViewHolder(View itemView, MyItemClickListener client) {
			super(itemView);
			mProductTitle = itemView.findViewById(R.id.product_title);
			mProductDate = itemView.findViewById(R.id.product_date);
			mProductAddress = itemView.findViewById(R.id.product_address);
			mProductUnit = itemView.findViewById(R.id.product_unit);
			mProductCall = itemView.findViewById(R.id.product_call);

			mListener = client;
			itemView.setOnClickListener(this);
			// Not recyclable, so each row keeps its own holder and bound listeners.
			setIsRecyclable(false);
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				mListener.onItemClick(v, getPosition());
			}
		}
	}

	// 构造item-footer
	class FooterViewHolder extends RecyclerView.ViewHolder {
		// 显示加载状态和文字
		private final TextView mLoadstate_tv;

		public FooterViewHolder(View view) {
			super(view);
			mLoadstate_tv = view.findViewById(R.id.loadstate_tv);
			setIsRecyclable(false);
		}
	}
}
