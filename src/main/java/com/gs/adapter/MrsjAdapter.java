/*
 * Feeds a RecyclerView with person records showing avatar, name, identity and position labels, a
 * certification badge, a relative time and search text. As in the list adapters above, a footer
 * row is appended whenever canLoadMore is false. The list is filled through addAll, updata or
 * setCanloadMore. The nearby mode, fixed in the constructor, decides two things: which dynamics
 * activity headImgClick opens, and what focusUnFocurs does to the list after the follow request
 * succeeds. FcoursClick hands a person and its label view to focusUnFocurs, which shows mLoading
 * while HttpDataModel.focursAndUnFocurs runs.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvalor.core.Constant;
import com.renvalor.core.ResponseCallback;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.util.ToastUtils;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.activity.MyDynamicActivity;
import com.gs.activity.OtherMyDynamicActivity;
import com.gs.beans.MyFocursPersonInfo;
import com.gs.core.MyItemClickListener;
import com.gs.util.LoadingProgress;
import com.gs.util.TimeUtil;
import com.gs.utils.HttpDataModel;
import com.gs.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MrsjAdapter extends
        BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    private static final int TYPE_ITEM = 0;// 普通Item View
    private static final int TYPE_FOOTER = 1;// 底部FootView
    /**
     * Progress dialog that focusUnFocurs shows before the request and dismisses in both callbacks.
     */
    private LoadingProgress mLoading;

    /**
     * Backing list indexed by position in onBindViewHolder. focusUnFocurs may remove entries from
     * it.
     */
    ArrayList<MyFocursPersonInfo> mPurchasInfos;

    private boolean canLoadMore;

    /**
     * Mode flag with these values: 0 opens OtherMyDynamicActivity and removes a person with a
     * cancel toast; 1 and 2 toggle the follow flag in place; any other value removes the person
     * with a follow toast.
     */
    int nearby = 0;


    public MrsjAdapter(Context context, int nearby) {
        this.mContext = context;
        mLoading = new LoadingProgress(mContext);
        mPurchasInfos = new ArrayList<MyFocursPersonInfo>();
        this.nearby = nearby;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ItemViewHolder(view, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType, boolean isItem) {
        if (viewType == TYPE_ITEM) {
            // Unlike the footer, this layout is inflated against the parent without attaching, so
            // its XML layout params are kept.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mrsj_person, parent, false);
            return new ItemViewHolder(itemView, mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            View foot_view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.footerview, null);
            foot_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(foot_view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.txt_user_name.setText(mPurchasInfos.get(position).getUsername());
            // An empty identity name hides the label. The non-empty branch only sets text and
            // relies on the layout's initial visibility.
            if (!StringUtil.isEmpty(mPurchasInfos.get(position).getUserIdentityTypeName())) {
                viewHolder.tv_personal_type.setText(mPurchasInfos.get(position).getUserIdentityTypeName());
            } else {
                viewHolder.tv_personal_type.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(mPurchasInfos.get(position).getUserPositionTypeName())) {
                viewHolder.tv_identify.setVisibility(View.VISIBLE);
                viewHolder.tv_identify.setText(mPurchasInfos.get(position).getUserPositionTypeName());
            } else {
                viewHolder.tv_identify.setVisibility(View.GONE);
            }
            // Only the value 1 shows the badge; any other value hides it.
            if (mPurchasInfos.get(position).getAdvancedCertification() == 1) {
                viewHolder.icon_v.setVisibility(View.VISIBLE);
            } else {
                viewHolder.icon_v.setVisibility(View.GONE);
            }
            // Image paths are relative and get BASE_URL_IMG prepended. When the path is empty,
            // the avatar is reset to its layout default.
            if (!StringUtil.isEmpty(mPurchasInfos.get(position).getImage())) {
                String url = Constant.URLs.BASE_URL_IMG + mPurchasInfos.get(position).getImage();
                Glide.with(mContext).load(url).into(viewHolder.img_avatar);
            } else {
                // clear cancels any pending Glide load for this view, so a late request cannot
                // replace the placeholder set next.
                Glide.with(mContext).clear(viewHolder.img_avatar);
                viewHolder.img_avatar.setImageResource(R.drawable.ic_placeholder);
            }
            // The created value is formatted by TimeUtil into text for tv_distance. The "" +
            // concatenation turns a null result or a null search content into the text "null".
            String timeFormatText = TimeUtil.getTimeFormatText(mPurchasInfos.get(position).getCreated());
            viewHolder.tv_distance.setText(""+timeFormatText);
            viewHolder.tv_pn.setText(""+mPurchasInfos.get(position).getSearchContent());
        } else if (holder instanceof FooterViewHolder) {
            // If the list is empty, the footer keeps its layout text instead of the end-of-list
            // message.
            if (!canLoadMore && !mPurchasInfos.isEmpty()) {
                ((FooterViewHolder) holder).mLoadstate_tv
                        .setText(R.string.loadingEnd);
            }
        }
    }


    /**
     * Needs the one-argument constructor. With the no-argument one, myFocursPersonInfo stays null
     * and onClick throws NullPointerException.
     */
    private class headImgClick implements View.OnClickListener {

        MyFocursPersonInfo myFocursPersonInfo;

        public headImgClick() {
        }

        public headImgClick(MyFocursPersonInfo myFocursPersonInfo) {
            this.myFocursPersonInfo = myFocursPersonInfo;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            // Both branches send type 1 and the userId as a string. Only the target activity
            // depends on nearby being zero.
            if (MrsjAdapter.this.nearby != 0) {
                intent.putExtra("type", 1); //将点击者的身份传递过去
                intent.putExtra("userId", "" + myFocursPersonInfo.getUserId());
                mContext.startActivity(intent.setClass(mContext, MyDynamicActivity.class));
            } else {
                intent.putExtra("type", 1); //将点击者的身份传递过去
                intent.putExtra("userId", "" + myFocursPersonInfo.getUserId());
                mContext.startActivity(intent.setClass(mContext, OtherMyDynamicActivity.class));
            }
        }
    }

    //点击取消关注/关注
    private class FcoursClick implements View.OnClickListener {
        /**
         * Holds the person to follow or unfollow and the label to relabel. onClick hands both to
         * focusUnFocurs.
         */
        MyFocursPersonInfo myFocursPersonInfo;
        TextView tvFocurs;

        public FcoursClick() {
        }

        public FcoursClick(MyFocursPersonInfo myFocursPersonInfo, TextView tvFocurs) {
            this.myFocursPersonInfo = myFocursPersonInfo;
            this.tvFocurs = tvFocurs;
        }

        @Override
        public void onClick(View view) {
            focusUnFocurs(myFocursPersonInfo, tvFocurs);
        }
    }

    /**
     * The same server call serves follow and unfollow. Its Boolean result is not inspected, so any
     * success runs the list update below.
     */
    private void focusUnFocurs(final MyFocursPersonInfo focursPersonInfo, final TextView tvFocurs) {
        if (mLoading != null) {
            mLoading.show();
        }

        HttpDataModel.focursAndUnFocurs(focursPersonInfo.getUserId(), new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                // Removal uses the list's equals-based remove, and notifyDataSetChanged redraws
                // the shortened list.
                if (MrsjAdapter.this.nearby != 2 && MrsjAdapter.this.nearby != 1) {
                    mPurchasInfos.remove(focursPersonInfo);
                    notifyDataSetChanged();
                    if (MrsjAdapter.this.nearby == 0) {
                        ToastUtils.showToast(mContext, "取消成功");
                    } else {
                        ToastUtils.showToast(mContext, "关注成功");
                    }
                } else {
                    if (MrsjAdapter.this.nearby == 2 || MrsjAdapter.this.nearby == 1) {
                        // Any follow value other than "true", including null or empty, is treated
                        // as not followed. For example, "false" becomes "true" and the label reads
                        // "已关注".
                        if (!StringUtil.isEmpty(focursPersonInfo.getFollow()) && focursPersonInfo.getFollow().equals("true")) {
                            focursPersonInfo.setFollow("false");
                            notifyDataSetChanged();
                            tvFocurs.setText("关注");
                        } else {
                            focursPersonInfo.setFollow("true");
                            notifyDataSetChanged();
                            tvFocurs.setText("已关注");
                        }
                    }

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                // The authentication-failure message is not toasted; every other error text is
                // shown.
                if (!errorMsg.equals("身份验证失败")) {
                    ToastUtils.showToast(mContext, errorMsg);
                }
            }
        });

    }


    /**
     * Item view 的ViewHolder
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Captured from onCreateViewHolder, or null when the holder comes from getViewHolder.
         */
        private final MyItemClickListener mListener;

        private LinearLayout ll_top;
        private CircleImageView img_avatar;
        private TextView txt_user_name;
        private TextView tv_personal_type;
        private TextView tv_identify;
        private TextView icon_v;
        private TextView txt_focus;
        private TextView tv_distance;
        private TextView tv_pn;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            img_avatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            txt_user_name = (TextView) itemView.findViewById(R.id.txt_user_name);
            icon_v = (TextView) itemView.findViewById(R.id.v_icon);
            txt_focus = (TextView) itemView.findViewById(R.id.txt_focus);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_pn = (TextView) itemView.findViewById(R.id.tv_pn);
            tv_personal_type = (TextView) itemView.findViewById(R.id.tv_personal_type);
            tv_identify = (TextView) itemView.findViewById(R.id.tv_identify);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);

            this.mListener = listener;
            itemView.setOnClickListener(this);
            // Keeps rows out of the recycled pool, so a label hidden for one person is not carried
            // over to another.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Holds only the status text view of the footer layout.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        private final TextView mLoadstate_tv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mLoadstate_tv = (TextView) itemView
                    .findViewById(R.id.loadstate_tv);
            this.setIsRecyclable(false);
        }
    }


    /**
     * Example: 5 people with canLoadMore false returns 6, the last row being the footer.
     */
    @Override
    public int getAdapterItemCount() {
        if (canLoadMore) {
            return mPurchasInfos.size();
        } else {
            return mPurchasInfos.size() + 1;
        }
    }

    /**
     * The footer is the last position reported by the base class's getItemCount; every other
     * position is an item.
     */
    @Override
    public int getItemViewType(int position) {
        if (canLoadMore) {
            return TYPE_ITEM;
        } else {
            if (position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    /**
     * Must be set before rows are created, since each holder copies it at construction.
     */
    public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * 添加更多
     */
    public synchronized void addAll(List<MyFocursPersonInfo> datas, boolean canLoadMore) {
        // Stores the flag before notifying so the refreshed count matches it. A null list appends
        // nothing.
        this.canLoadMore = canLoadMore;
        List<MyFocursPersonInfo> tempDatas = new ArrayList<MyFocursPersonInfo>();
        if (datas != null) {
            tempDatas = datas;
        }
        mPurchasInfos.addAll(tempDatas);
        notifyDataSetChanged();
    }

    /**
     * 更新
     */
    public synchronized void updata(List<MyFocursPersonInfo> datas, boolean canLoadMore) {
        // Replaces the whole list. A null list empties it, and then only the footer remains when
        // canLoadMore is false.
        this.canLoadMore = canLoadMore;
        List<MyFocursPersonInfo> tempDatas = new ArrayList<MyFocursPersonInfo>();
        if (datas != null) {
            tempDatas = datas;
        }
        mPurchasInfos.clear();
        mPurchasInfos.addAll(tempDatas);
        notifyDataSetChanged();
    }

    /**
     * Changes only whether the footer row is counted; the data is untouched. Example: with 5
     * people, false makes the count 6 and true makes it 5.
     */
    public void setCanloadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        this.notifyDataSetChanged();
    }

}
