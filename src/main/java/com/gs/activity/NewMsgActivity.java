/*
 * Loads the user's circle messages once at creation and shows them in the list through MsgAdapter,
 * or shows the empty layout. After the rows are in the adapter, every shown message is reported
 * back to the server as seen. The loading dialog brackets the one list request. clearMsg splits
 * the message ids into likes and comments for that report.
 */
package com.gs.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvalor.core.ResponseCallback;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.adapter.MsgAdapter;
import com.gs.base.BaseActivity;
import com.gs.beans.FriendMsgListCode;
import com.gs.beans.MsgContentCode;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;

import java.util.ArrayList;

/**
 * The circle's new messages (likes, comments and replies on the user's posts), opened from the
 * "N条新消息" button of NewInfoFragment. A row opens the post (MsgAdapter). Once shown, the
 * messages are cleared on the server, so the button is gone when the circle page resumes.
 */
public class NewMsgActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext = this;

    private ImageView mBackIv;
    private TextView mTitleTv;
    private RecyclerView mMsgRecyclerView;
    private LinearLayout mCommEmptyLL;

    private MsgAdapter mAdapter;
    private LoadingProgress mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_msg);
        initView();
        getMsgList();
    }

    private void initView() {
        mBackIv = (ImageView) findViewById(R.id.actionbar_img_left);
        mTitleTv = (TextView) findViewById(R.id.actionbar_tv_title);
        mMsgRecyclerView = (RecyclerView) findViewById(R.id.msg_recycler_view);
        mCommEmptyLL = (LinearLayout) findViewById(R.id.date_empty_linearlaout);

        mTitleTv.setText("消息");
        mBackIv.setOnClickListener(this);
        mLoading = new LoadingProgress(this);

        mMsgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMsgRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MsgAdapter(this);
        mMsgRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_img_left) {
            finish();
        }
    }

    //获取消息列表
    private void getMsgList() {
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
        HttpDataModel.getMsgList(new ResponseCallback<FriendMsgListCode>() {
            @Override
            public void onSuccess(FriendMsgListCode code) {
                if (mLoading.isShowing()) {
                    mLoading.dismiss();
                }
                // A null reply counts as no messages; otherwise code.getRows() is used as it
                // comes.
                ArrayList<MsgContentCode> rows = code == null ? new ArrayList<MsgContentCode>() : code.getRows();
                // The whole list arrives at once, so the end-of-list footer follows it.
                mAdapter.updata(rows, false);
                showEmpty(rows.isEmpty());
                // Messages are reported only after they are shown, so a failed list load marks
                // nothing as seen.
                clearMsg(rows);
            }

            @Override
            public void onFailure(String e) {
                if (mLoading.isShowing()) {
                    mLoading.dismiss();
                }
                // The authentication-failure message is not toasted; every other error text is.
                if (!"身份验证失败".equals(e)) {
                    ToastUtils.showToast(mContext, e);
                }
                // Any failure leaves the empty layout in place of the list.
                showEmpty(true);
            }
        });
    }

    private void showEmpty(boolean empty) {
        mMsgRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mCommEmptyLL.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks the shown messages as seen. A like carries no comment text (as MsgAdapter draws it);
     * comments and replies (topic type 2) go in the comment ids. Both lists are comma separated.
     */
    private void clearMsg(ArrayList<MsgContentCode> rows) {
        // No request is sent when there is nothing to mark.
        if (rows.isEmpty()) {
            return;
        }
        StringBuilder commentIds = new StringBuilder();
        StringBuilder likeIds = new StringBuilder();
        for (MsgContentCode msg : rows) {
            // Topic type 2 always counts as a comment; other types count as a like only when they
            // have no comment text. For example, id 5 (type 2), id 7 (type 1, no text) and id 9
            // (type 1, text "hi") give comment ids "5,9" and like ids "7".
            boolean isLike = msg.getTopicType() != 2 && StringUtil.isEmpty(msg.getCommentContent());
            StringBuilder ids = isLike ? likeIds : commentIds;
            // The comma goes only between entries, so a single id is sent bare, with no trailing
            // comma.
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(msg.getId());
        }
        // The reply is ignored either way; after a failure the same messages are still unseen and
        // come back on the next visit.
        HttpDataModel.clearMsg(commentIds.toString(), likeIds.toString(), new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
            }

            @Override
            public void onFailure(String e) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        super.onDestroy();
    }
}
