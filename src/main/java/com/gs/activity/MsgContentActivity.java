/*
 * Shows a single notice taken from the "msg_notices" parcelable extra: its title, its creation
 * time and its content. The content is passed through CalculateUtils.returnRn before display. The
 * imported R is the chat library's, so every app resource here is fully qualified with
 * com.renvalor.nc.R. Tapping the left action-bar text closes the screen.
 */
package com.gs.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.model.models.NewsNoticeCode;
import com.renvalor.utils.CalculateUtils;
import com.gs.base.BaseActivity;

public class MsgContentActivity extends BaseActivity {
    /**
     * This id comes from the imported chat-library R, while the other views use the app's R.
     */
    @BindView(R.id.actionbar_tv_title)
    TextView mActionTitletv;
    @BindView(com.renvalor.nc.R.id.msg_title)
    TextView mMsgTitle;
    @BindView(com.renvalor.nc.R.id.msg_data)
    TextView mMsgData;
    @BindView(com.renvalor.nc.R.id.msg_content)
    TextView mMsgContent;

    private NewsNoticeCode msgNotice;
    private Context mContxt = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_message);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        mActionTitletv.setText("消息内容");
        // The extra must be present: without it msgNotice is null and the next line throws.
        msgNotice = getIntent().getParcelableExtra("msg_notices");
        mMsgTitle.setText(msgNotice.getTitle());
        mMsgData.setText(msgNotice.getCreated());
        mMsgContent.setText(CalculateUtils.returnRn(msgNotice.getContent()));

    }

    @OnClick({com.renvalor.nc.R.id.actionbar_tv_left})
    public void onClick(View v) {
        switch (v.getId()){
            case com.renvalor.nc.R.id.actionbar_tv_left:
                finish();
                break;
        }
    }
}
