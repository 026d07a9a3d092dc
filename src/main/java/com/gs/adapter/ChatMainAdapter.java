/*
 * Keeps the conversation in mMessages, oldest first, and picks a send or accept holder per row
 * through isMine. add appends at the bottom, insertOlder prepends history, setData replaces
 * everything, and remove and indexOf let a caller find and drop a message by id. Each change calls
 * the narrowest matching notify method, so only the affected rows are rebound. Both holders
 * receive the same listener, handler and profile, and report taps back through
 * onItemClickListener.
 */
package com.gs.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvalor.model.info.BusinessInfo;
import com.renvalor.model.info.MessageInfo;
import com.renvalor.model.parser.User;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one conversation. A message whose sender is the signed-in user is drawn on the right by
 * ChatSendViewHolder, any other on the left by ChatAcceptViewHolder. The holders report taps
 * through {@link onItemClickListener}; the accept holder also casts the context to
 * ChatMainActivity, so the context must be that activity.
 */
public class ChatMainAdapter extends RecyclerView.Adapter<BaseViewHolder<MessageInfo>> {

    /**
     * View-type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_ACCEPT = 1;
    private static final int TYPE_SEND = 2;

    private final Context mContext;
    private final onItemClickListener mItemClickListener;
    private final Handler mHandler;
    private final BusinessInfo mBusinessInfo;
    /**
     * Index 0 is the oldest message; the newest is last.
     */
    private final List<MessageInfo> mMessages = new ArrayList<>();

    /**
     * @param businessInfo the other user's profile (name, avatar, VIP level, WeChat card); may be
     *                     null when it could not be loaded
     * @param handler      drives the animated emotions of GifTextView
     */
    public ChatMainAdapter(Context context, onItemClickListener listener, Handler handler, BusinessInfo businessInfo) {
        this.mContext = context;
        this.mItemClickListener = listener;
        this.mHandler = handler;
        this.mBusinessInfo = businessInfo;
    }

    @Override
    public int getItemViewType(int position) {
        // Decided again on every call, so the side always follows the current signed-in user id.
        return isMine(mMessages.get(position)) ? TYPE_SEND : TYPE_ACCEPT;
    }

    private boolean isMine(MessageInfo info) {
        String sendId = info.getSendId();
        // The literal text "null" counts as no sender, just like null or empty.
        if (sendId == null || sendId.isEmpty() || sendId.equals("null")) {
            // A message without sender (e.g. built locally) falls back to its side flag.
            return info.getType() == 2;
        }
        // An exact string match with the signed-in user's id goes right; any other sender goes
        // left.
        return sendId.equals(User.getUser().getUserId());
    }

    @Override
    public BaseViewHolder<MessageInfo> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SEND) {
            return new ChatSendViewHolder(parent, mItemClickListener, mHandler, mBusinessInfo);
        }
        return new ChatAcceptViewHolder(parent, mItemClickListener, mHandler, mBusinessInfo, mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<MessageInfo> holder, int position) {
        holder.setData(mMessages.get(position));
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    public MessageInfo getItem(int position) {
        return mMessages.get(position);
    }

    /** Appends one message at the bottom. */
    public void add(MessageInfo info) {
        mMessages.add(info);
        // Only the new last row is inserted and bound; the rest of the list is left alone.
        notifyItemInserted(mMessages.size() - 1);
    }

    /** Puts older messages (oldest first) above the ones shown. */
    public void insertOlder(List<MessageInfo> older) {
        if (older == null || older.isEmpty()) {
            return;
        }
        // Example: with 5 rows shown and 3 older arriving, the older ones take indices 0 to 2, the
        // shown ones shift to 3 to 7, and the range (0, 3) is announced.
        mMessages.addAll(0, older);
        notifyItemRangeInserted(0, older.size());
    }

    /** Replaces every row (oldest first). */
    public void setData(List<MessageInfo> messages) {
        mMessages.clear();
        if (messages != null) {
            mMessages.addAll(messages);
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Out-of-range positions are ignored rather than throwing.
        if (position < 0 || position >= mMessages.size()) {
            return;
        }
        mMessages.remove(position);
        notifyItemRemoved(position);
    }

    /** Position of the message with this id, or -1. */
    public int indexOf(String messageId) {
        if (messageId == null) {
            return -1;
        }
        // Linear scan from the oldest message; the first match wins, and messages with a null id
        // never match.
        for (int i = 0; i < mMessages.size(); i++) {
            if (messageId.equals(mMessages.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Taps on a chat row, reported by the send and accept holders.
     */
    public interface onItemClickListener {
        /** The other user's avatar. */
        void onHeaderClick(int position);

        /** An image message; url is a full URL or a local path. */
        void onImageClick(ImageView view, String url);

        /** A product link card. */
        void onLinkComm(String productId, String distance);

        /** Long press on any bubble. */
        void onLongClick(String messageId, int position);

        /** A video message; url is a full URL or a local path. */
        void onVideoClick(String url);

        /** A voice message. */
        void onVoiceClick(ImageView voiceView, int position);
    }
}
