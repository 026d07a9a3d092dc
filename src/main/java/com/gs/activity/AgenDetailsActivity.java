/*
 * Shows an agent form, with username, phone, id, email and an apply button, under the title
 * "我的代理". onCreate inflates the layout, binds the views and then runs initView.
 */
package com.gs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;

public class AgenDetailsActivity extends BaseActivity{
    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.agent_username)
    EditText agentUsername;
    @BindView(R.id.agent_phone)
    EditText agentPhone;
    @BindView(R.id.agent_userid)
    EditText agentUserid;
    @BindView(R.id.agent_email)
    EditText agentEmail;
    @BindView(R.id.btn_apply)
    Button btnApply;

    /**
     * Created in initView and not used elsewhere in this class.
     */
    LoadingProgress mLoadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_agent);
        // Must follow setContentView so the ids resolve, and precede initView, which writes to
        // actionbarTvTitle.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        mLoadding = new LoadingProgress(this);
        actionbarTvTitle.setText("我的代理");
    }

    /**
     * Both ids are routed here, but only the back arrow has a case; it closes this screen and
     * returns to the previous one.
     */
    @OnClick({R.id.actionbar_img_left, R.id.agent_details_lin})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.actionbar_img_left:
                finish();
                break;
        }
    }

}
