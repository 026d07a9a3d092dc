/*
 * Shows a web page in a WebView inside this screen. JavaScript and DOM storage are on, and the
 * wide viewport with overview mode makes pages fit the screen width. The chrome client copies each
 * page title into the action bar. The hardware back key walks the WebView history before it closes
 * the screen, and onDestroy detaches and destroys the WebView.
 */
package com.gs.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.gs.base.BaseActivity;
import com.renvalor.nc.R;

/**
 * Shows an article page (agreements, rules, instructions) whose full address arrives in the
 * "url" extra. The title bar shows the page's own title.
 */
public class JDWebActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBackImg;
    private TextView mTitleTv;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdweb);
        mBackImg = (ImageView) findViewById(R.id.actionbar_img_left);
        mTitleTv = (TextView) findViewById(R.id.actionbar_tv_title);
        mWebView = (WebView) findViewById(R.id.jdweb_webview);
        mBackImg.setOnClickListener(this);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this page instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty title keeps whatever the bar showed before, so a page without a title
                // does not blank it.
                if (!TextUtils.isEmpty(title)) {
                    mTitleTv.setText(title);
                }
            }
        });

        String url = getIntent().getStringExtra("url");
        // Without a url nothing is loaded and the screen stays blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        // The action-bar arrow closes the screen at once and skips the page history that
        // onBackPressed steps through.
        if (v.getId() == R.id.actionbar_img_left) {
            finish();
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
            // The WebView is removed from its parent first, so it is no longer in the view tree
            // when destroy runs; the field is then nulled so onBackPressed skips it.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
