/*
 * Data flows from JDDataModel.chatUsers into mChatUsers, and a copy of it goes into
 * ChatUserAdapter. Paging state (mPage, canLoadMore) is shared by the refresh listener, the
 * EventBus handler and the request callbacks. onRefresh resets paging before asking for page 1;
 * load-more raises mPage before its request and lowers it again on failure. Row taps go from the
 * view holder through MyItemClickListener to onItemClick, which indexes mChatUsers by adapter
 * position, so both lists must keep the same order. The fragment listens on the EventBus from
 * onAttach to onDetach.
 */
package com.gs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.go.chatlib.util.Constants;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.MessageInfo;
import com.renvalor.model.models.ChatOrderCode;
import com.renvalor.model.models.ChatUserCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.activity.ChatMainActivity;
import com.gs.activity.LoginActivity;
import com.gs.activity.RegisterActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.ToastUtils;
import com.gs.util.UILUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The chat list: everyone the user has chatted with, with the last message and the unread count;
 * tapping one opens the chat. Loaded ROWS per page, refreshed by pulling down and whenever a chat
 * message arrives. When logged out, a login/register overlay covers the list.
 */
public class ChatFragment extends Fragment implements MyItemClickListener {

    private static ChatFragment mChatFragment;

    /**
     * The page size sent with every chatUsers request; canLoadMore compares the server total with
     * the rows held, not with this value.
     */
    private static final int ROWS = 20;

    private RecyclerView mRecyclerView;
    private XRefreshView mXRefreshView;
    private LinearLayout mCommEmptyLL;
    private View mEmptyLogin;
    private Button mLoginBtn;
    private Button mRegisterBtn;

    private ChatUserAdapter mAdapter;
    /**
     * Every row received since the last refresh, in the adapter's order.
     */
    private ArrayList<ChatOrderCode> mChatUsers = new ArrayList<>();
    /**
     * The 1-based page of the next request; onRefresh resets it to 1.
     */
    private int mPage = 1;
    /**
     * Becomes false once the server's total is reached; after that, load-more only marks the list
     * complete.
     */
    private boolean canLoadMore = true;

