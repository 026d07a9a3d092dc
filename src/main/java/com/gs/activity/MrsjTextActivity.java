/*
 * Opens a text editor whose title and hint depend on the "type" extra and whose text is prefilled
 * from the "temstr" extra. It hands the trimmed text back to the caller through setResult. A
 * missing extra or the literal text "null" counts as empty, so the hint shows instead. Committing
 * blank text only shows a toast and keeps the screen open.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

public class MrsjTextActivity extends BaseActivity {

    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.info_et)
    EditText infoEt;
    @BindView(R.id.commit_btn)
    TextView mCommitBtn;
    private int type;//0 每日商机，1实力介绍
    private String productStr;

    private LoadingProgress mLoading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_screenadname);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        productStr = getIntent().getStringExtra("temstr");
        if (productStr == null) {
            productStr = "";
        }
        // productStr is non-null here, and the four-letter text "null" is also treated as no text,
        // so the hint is shown instead of that word.
        if (!StringUtil.isEmpty(productStr)) {
            if (productStr.equals("null")) {
                productStr = "";
            }
        }
        // A type other than 0 or 1 sets no title, hint or text, so the editor opens blank.
        if (type == 0) {
            mTitle.setText("每日商机");
            if(productStr.isEmpty()){
                infoEt.setHint("编辑文案，和老板打个招呼吧。");
            }else{
                infoEt.setText(productStr);
            }
        } else if (type == 1) {
            mTitle.setText("实力介绍");
            if(productStr.isEmpty()){
                infoEt.setHint("请输入实力介绍");
            }else{
                infoEt.setText(productStr);
            }
        }
        mLoading = new LoadingProgress(this);
    }

    @OnClick({R.id.actionbar_img_left, R.id.commit_btn})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.commit_btn:
                backData();
                break;
        }
    }

    private void backData() {
        // The text is trimmed, so input that is only whitespace counts as empty and is rejected
        // below.
        String content = infoEt.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            ToastUtils.showToast(this, "内容为空.");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", content);
        // The result code is 1, not Activity.RESULT_OK, so the caller must check for 1 and then
        // read the "data" extra.
        setResult(1, intent);
        finish();
    }
}
