/*
 * Displays a list of message items, each naming the sending user, a time and a thumbnail of the
 * first attached image, plus either a reply to another user, a comment, or a like marker. All rows
 * come from one list, which callers either replace or extend. The canLoadMore flag decides whether
 * a footer row saying loading has ended follows the items. Binding fills each row and attaches a
 * click handler that fetches the full post over the network and then opens the detail screen with
 * it.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.renvalor.core.Constant;
import com.renvalor.core.ResponseCallback;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.activity.FriendCircleDetailActivity;
import com.gs.beans.FriendCircleContentCode;
import com.gs.beans.MsgContentCode;
import com.gs.interfaces.OnItemClickPopupMenuListener;
import com.gs.util.LoadingProgress;
import com.gs.utils.HttpDataModel;
import com.gs.utils.Utils;
import com.gs.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表adapter
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.BaseFriendCircleViewHolder> implements OnItemClickPopupMenuListener {
    /**
     * While true there is no footer row; false adds one extra row at the end, which
     * getItemViewType reports as type 5.
     */
    private boolean canLoadMore = true;
    /**
     * Backing rows in display order; position n binds element n.
     */
    private List<MsgContentCode> mFriendCircleBeans = new ArrayList<>();
    private Context mContext;
    private int mAvatarSize;
    private LayoutInflater mLayoutInflater;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private LoadingProgress mLoading;
    private ImageWatcher mImageWatcher;
    private int type;

    /**
     * Prepares shared helpers once per adapter: the 44dp avatar size in pixels, an inflater for
     * the given context, center-crop and cross-fade image options, and a loading dialog.
     */
    public MsgAdapter(Context context) {
        mContext = context;
        mAvatarSize = Utils.dp2px(44);

        mLayoutInflater = LayoutInflater.from(mContext);

        mRequestOptions = new RequestOptions().centerCrop();

        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();

        mLoading = new LoadingProgress(mContext);
    }

    /**
     * Keeps the caller's list object itself as the backing list, so adapter and caller share one
     * list, and then redraws every row.
     */
    public void setFriendCircleBeans(List<MsgContentCode> FriendCircleBeans) {
        this.mFriendCircleBeans = FriendCircleBeans;
        notifyDataSetChanged();
    }

    /**
     * Appends items and notifies only the inserted range, which starts at the old size: with 10
     * rows held and 5 added, the range is positions 10 to 14. A null argument changes nothing.
     */
    public void addFriendCircleBeans(List<MsgContentCode> FriendCircleBeans) {
        if (FriendCircleBeans != null) {
            if (mFriendCircleBeans == null) {
                mFriendCircleBeans = new ArrayList<>();
            }
            this.mFriendCircleBeans.addAll(FriendCircleBeans);
            notifyItemRangeInserted(this.mFriendCircleBeans.size() - FriendCircleBeans.size(), FriendCircleBeans.size());
        }
    }

    @Override
    public BaseFriendCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a message row and type 5 the footer, matching the values getItemViewType
        // returns.
        if (viewType == 1) {
            return new WordAndImagesViewHolder(mLayoutInflater.inflate(R.layout.item_msg, parent, false));
        } else if (viewType == 5) {
            // Inflating without a parent drops the layout root's own size parameters, so full
            // width and wrapped height are set by hand.
            View footerview = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, null);
            footerview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(footerview);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseFriendCircleViewHolder holder, final int position) {
        if (holder instanceof WordAndImagesViewHolder) {
            // Guards against binding a position the list no longer holds.
            if (holder == null || mFriendCircleBeans == null || position >= mFriendCircleBeans.size()) {
                return;
            }
            MsgContentCode friendCircleBean = mFriendCircleBeans.get(position);
            makeUserBaseData((WordAndImagesViewHolder) holder, friendCircleBean, position);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loadingEnd);
        }
    }

    private void makeUserBaseData(WordAndImagesViewHolder wordAndImagesViewHolder, MsgContentCode friendCircleBean, int position) {
        // Each image path from the item is appended to the shared image base URL.
        Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG + friendCircleBean.getFromUserProfile()).into(wordAndImagesViewHolder.iv_header);
        // Only the first entry of a comma-separated image list is shown: "a.jpg,b.jpg" loads
        // a.jpg. Clearing the view otherwise keeps a reused row from showing the previous item's
        // picture.
        if (!StringUtil.isEmpty(friendCircleBean.getMessageImage())) {
            Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG + friendCircleBean.getMessageImage().split(",")[0]).into(wordAndImagesViewHolder.iv_msg_img);
        } else {
            Glide.with(mContext).clear(wordAndImagesViewHolder.iv_msg_img);
        }
        wordAndImagesViewHolder.tv_user_name.setText(friendCircleBean.getFromUserName());
        wordAndImagesViewHolder.tv_time.setText(friendCircleBean.getCreated());
        // A new listener on each bind ties the click to the item now shown in this row.
        wordAndImagesViewHolder.rl_group.setOnClickListener(new ContentClick(friendCircleBean));
        // Topic type 2 shows the reply layout as "name: text"; any other type shows the comment
        // text, or the like icon when there is no comment. Each branch sets all three views'
        // visibility because rows are reused.
        if (friendCircleBean.getTopicType() == 2) {
            wordAndImagesViewHolder.ll_reply.setVisibility(View.VISIBLE);
            wordAndImagesViewHolder.tv_content.setVisibility(View.GONE);
            wordAndImagesViewHolder.iv_msg_like.setVisibility(View.GONE);
            wordAndImagesViewHolder.tv_tousername.setText(friendCircleBean.getToUserName()+": ");
            wordAndImagesViewHolder.tv_reple_content.setText(friendCircleBean.getCommentContent());
        } else {
            if (StringUtil.isEmpty(friendCircleBean.getCommentContent())) {
                wordAndImagesViewHolder.iv_msg_like.setVisibility(View.VISIBLE);
                wordAndImagesViewHolder.tv_content.setVisibility(View.GONE);
                wordAndImagesViewHolder.ll_reply.setVisibility(View.GONE);
            } else {
                wordAndImagesViewHolder.tv_content.setVisibility(View.VISIBLE);
                wordAndImagesViewHolder.iv_msg_like.setVisibility(View.GONE);
                wordAndImagesViewHolder.ll_reply.setVisibility(View.GONE);
                wordAndImagesViewHolder.tv_content.setText(friendCircleBean.getCommentContent());
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With more to load every row is a message row; otherwise the last position is the footer:
        // with 3 items, positions 0 to 2 are type 1 and position 3 is type 5.
        if (canLoadMore) {
            return 1;
        }
        if (position + 1 == getItemCount()) {
            return 5;
        }
        return 1;
    }

    /**
     * Common base so onCreateViewHolder can return either row kind.
     */
    class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {

        public BaseFriendCircleViewHolder(View itemView) {
            super(itemView);
        }
    }

    class WordAndImagesViewHolder extends BaseFriendCircleViewHolder {
        CircleImageView iv_header;
        TextView tv_user_name, tv_tousername, tv_reple_content, tv_content, tv_time;
        ImageView iv_msg_like, iv_msg_img;
        LinearLayout ll_reply, rl_group;

        public WordAndImagesViewHolder(View itemView) {
            super(itemView);
            iv_header = (CircleImageView) itemView.findViewById(R.id.iv_header);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_tousername = (TextView) itemView.findViewById(R.id.tv_tousername);
            tv_reple_content = (TextView) itemView.findViewById(R.id.tv_reple_content);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            iv_msg_like = (ImageView) itemView.findViewById(R.id.iv_msg_like);
            iv_msg_img = (ImageView) itemView.findViewById(R.id.iv_msg_img);
            ll_reply = (LinearLayout) itemView.findViewById(R.id.ll_reply);
            rl_group = (LinearLayout) itemView.findViewById(R.id.rl_group);
        }
    }

    class FooterViewHolder extends BaseFriendCircleViewHolder {
        private final TextView mLoadstate_tv;
        public FooterViewHolder(View view) {
            super(view);
            mLoadstate_tv = (TextView) view.findViewById(R.id.loadstate_tv);
            // The footer holder is not returned to the recycled pool for reuse.
            setIsRecyclable(false);
        }
    }

    @Override
    public int getItemCount() {
        return canLoadMore ? mFriendCircleBeans.size() : mFriendCircleBeans.size() + 1;
    }

    /**
     * Sets the footer flag, appends the items (null counts as empty) and redraws everything, since
     * the footer row may appear or vanish.
     */
    public synchronized void addAll(List<MsgContentCode> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) {
            list = new ArrayList<>();
        }
        mFriendCircleBeans.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Like addAll, but empties the list first, so only the given items are shown.
     */
    public synchronized void updata(ArrayList<MsgContentCode> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) {
            list = new ArrayList<>();
        }
        mFriendCircleBeans.clear();
        mFriendCircleBeans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onItemClickCopy(int position) {
        // Acknowledges the copy action with a short toast.
        Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClickCollection(int position) {
        Toast.makeText(mContext, "已收藏", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClickHideTranslation(int position) {

    }

    @Override
    public void onItemClickTranslation(int position) {

    }


    private class ContentClick implements View.OnClickListener {
        MsgContentCode msgContentCode;

        public ContentClick() {
            super();
        }

        public ContentClick(MsgContentCode msgContentCode) {
            this.msgContentCode = msgContentCode;
        }

        @Override
        public void onClick(View v) {
            // Loads the full post by the message's friend circle id; the detail screen opens only
            // once that request succeeds, and on failure nothing happens.
            HttpDataModel.friendMsgDetail(msgContentCode.getFriendCircleMessageId(), new ResponseCallback<FriendCircleContentCode>() {
                @Override
                public void onSuccess(FriendCircleContentCode friendCircleContentCode) {
                    // The static field is set before the launch so it already holds 0 when the new
                    // screen is created.
                    FriendCircleDetailActivity.type = 0;
                    Intent mIntent = new Intent();
                    // The fetched post travels to the detail screen under the key
                    // friendCircleContentCode.
                    mIntent.putExtra("friendCircleContentCode", friendCircleContentCode);
                    mIntent.setClass(mContext, FriendCircleDetailActivity.class);
                    mContext.startActivity(mIntent);
                }

                @Override
                public void onFailure(String e) {

                }
            });

        }
    }


}