    /**
     * Builds a new instance on every call and keeps only the latest in the static field, like
     * ServerChatFragment.
     */
    public static Fragment getInstant() {
        mChatFragment = new ChatFragment();
        return mChatFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.chat_user_recycler_view);
        mXRefreshView = (XRefreshView) view.findViewById(R.id.chat_user_xrefreshview);
        mCommEmptyLL = (LinearLayout) view.findViewById(R.id.chat_user_empty_ll);
        mEmptyLogin = view.findViewById(R.id.chat_user_empty_login);
        mLoginBtn = (Button) view.findViewById(R.id.chat_user_btn_login);
        mRegisterBtn = (Button) view.findViewById(R.id.chat_user_btn_register);
        initView();
        myListener();
        return view;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ChatUserAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);
    }

    /**
     * Checked on every resume, so coming back from the login screen or from a chat shows the
     * current list.
     */
    @Override
    public void onResume() {
        super.onResume();
        // When logged out, the held rows are dropped and the empty adapter is shown under the
        // overlay, so a later login never starts from the previous account's list.
        if (User.getUser().isLogin()) {
            mEmptyLogin.setVisibility(View.GONE);
            onRefresh();
        } else {
            mEmptyLogin.setVisibility(View.VISIBLE);
            mChatUsers.clear();
            mAdapter.updata(mChatUsers);
        }
    }

    private void myListener() {
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        mRegisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RegisterActivity.class));
            }
        });
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                ChatFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With 20 rows held and a total of 35, canLoadMore is true, so page 2 is
                // requested; if that request fails, mPage goes back to 1.
                if (canLoadMore) {
                    mPage++;
                    getChatUsers(false);
                } else {
                    mXRefreshView.setLoadComplete(true);
                }
            }
        });
    }

    /**
     * A message came in over the socket: the list is fetched again for the new last message and
     * unread count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageInfo info) {
        // The fragment receives events from onAttach on, but mXRefreshView is only set in
        // onCreateView, so a message that arrives before that is ignored.
        if (mXRefreshView != null && User.getUser().isLogin()) {
            onRefresh();
        }
    }

    private void onRefresh() {
        // Clears the load-complete mark left by a previous last page, so load-more works again
        // after the refresh.
        mXRefreshView.setLoadComplete(false);
        mPage = 1;
        canLoadMore = true;
        getChatUsers(true);
    }

    private void getChatUsers(final boolean isRefresh) {
        JDDataModel.chatUsers(mPage, ROWS, new ResponseCallback<ChatUserCode>() {
            @Override
            public void onSuccess(ChatUserCode data) {
                // Guards against a reply arriving when the views were never created.
                if (mXRefreshView == null) {
                    return;
                }
                ArrayList<ChatOrderCode> rows = data.getRows();
                if (isRefresh) {
                    // A refresh replaces the held rows; a load-more appends to them.
                    mChatUsers.clear();
                }
                mChatUsers.addAll(rows);
                // With a total of 45, pages 1 and 2 leave 40 rows and 45 > 40 keeps load-more on;
                // page 3 brings 45 rows and it turns off.
                canLoadMore = data.getTotal() > mChatUsers.size();
                // The adapter keeps its own copy, so later changes to mChatUsers only show after
                // the next updata.
                mAdapter.updata(mChatUsers);
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    mXRefreshView.stopLoadMore();
                }
                if (!canLoadMore) {
                    mXRefreshView.setLoadComplete(true);
                }
                // An empty result swaps the list for the empty view, and the next non-empty reply
                // swaps it back.
                if (mChatUsers.isEmpty()) {
                    mXRefreshView.setVisibility(View.GONE);
                    mCommEmptyLL.setVisibility(View.VISIBLE);
                } else {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    mCommEmptyLL.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mXRefreshView == null) {
                    return;
                }
                // The authentication failure is covered by the logged-out overlay.
                if (!"身份验证失败".equals(errorMsg)) {
                    ToastUtils.showToast(getActivity(), errorMsg);
                }
                // After a failed refresh the old rows stay on screen; the empty view appears only
                // when there were none.
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                    if (mChatUsers.isEmpty()) {
                        mCommEmptyLL.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Undoes the increment made in onLoadMore, so the next load-more asks for the
                    // same page again.
                    mPage--;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Guards against a tap whose position no longer exists in the held rows after the list
        // changed.
        if (position < 0 || position >= mChatUsers.size()) {
            return;
        }
        String userId = mChatUsers.get(position).getUserId();
        if (userId.equals(User.getUser().getUserId())) {
            ToastUtils.showToast(getActivity(), "不能跟自己聊天");
            return;
        }
        Intent intent = new Intent(getActivity(), ChatMainActivity.class);
        intent.putExtra("user_id", userId);
        startActivity(intent);
    }

    /**
     * One row per chat partner: avatar, name, last message (media as a label), time and the
     * unread badge.
     */
    private static class ChatUserAdapter extends RecyclerView.Adapter<ChatUserAdapter.ItemViewHolder> {

        /**
         * Owned by the adapter and filled only through updata, which copies the caller's rows.
         */
        private final ArrayList<ChatOrderCode> mRows = new ArrayList<>();
        private MyItemClickListener mItemClickListener;

        void setOnItemClickListener(MyItemClickListener listener) {
            mItemClickListener = listener;
        }

        void updata(ArrayList<ChatOrderCode> rows) {
            // The caller may pass the list it keeps, so it is copied before this one is cleared.
            ArrayList<ChatOrderCode> copy = rows == null ? new ArrayList<ChatOrderCode>() : new ArrayList<>(rows);
            mRows.clear();
            mRows.addAll(copy);
            notifyDataSetChanged();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_user, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            ChatOrderCode row = mRows.get(position);
            UILUtils.displayImage(row.getHeadPortrait(), holder.headIv, UILUtils.SHOW_2);
            String name = row.getUserName();
            // The server text may be empty or the literal "null", and both show the placeholder
            // 未实名.
            holder.nameTv.setText(StringUtil.isEmpty(name) || "null".equals(name) ? "未实名" : name);
            holder.contentTv.setText(lastMessage(row));
            holder.timeTv.setText(StringUtil.isEmpty(row.getCreatedate()) || "null".equals(row.getCreatedate())
                    ? "" : row.getCreatedate());
            int unread = unreadOf(row);
            if (unread > 0) {
                holder.unreadTv.setVisibility(View.VISIBLE);
                // Counts above 99 are capped; 150 shows "99+".
                holder.unreadTv.setText(unread > 99 ? "99+" : String.valueOf(unread));
            } else {
                holder.unreadTv.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        private static String lastMessage(ChatOrderCode row) {
            // Media messages have no readable text, so their content type selects a bracketed
            // label; every other type shows the content itself, with empty or "null" content shown
            // as blank.
            switch (row.getContentType()) {
                case Constants.CONTENT_TYEPE_IMG:
                    return "[图片]";
                case Constants.CONTENT_TYEPE_RECOD:
                    return "[语音]";
                case Constants.CONTENT_TYEPE_VIDEO:
                    return "[视频]";
                case Constants.CONTENT_TYEPE_COMMODITYLINK:
                    return "[商品]";
                case Constants.CONTENT_TYEPE_WXMP:
                    return "[微信名片]";
                default:
                    String content = row.getContent();
                    return StringUtil.isEmpty(content) || "null".equals(content) ? "" : content;
            }
        }

        /**
         * The unread count arrives as text in totalRecords. Blank, non-numeric or null text counts
         * as 0, because the exception from trim or parseInt is caught; " 7 " gives 7.
         */
        private static int unreadOf(ChatOrderCode row) {
            try {
                return Integer.parseInt(row.getTotalRecords().trim());
            } catch (Exception e) {
                return 0;
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final ImageView headIv;
            private final TextView nameTv;
            private final TextView contentTv;
            private final TextView timeTv;
            private final TextView unreadTv;

            ItemViewHolder(View itemView) {
                super(itemView);
                headIv = (ImageView) itemView.findViewById(R.id.chat_user_head_iv);
                nameTv = (TextView) itemView.findViewById(R.id.chat_user_name_tv);
                contentTv = (TextView) itemView.findViewById(R.id.chat_user_content_tv);
                timeTv = (TextView) itemView.findViewById(R.id.chat_user_time_tv);
                unreadTv = (TextView) itemView.findViewById(R.id.chat_user_unread_tv);
                // The holder is its own click listener and reads the position when clicked, not
                // when bound, so the position stays right after rows are inserted or removed.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                // NO_POSITION means the row is being removed or its data changed since layout, and
                // such taps are dropped.
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        }
    }
}
