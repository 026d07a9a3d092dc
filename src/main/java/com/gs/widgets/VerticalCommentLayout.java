/*
 * Vertical list of reply rows inflated from item_vertical_comment, plus an optional tagged "more"
 * text line. setPosition and setTotalCount must come before addCommentsWithLimit: replies are
 * stamped with the position when they are built, and the "more" count reads the total. Taps on a
 * row, its like button or the "more" line go to one listener. The listener receives the current
 * position and the enclosing RecyclerView row found by rowView().
 */
package com.gs.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvalor.core.Constant;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.beans.SecondCommentContent;

import java.util.List;

/**
 * Replies under one first-level comment, stacked vertically, with a "more replies" line when the
 * comment has more replies than are shown. Taps are reported with the first-level comment's
 * position (setPosition) and, as the view, the list row that holds this layout.
 */
public class VerticalCommentLayout extends LinearLayout {

    /**
     * Marks the single "more" line, so append mode can find and remove it before adding rows.
     */
    private static final String MORE_TAG = "vertical_comment_more";

    private CommentItemClickListener mListener;
    /**
     * Read at tap time by the listeners below, so a later setPosition changes what existing rows
     * report. The positions already stamped on the comments do not change.
     */
    private int mPosition;
    /**
     * Server-side reply count; compared with the number shown to size the "more" line.
     */
    private int mTotalCount;

    public VerticalCommentLayout(Context context) {
        this(context, null);
    }

    public VerticalCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnCommentItemClickListener(CommentItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Position of the first-level comment in its list.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Number of replies the comment has on the server; null counts as 0.
     */
    public void setTotalCount(Integer totalCount) {
        mTotalCount = totalCount == null ? 0 : totalCount;
    }

    /**
     * Shows up to limit replies. With append false the layout is rebuilt; with append true the
     * rows already shown stay and only the later replies are added. Each reply gets this
     * comment's position and its own index (position / childPosition). If the total count is
     * above the number shown, a "more" line follows, e.g. total 12 with 10 shown reads
     * "展开更多回复(2)".
     */
    public void addCommentsWithLimit(List<SecondCommentContent> comments, int limit, boolean append) {
        if (!append) {
            // With append false, every row and the "more" line go, and the loop below starts at 0.
            removeAllViews();
        } else {
            // In append mode the "more" line is removed first, so getChildCount() counts only
            // reply rows. This also removes a line added by addDefaultView, which carries the same
            // tag.
            View more = findViewWithTag(MORE_TAG);
            if (more != null) {
                removeView(more);
            }
        }
        // A negative limit shows nothing. The result never exceeds the list's size.
        int shown = Math.min(comments.size(), Math.max(limit, 0));
        // Starts after the rows already present. Append therefore assumes the list still begins
        // with the replies already shown, and builds only indexes from there to shown - 1.
        for (int i = getChildCount(); i < shown; i++) {
            SecondCommentContent comment = comments.get(i);
            // Each reply is stamped before its row is built, so the listener can tell which
            // comment and which reply it came from.
            comment.setPosition(mPosition);
            comment.setChildPosition(i);
            addView(makeCommentView(comment));
        }
        // The larger of the server count and the loaded list. For example, 15 loaded replies with
        // a total of 0 and limit 10 give a "more" count of 5.
        int total = Math.max(mTotalCount, comments.size());
        if (total > shown) {
            addView(makeMoreView("展开更多回复(" + (total - shown) + ")"));
        }
    }

    /**
     * Shown when replies exist but none are loaded yet: a single line with the count, e.g.
     * "共3条回复", that asks for them.
     */
    public void addDefaultView(Integer replyCount) {
        // Replaces everything with one tagged line. Its tap is reported through onMoreClick, like
        // the "more" line.
        removeAllViews();
        addView(makeMoreView("共" + (replyCount == null ? 0 : replyCount) + "条回复"));
    }

    private View makeMoreView(String text) {
        TextView more = new TextView(getContext());
        more.setTag(MORE_TAG);
        more.setText(text);
        more.setTextColor(Color.parseColor("#3F6AA1"));
        more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        more.setPadding(0, padding, 0, padding);
        more.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMoreClick(rowView(), mPosition);
                }
            }
        });
        return more;
    }

    private View makeCommentView(final SecondCommentContent comment) {
        // Inflated with this as parent but not attached, so the row's layout params are resolved
        // for a LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_vertical_comment, this, false);
        ImageView header = (ImageView) view.findViewById(R.id.iv_reply_header);
        TextView name = (TextView) view.findViewById(R.id.tv_reply_name);
        TextView content = (TextView) view.findViewById(R.id.tv_reply_content);
        TextView time = (TextView) view.findViewById(R.id.tv_reply_time);
        LinearLayout likeLl = (LinearLayout) view.findViewById(R.id.ll_reply_like);
        ImageView likeIv = (ImageView) view.findViewById(R.id.iv_reply_like);
        TextView likeCount = (TextView) view.findViewById(R.id.tv_reply_like_count);

        // A null sender name shows as empty. When a recipient is present, the line reads sender,
        // the 回复 joiner, then the recipient.
        String nameText = comment.getFromUserName() == null ? "" : comment.getFromUserName();
        if (!StringUtil.isEmpty(comment.getToUserName())) {
            nameText = nameText + " 回复 " + comment.getToUserName();
        }
        name.setText(nameText);
        content.setText(comment.getContent());
        time.setText(comment.getCreated());
        // A reply built locally already holds the full URL; one from the server holds a path.
        String image = comment.getFromImage();
        if (!StringUtil.isEmpty(image)) {
            String url = image.startsWith("http") ? image : Constant.URLs.BASE_URL_IMG + image;
            Glide.with(getContext()).load(url).into(header);
        }
        // Only the exact string "true" counts as liked; anything else, including null, shows the
        // plain icon.
        boolean liked = "true".equals(comment.getLikeStatus());
        likeIv.setImageResource(liked ? R.mipmap.icon_topic_post_item_like_blue : R.mipmap.icon_topic_post_item_like);
        likeCount.setText(String.valueOf(comment.getLikeCount()));
        // The count is hidden when it is zero or below.
        likeCount.setVisibility(comment.getLikeCount() > 0 ? View.VISIBLE : View.GONE);

        // The comment is captured at build time; mPosition and mListener are read when the tap
        // happens.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(rowView(), comment, mPosition);
                }
            }
        });
        likeLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLikeClick(rowView(), comment, mPosition);
                }
            }
        });
        return view;
    }

    /**
     * The list row holding this layout (the child of the RecyclerView), or this layout when it is
     * not inside a list.
     */
    private View rowView() {
        View view = this;
        ViewParent parent = getParent();
        // Walks up through View parents; it stops at the window root, whose parent is not a View.
        while (parent instanceof View) {
            if (parent instanceof RecyclerView) {
                // view is then the direct child of the RecyclerView. For example, RecyclerView >
                // CardView > LinearLayout > this returns the CardView.
                return view;
            }
            view = (View) parent;
            parent = parent.getParent();
        }
        // No RecyclerView among the ancestors, so the layout itself is reported.
        return this;
    }

    public interface CommentItemClickListener {
        /**
         * The "more replies" line of the comment at pos was tapped.
         */
        void onMoreClick(View parent, int pos);

        /**
         * A reply was tapped; pp is the position of its first-level comment.
         */
        void onItemClick(View parent, SecondCommentContent commentContent, int pp);

        /**
         * The like button of a reply was tapped; pp is the position of its first-level comment.
         */
        void onLikeClick(View parent, SecondCommentContent commentContent, int pp);
    }
}
