/*
 * Shows a list of people in a RecyclerView, with follow or unfollow on each row and, when no more
 * pages can load, an extra footer row that reads as the end of loading. The nearby mode, set once
 * in the constructor, decides what a row's follow button shows and what a successful follow
 * request does. In modes 1 and 2 the row's follow string is flipped in place. In any other mode
 * the person is removed from the list. Rows hold their person object in their click listeners, so
 * follow requests and profile jumps act on that object rather than on a position. canLoadMore, set
 * by addAll, updata or setCanloadMore, decides both the item count and the footer's view type.
 */
package com.gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvalor.core.Constant;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.util.ToastUtils;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.activity.MyDynamicActivity;
import com.gs.activity.OtherMyDynamicActivity;
import com.gs.beans.MyFocursPersonInfo;
import com.gs.core.MyItemClickListener;
import com.gs.util.LoadingProgress;
import com.gs.utils.HttpDataModel;
import com.gs.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OtherFocusPersonAdapter extends
        BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for the rows. addAll appends to it, updata replaces its contents, and a
     * successful follow request outside modes 1 and 2 removes from it.
     */
    ArrayList<MyFocursPersonInfo> mPurchasInfos;
    private Context mContext;
    private LoadingProgress mLoading;
    private MyItemClickListener mItemClickListener;
    /**
     * Mode 1 or 2 toggles the follow text. Mode 0 shows the follow button only on the signed-in
     * user's own page. Any mode other than 1 or 2 removes the person after a successful request.
     */
    int nearby=0;
    private final static int TYPE_ITEM = 0;
    private final static int TYPE_FOOTER = 1;
    /**
     * When false, the adapter reports one more row than it has people, and that last row is the
     * footer.
     */
    private boolean canLoadMore;
    public OtherFocusPersonAdapter( Context context,int nearby) {
        mContext = context;
        mLoading=new LoadingProgress(context);
        mPurchasInfos = new ArrayList<>();
        this.nearby=nearby;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Holders built here get a null listener, so a click on one of these rows reports nothing
        // to mItemClickListener.
        return new OtherFocusPersonAdapter.ItemViewHolder(view,null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, boolean attachToRoot) {
        // viewType comes from getItemViewType. A type other than item or footer yields null.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_focurs_person, viewGroup, false);
            ItemViewHolder viewHolder = new ItemViewHolder(view, mItemClickListener);
            return viewHolder;
        } else if (viewType == TYPE_FOOTER) {
            // Inflated without a parent, so it is given explicit layout params to fill the width
            // and wrap its height.
            View foot_view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.footerview, null);
            foot_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new OtherFocusPersonAdapter.FooterViewHolder(foot_view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int po, boolean isItem) {
        if (viewHolder instanceof OtherFocusPersonAdapter.ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            int position = po;
            holder.txt_user_name.setText(mPurchasInfos.get(position).getUsername());
            if (!StringUtil.isEmpty(mPurchasInfos.get(position).getUserIdentityTypeName())) {
                holder.tv_personal_type.setText(mPurchasInfos.get(position).getUserIdentityTypeName());
            }else {
                holder.tv_personal_type.setVisibility(View.GONE);
            }
            // The badge shows only for a non-null, non-zero business license type. INVISIBLE keeps
            // its space in the row, so the layout stays the same either way.
            if (mPurchasInfos.get(position).getBusinessLicenseType()!=null&&mPurchasInfos.get(position).getBusinessLicenseType()!=0) {

                holder.tv_identify.setVisibility(View.VISIBLE);
            } else {
                holder.tv_identify.setVisibility(View.INVISIBLE);

            }

            // The image field is a relative path joined to BASE_URL_IMG. With an empty path the
            // avatar is reset to its layout default.
            if (!StringUtil.isEmpty(mPurchasInfos.get(position).getImage())){
                String url= Constant.URLs.BASE_URL_IMG+mPurchasInfos.get(position).getImage();
                Glide.with(mContext).load(url).into(holder.img_avatar);
            } else {
                Glide.with(mContext).clear(holder.img_avatar);
                holder.img_avatar.setImageResource(R.mipmap.ic_head);
            }

            // Each listener captures the person object, so a later shift in list positions does
            // not redirect the click to another person.
            holder.txt_user_name.setOnClickListener(new headImgClick(mPurchasInfos.get(position)));
            holder.img_avatar.setOnClickListener(new headImgClick(mPurchasInfos.get(position)));
            holder.ll_top.setOnClickListener(new headImgClick(mPurchasInfos.get(position)));
            holder.txt_focus.setOnClickListener(new FcoursClick(mPurchasInfos.get(position),holder.txt_focus));
            holder.tv_distance.setVisibility(View.GONE);

            //我的关注及附近的人默认未关注，展示为关注，在关注某人后展示为已关注
            if (nearby==2||nearby==1) {
                // Follow state is kept as a string. Only exactly "true" counts as followed; null,
                // empty or any other value shows "关注".
                if (!StringUtil.isEmpty(mPurchasInfos.get(position).getFollow())&&mPurchasInfos.get(position).getFollow().equals("true")){
                    holder.txt_focus.setText("已关注");
                }else {
                    holder.txt_focus.setText("关注");
                }
            }else if (nearby==0) {
                // Mode 0 needs mContext to be a MyDynamicActivity. Its userId is compared with the
                // signed-in user's id as a string, so the follow button is visible only when the
                // page belongs to that user.
                if (((MyDynamicActivity)mContext).userId.equals(User.getUser() .getUserId()+"")) {
                    holder.txt_focus.setVisibility(View.VISIBLE);
                }else {
                    holder.txt_focus.setVisibility(View.INVISIBLE);
                }
            }
        } else if (viewHolder instanceof OtherFocusPersonAdapter.FooterViewHolder) {
            // With more pages to load, the footer is left untouched. Otherwise it shows the
            // loading-end text, but only if there is at least one person; an empty list keeps the
            // footer layout's own text.
            if (canLoadMore) {

        } else
            if (!mPurchasInfos.isEmpty()){
            OtherFocusPersonAdapter.FooterViewHolder holder = (OtherFocusPersonAdapter.FooterViewHolder) viewHolder;
            holder.mLoadstate_tv.setText(R.string.loadingEnd);
        }
        }
    }

    /**
     * 关注一个人或取消关注一个人
     * @option 取消关注后item将消失，已关注改为关注
     */
    private void focusUnFocurs(final MyFocursPersonInfo focursPersonInfo, final TextView txt_focus) {
        // A single request is sent with the person's user id for both follow and unfollow. The
        // local outcome is chosen afterwards from the current mode and follow string.
        if (mLoading != null) {
            mLoading.show();
        }
        HttpDataModel.focursAndUnFocurs(focursPersonInfo.getUserId(), new ResponseCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean enty) {
                if (mLoading.isShowing()&&mLoading != null) {
                    mLoading.dismiss();
                }
                if (nearby==2||nearby==1){
                    if (nearby==2||nearby==1) {
                        // Example: follow is "true", so it becomes "false", the list rebinds, and
                        // the captured button is also set to "关注" directly.
                        if (!StringUtil.isEmpty(focursPersonInfo.getFollow())&&focursPersonInfo.getFollow().equals("true")){
                            focursPersonInfo.setFollow("false");
                            notifyDataSetChanged();
                            txt_focus.setText("关注");
                        }else {
                            focursPersonInfo.setFollow("true");
                            notifyDataSetChanged();
                            txt_focus.setText("已关注");
                        }
                    }
                }else {
                    // remove(Object) matches by equals, then the list refreshes. Mode 0 reports a
                    // cancel; any other mode outside 1 and 2 reports a follow.
                    mPurchasInfos.remove(focursPersonInfo);
                    notifyDataSetChanged();
                    if (nearby==0){
                        ToastUtils.showToast(mContext, "取消成功");
                    }else {
                        ToastUtils.showToast(mContext, "关注成功");
                    }

                }

            }

            @Override
            public void onFailure(String error) {
                if (mLoading.isShowing()&&mLoading != null) {
                    mLoading.dismiss();
                }
                // Every failure message is shown as a toast except that exact
                // authentication-failure text, which is dropped silently.
                if(!error.equals("身份验证失败")){
                    ToastUtils.showToast(mContext, error);
                }
            }
        });

    }

    @Override
    public int getAdapterItemCount() {
        // Example: 5 people with canLoadMore false gives 6 rows, the sixth being the footer. With
        // canLoadMore true it gives 5.
        if (canLoadMore) {
            return mPurchasInfos.size();
        } else
        {
            return mPurchasInfos.size() + 1;
        }

    }
    @Override
    public int getItemViewType(int position) {
        if (canLoadMore) {
            return TYPE_ITEM;
        } else
        if (position+1 == getItemCount()) {//最后一行显示加载结束
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    /**
     * Holds the footer's status text. The holder is non-recyclable, so it is not put back in the
     * shared pool.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View view) {
            super(view);
            mLoadstate_tv = (TextView) view.findViewById(R.id.loadstate_tv);
            setIsRecyclable(false);
        }
    }

    /**
     * A click anywhere on the row reports its position to the listener given at creation. The
     * name, avatar, top area and follow button also get their own listeners during binding.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final MyItemClickListener mListener;
        private CircleImageView img_avatar;
        private TextView  txt_user_name;
        private TextView  txt_focus;
        private TextView  tv_distance,tv_personal_type,tv_identify;
        private LinearLayout ll_top;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            this.img_avatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            this.txt_user_name = (TextView) itemView.findViewById(R.id.txt_user_name);
            this.txt_focus = (TextView) itemView.findViewById(R.id.txt_focus);
            this.tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            this.tv_personal_type = (TextView) itemView.findViewById(R.id.tv_personal_type);
            this.tv_identify = (TextView) itemView.findViewById(R.id.tv_identify);
            this.ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            this.mListener = listener;
            itemView.setOnClickListener(this);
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
     * Appends a page of people. A null page adds nothing but still updates canLoadMore and
     * refreshes the list.
     */
    public synchronized void addAll(List<MyFocursPersonInfo> items,boolean canLoad) {
        canLoadMore = canLoad;
        if (items == null) items = new ArrayList<MyFocursPersonInfo>();
        mPurchasInfos.addAll(items);
        notifyDataSetChanged();
    }
    /**
     * Replaces all people with the given list; null clears it. canLoadMore is updated before the
     * refresh so the footer row matches.
     */
    public synchronized void updata(List<MyFocursPersonInfo> items,boolean canLoad) {
        canLoadMore = canLoad;
        if (items == null) items = new ArrayList<MyFocursPersonInfo>();
        mPurchasInfos.clear();
        mPurchasInfos.addAll(items);
        notifyDataSetChanged();
    }
    /***
     * 是否可以加载显示加载更多
     */
    public void setCanloadMore(boolean canLoadMore) {
        // Changing this changes the item count by one, so the whole list is refreshed.
        this.canLoadMore = canLoadMore;
        notifyDataSetChanged();
    }

    /**
     *关注或取消关注
     */
    private class FcoursClick implements View.OnClickListener{

        /**
         * Person and follow button captured when the row was bound; the no-argument constructor
         * leaves both null.
         */
        MyFocursPersonInfo myFocursPersonInfo;
        TextView tv_focus;
        public FcoursClick() {
            super();
        }

        public FcoursClick(MyFocursPersonInfo myFocursPersonInfo,TextView txt_focus) {
            super();
            this.myFocursPersonInfo = myFocursPersonInfo;
            this.tv_focus=txt_focus;
        }

        @Override
        public void onClick(View v) {
            focusUnFocurs( myFocursPersonInfo, tv_focus);

        }

    }

    /**
     *进到 他人主页
     */
    private class headImgClick implements View.OnClickListener{

        /**
         * Clicking the avatar, name or top area needs mContext to be an OtherMyDynamicActivity and
         * calls its refreshData with 1 and the person's user id as a string.
         */
        MyFocursPersonInfo myFocursPersonInfo;
        public headImgClick() {
            super();
        }

        public headImgClick(MyFocursPersonInfo myFocursPersonInfo) {
            super();
            this.myFocursPersonInfo = myFocursPersonInfo;
        }

        @Override
        public void onClick(View v) {
            ((OtherMyDynamicActivity) mContext).refreshData(1, myFocursPersonInfo.getUserId() + "");

        }

    }


}
