/*
 * Shows one image on its own screen. initView reads the "imgUrl" extra, prefixes it with
 * Constant.URLs.BASE_URL_IMG and loads the result into iv_image with Glide; tapping the back image
 * finishes the activity.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.go.chatlib.util.StatusBarUtil;
import com.renvalor.core.Constant;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.base.BaseActivity;

public class ImagePreviewActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        String imgUrl = intent.getStringExtra("imgUrl");
        // An empty or missing extra loads nothing and leaves the view blank; a value such as
        // a/b.jpg is loaded from BASE_URL_IMG followed by a/b.jpg.
        if (!StringUtil.isEmpty(imgUrl)) {
            String urlIm = Constant.URLs.BASE_URL_IMG + imgUrl;
            Glide.with(ImagePreviewActivity.this).load(urlIm).into(iv_image);
        }
    }

    @OnClick(R.id.actionbar_img_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(ImagePreviewActivity.this, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
