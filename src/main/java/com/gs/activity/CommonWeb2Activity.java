/*
 * Shows a single web page whose address and bar title come from intent extras set by start(). Back
 * navigation, from the bar arrow or the system key, walks the page's own history first and closes
 * the screen only when none is left. onDestroy takes the view it built out of the frame and
 * destroys it.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.nc.R;
import com.gs.base.BaseActivity;

/**
 * A web page under a title bar with a fixed title, for pages such as the market quotations.
 * Open it with start(context, url, title). The WebView is created here and placed in the
 * fl_layout frame, so it can be taken down completely when the screen closes.
 */
public class CommonWeb2Activity extends BaseActivity {

    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    /**
     * The title id comes from the chat library's R class, and ButterKnife fails at bind time if
     * the layout has no view with that id.
     */
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private WebView mWebView;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWeb2Activity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web2);
        ButterKnife.bind(this);
        actionbarTvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));

        // Built with the application context, so the WebView holds no reference to this activity.
        mWebView = new WebView(getApplicationContext());
        flLayout.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        // Script, DOM storage, a wide viewport and overview mode let script-driven pages run and
        // fit their width to the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this page instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty address leaves a blank page instead of loading nothing.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @OnClick(R.id.actionbar_img_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The view is taken out of the frame before destroy, and the field is set to null so
            // late back presses skip it.
            flLayout.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
