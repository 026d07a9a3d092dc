/*
 * Binds each top-level comment (FirstCommentContent) into an item_comment_new row: author avatar,
 * name, time, text and like state. Taps on rl_group and ll_like are registered as child clicks for
 * the adapter's item-child listener. A nested VerticalCommentLayout shows loaded replies capped by
 * the activity's secondLimit, or a placeholder built from the reply count. Tapping the avatar
 * opens MyDynamicActivity for the comment's author.
 */
package com.gs.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvalor.core.Constant;
import com.renvalor.nc.R;
import com.gs.activity.FriendCircleDetailActivity;
import com.gs.activity.MyDynamicActivity;
import com.gs.beans.FirstCommentContent;
import com.gs.widget.CircleImageView;
import com.gs.widgets.VerticalCommentLayout;

public class CommentDialogSingleAdapter extends BaseQuickAdapter<FirstCommentContent, BaseViewHolder>{

    /**
     * Handed to every row's VerticalCommentLayout, so reply taps from all rows reach one listener.
     */
    private VerticalCommentLayout.CommentItemClickListener mItemClickListener;
    /**
     * secondLimit is read from it on every bind, so a changed limit takes effect the next time
     * rows are rebound.
     */
    private FriendCircleDetailActivity activity;
    public CommentDialogSingleAdapter(VerticalCommentLayout.CommentItemClickListener mItemClickListener, FriendCircleDetailActivity activity) {
        super(R.layout.item_comment_new);
        this.mItemClickListener = mItemClickListener;
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FirstCommentContent firstCommentContent) {
        CircleImageView iv_header = baseViewHolder.getView(R.id.iv_header);
        iv_header.setOnClickListener(new headImgClick(firstCommentContent));
        ImageView iv_like = baseViewHolder.getView(R.id.iv_like);
        TextView tv_like_count = baseViewHolder.getView(R.id.tv_like_count);
        TextView tv_user_name = baseViewHolder.getView(R.id.tv_user_name);
        TextView tv_content = baseViewHolder.getView(R.id.tv_content);
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        // A null creation time is shown as the text "null" because of the "" concatenation.
        tv_time.setText(""+firstCommentContent.getCreated());
        // These ids are delivered through BaseQuickAdapter's item-child click callback rather than
        // handled here.
        baseViewHolder.addOnClickListener(R.id.rl_group);
        baseViewHolder.addOnClickListener(R.id.ll_like);
        // Only the exact string "false" shows the plain icon; any other value shows the blue one,
        // and a null likeStatus throws.
        iv_like.setImageResource(firstCommentContent.getLikeStatus().equals("false")? R.mipmap.icon_topic_post_item_like:R.mipmap.icon_topic_post_item_like_blue);
        tv_like_count.setText(""+firstCommentContent.getLikeCount());
        // Zero likes hides the count.
        tv_like_count.setVisibility(firstCommentContent.getLikeCount()>0?View.VISIBLE:View.GONE);
        tv_content.setText(firstCommentContent.getContent());
        tv_user_name.setText(firstCommentContent.getCommentUserName());
        Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG+firstCommentContent.getCommentImage()).into(iv_header);
        VerticalCommentLayout layout_verticalCommentLayout = baseViewHolder.getView(R.id.verticalCommentLayout);
        layout_verticalCommentLayout.setOnCommentItemClickListener(mItemClickListener);
        // Loaded replies take priority; if none are loaded but replyCount is positive, a
        // placeholder shows the count; otherwise the reply area is hidden.
        if (firstCommentContent.getSecondCommentContents() != null && !firstCommentContent.getSecondCommentContents().isEmpty()){
            layout_verticalCommentLayout.setVisibility(View.VISIBLE);
            layout_verticalCommentLayout.setTotalCount(firstCommentContent.getReplyCount());
            // Gives the reply layout this row's adapter position.
            layout_verticalCommentLayout.setPosition(baseViewHolder.getAdapterPosition());
            int secondLimit = activity.secondLimit;
            layout_verticalCommentLayout.addCommentsWithLimit(firstCommentContent.getSecondCommentContents(),secondLimit,false);
        }else if (firstCommentContent.getReplyCount() != null &&firstCommentContent.getReplyCount()>0){
            layout_verticalCommentLayout.setPosition(baseViewHolder.getAdapterPosition());
            layout_verticalCommentLayout.setVisibility(View.VISIBLE);
            layout_verticalCommentLayout.addDefaultView(firstCommentContent.getReplyCount() );
        }else {
            layout_verticalCommentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Captures the comment bound at click-listener creation; the no-argument constructor leaves it
     * null, which onClick would dereference.
     */
    private class headImgClick implements View.OnClickListener {
        FirstCommentContent firstCommentContent;

        public headImgClick() {
        }

        public headImgClick(FirstCommentContent firstCommentContent) {
            this.firstCommentContent = firstCommentContent;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // type 1 and the author's id, sent as a string, are the extras passed to
            // MyDynamicActivity.
            intent.putExtra("type",1);
            intent.putExtra("userId",""+firstCommentContent.getCommentUserId());
            intent.putExtra("userName",firstCommentContent.getCommentUserName());
            mContext.startActivity(intent.setClass(mContext, MyDynamicActivity.class));

        }
    }


}
