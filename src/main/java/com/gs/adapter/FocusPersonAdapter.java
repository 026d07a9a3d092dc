/*
 * Lists users with name, identity and position labels, verification marks, avatar, an optional
 * distance and a follow button, followed by a footer row when canLoadMore is false. The nearby
 * mode chosen at construction drives the behaviour. Mode 1 shows distance, modes 1 and 2 label the
 * button from each user's follow flag, and mode 0 shows the button only when the hosting
 * MyDynamicActivity's userId is the logged-in user. Tapping a name, avatar or top area opens a
 * profile screen. Tapping the follow button calls HttpDataModel.focursAndUnFocurs under a loading
 * dialog and, on success, either flips that user's follow flag or removes the user from the list.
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

public class FocusPersonAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder>{
    private static final int TYPE_ITEM = 0;//普通Item View
    private static final int TYPE_FOOTER = 1;//底部FootView
    private Context mContext;
    private LoadingProgress mLoading;
    ArrayList<MyFocursPersonInfo> mPurchasInfos;

    private MyItemClickListener mItemClickListener;
    private boolean canLoadMore;
    /**
     * Mode 0 ties the follow button to MyDynamicActivity's userId, 1 adds distance and follow
     * labels, and 2 adds follow labels only; other values skip all three blocks.
     */
    int nearby=0;//附近人
    public FocusPersonAdapter(Context context, int nearby) {
        mContext = context;
        mLoading = new LoadingProgress(context);
        mPurchasInfos = new ArrayList<>();
        this.nearby = nearby;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Holders from this hook get a null click listener, so row taps on them do nothing.
        return new ItemViewHolder(view, null);
    }

    @Override
    public int getAdapterItemCount() {
        // A footer slot is added only when no further page can load.
        return canLoadMore ? mPurchasInfos.size() : mPurchasInfos.size() + 1;//add footView
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType,boolean isItem) {
        if (viewType == TYPE_ITEM) {
            // Inflated against the parent without attaching, so the item layout's own size
            // attributes apply; the footer below uses a null root and sets its size in code.
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_focurs_person, parent, false);
            return new ItemViewHolder(view,mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.footerview, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        }
        return null;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position,boolean isItem) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.txt_user_name.setText(mPurchasInfos.get(position).getUsername());
            // An empty identity type removes the label from the layout with GONE.
            if (!StringUtil.isEmpty(mPurchasInfos.get(position).getUserIdentityTypeName())){
                viewHolder.tv_personal_type.setText(mPurchasInfos.get(position).getUserIdentityTypeName());
            }else {
                viewHolder.tv_personal_type.setVisibility(View.GONE);
            }
            // A null or zero licence type hides the mark with INVISIBLE, which keeps its space in
            // the row.
            if (mPurchasInfos.get(position).getBusinessLicenseType()==null||mPurchasInfos.get(position).getBusinessLicenseType()==0){
                viewHolder.tv_identify.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.tv_identify.setVisibility(View.VISIBLE);
            }
            // Empty text and the literal string "null" both count as having no position.
            if (StringUtil.isEmpty(mPurchasInfos.get(position).getUserPositionTypeName())||mPurchasInfos.get(position).getUserPositionTypeName().equals("null")){
                viewHolder.tv_position.setVisibility(View.GONE);
            }else {
                viewHolder.tv_position.setVisibility(View.VISIBLE);
                viewHolder.tv_position.setText(mPurchasInfos.get(position).getUserPositionTypeName());
            }
            // Only an advanced-certification value of exactly 1 shows icon_v; any other value
            // hides it.
            if (mPurchasInfos.get(position).getAdvancedCertification()==1){
                viewHolder.icon_v.setVisibility(View.VISIBLE);
            }else {
                viewHolder.icon_v.setVisibility(View.GONE);
            }

            // With no image path, no load starts and the layout's own avatar is shown.
            if (!StringUtil.isEmpty(mPurchasInfos.get(position).getImage())){
                // The stored image is a relative path appended to the image base URL.
                String imgUrl = Constant.URLs.BASE_URL_IMG + mPurchasInfos.get(position).getImage();
                Glide.with(mContext).load(imgUrl).into(viewHolder.img_avatar);
            } else {
                // Clearing first cancels any Glide request still pending for this view, so it
                // cannot overwrite the default head image set next.
                Glide.with(mContext).clear(viewHolder.img_avatar);
                viewHolder.img_avatar.setImageResource(R.mipmap.ic_head);
            }
            // Each listener holds this row's info object rather than its position, so a tap acts
            // on that user even after other rows are removed.
            viewHolder.txt_user_name.setOnClickListener(new headImgClick(mPurchasInfos.get(position)));
            viewHolder.img_avatar.setOnClickListener(new headImgClick(mPurchasInfos.get(position)));
            viewHolder.ll_top.setOnClickListener(new headImgClick(mPurchasInfos.get(position)));
            // The button's own TextView is passed along so its label can change as soon as a
            // request succeeds.
            viewHolder.txt_focus.setOnClickListener(new FcoursClick(mPurchasInfos.get(position),viewHolder.txt_focus));

            if (nearby==1){
                viewHolder.tv_distance.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(mPurchasInfos.get(position).getDistance())&&!mPurchasInfos.get(position).getDistance().equals("null")){
                    // For example, a distance of "1.5" shows 距离1.5公里; an empty or "null" distance
                    // leaves the text as it was.
                    viewHolder.tv_distance.setText("距离"+mPurchasInfos.get(position).getDistance()+"公里");
                }
            }else {
                viewHolder.tv_distance.setVisibility(View.GONE);
            }
            if (nearby==2||nearby==1){
                //已关注
                if (!StringUtil.isEmpty(mPurchasInfos.get(position).getFollow()) && mPurchasInfos.get(position).getFollow().equals("true")){
                    viewHolder.txt_focus.setText("已关注");
                }else {
                    viewHolder.txt_focus.setText("关注");
                }

            }else{
                if (nearby==0){
                    //我的关注页面，如果不是当前登录人的关注列表，则关注按钮隐藏
                    if (((MyDynamicActivity)mContext).userId.equals(""+User.getUser().getUserId())){
                        viewHolder.txt_focus.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.txt_focus.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else if (holder instanceof FooterViewHolder) {
            if (!canLoadMore) {
                // The end-of-list text is set only when no page remains and at least one user is
                // listed, so an empty list keeps the footer's default text.
                if (!mPurchasInfos.isEmpty()){
                    ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loadingEnd);
                }
            }
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final MyItemClickListener mListener;
        private CircleImageView img_avatar;
        private TextView txt_user_name;
        private TextView tv_personal_type,tv_position,tv_distance,txt_focus,icon_v,tv_identify;
        private LinearLayout ll_top;

        public ItemViewHolder(View view, MyItemClickListener listener) {
            super(view);
            img_avatar = (CircleImageView) view.findViewById(R.id.img_avatar);
            txt_user_name = (TextView)view.findViewById(R.id.txt_user_name);
            icon_v = (TextView)view.findViewById(R.id.v_icon);
            txt_focus = (TextView)view.findViewById(R.id.txt_focus);
            tv_distance = (TextView)view.findViewById(R.id.tv_distance);
            tv_personal_type = (TextView)view.findViewById(R.id.tv_personal_type);
            tv_identify = (TextView)view.findViewById(R.id.tv_identify);
            tv_position = (TextView)view.findViewById(R.id.tv_position);
            ll_top = (LinearLayout) view.findViewById(R.id.ll_top);

            mListener = listener;
            view.setOnClickListener(this);
            // The holder is not put back into the view pool, so it is never rebound for a
            // different row.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    private class headImgClick implements View.OnClickListener{
        MyFocursPersonInfo myFocursPersonInfo;
        public headImgClick(){}
        public headImgClick(MyFocursPersonInfo myFocursPersonInfo){
            this.myFocursPersonInfo=myFocursPersonInfo;
        }
        @Override
        public void onClick(View v) {
            // Both branches send type 1 and the user id as a string; only mode 0 opens
            // OtherMyDynamicActivity, and every other mode opens MyDynamicActivity.
            if (nearby!=0){
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                intent.putExtra("userId", ""+myFocursPersonInfo.getUserId());
                mContext.startActivity(intent.setClass(mContext, MyDynamicActivity.class));
            }else {
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                intent.putExtra("userId", ""+myFocursPersonInfo.getUserId());
                mContext.startActivity(intent.setClass(mContext, OtherMyDynamicActivity.class));
            }
        }
    }

    private class FcoursClick implements View.OnClickListener{
        MyFocursPersonInfo myFocursPersonInfo;
        TextView tvFocurs;
        public FcoursClick(){};
        public FcoursClick(MyFocursPersonInfo myFocursPersonInfo,TextView tvFocurs){
            this.myFocursPersonInfo=myFocursPersonInfo;
            this.tvFocurs = tvFocurs;
        }

        @Override
        public void onClick(View v) {
            // Hands the info object and button captured at bind time to focusUnFocurs.
            focusUnFocurs(myFocursPersonInfo,tvFocurs);
        }
    }

    /**
     * Shows the loading dialog, sends the user's id and lets the callback update the row; each
     * callback dismisses the dialog only if it is still showing.
     */
    private void focusUnFocurs(final MyFocursPersonInfo myFocursPersonInfo, final TextView txt_focus) {
        if (mLoading != null) {
            mLoading.show();
        }
        HttpDataModel.focursAndUnFocurs(myFocursPersonInfo.getUserId(), new ResponseCallback<Boolean>() {

            @Override
            public void onFailure(String errorMsg) {
                if (mLoading.isShowing()) {
                    if (mLoading != null) {
                        mLoading.dismiss();
                    }
                }
                // an authentication failure is not shown as a toast
                if (!errorMsg.equals("身份验证失败")) {
                    ToastUtils.showToast(mContext, errorMsg);
                }
            }
            @Override
            public void onSuccess(Boolean baseResponse) {
                if (mLoading.isShowing()) {
                    if (mLoading != null) {
                        mLoading.dismiss();
                    }
                }

                // Modes 1 and 2 keep the row and flip its follow flag between "true" and "false",
                // setting the button text directly as well as redrawing.
                if (nearby==2||nearby==1){
                    //已关注
                    if (!StringUtil.isEmpty(myFocursPersonInfo.getFollow())&&myFocursPersonInfo.getFollow().equals("true")){
                        myFocursPersonInfo.setFollow("false");
                        notifyDataSetChanged();
                        txt_focus.setText("关注");
                    }else {
                        myFocursPersonInfo.setFollow("true");
                        notifyDataSetChanged();
                        txt_focus.setText("已关注");
                    }

                }else {
                    // In other modes the user leaves the list, where remove drops the first
                    // element equal to this object; the toast then reads 取消成功 for mode 0 or 关注成功
                    // otherwise.
                    mPurchasInfos.remove(myFocursPersonInfo);
                    notifyDataSetChanged();
                    if (nearby==0){
                        ToastUtils.showToast(mContext, "取消成功");
                    }else {
                        ToastUtils.showToast(mContext, "关注成功");
                    }

                }
            }
        });
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View view) {
            super(view);
            mLoadstate_tv = (TextView) view.findViewById(R.id.loadstate_tv);
            setIsRecyclable(false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the item count: while loading is possible every slot is a user, otherwise the
        // last slot is the footer; for example, 2 users give 3 slots and position 2 is the footer.
        if (canLoadMore) {
            return TYPE_ITEM;
        }
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Appends a page after the current users; a null list counts as empty but still updates the
     * footer flag.
     */
    public synchronized void addAll(List<MyFocursPersonInfo> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) {
            list = new ArrayList<>();
        }
        mPurchasInfos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces all users and sets the footer flag before the single refresh, so an empty or null
     * list leaves only the footer.
     */
    public synchronized void updata(List<MyFocursPersonInfo> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) {
            list = new ArrayList<>();
        }
        mPurchasInfos.clear();
        mPurchasInfos.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Adds or removes the footer slot, then redraws every row.
     */
    public void setCanloadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        notifyDataSetChanged();
    }
}
