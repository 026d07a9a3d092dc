/*
 * Reads the ad image, target and countdown from the launching intent, shows the image, and ticks
 * down once per second on a main-thread handler until the count reaches zero. Every exit goes
 * through goMain or leave: the countdown ending, skip, back, or a tap on the image. Both set
 * mLeaving and remove the pending tick before any screen starts, so only the first exit takes
 * effect. A circle-post target is asynchronous: the post is fetched first, and only the fetch
 * callback starts the next screen and finishes this one.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.beans.FriendCircleContentCode;
import com.gs.util.UILUtils;
import com.gs.utils.HttpDataModel;

/**
 * Opening-screen ad shown after the launcher when the server has one. The image fills the screen
 * for "countDown" seconds with a skip button that counts down; then MainActivity opens. Tapping
 * the image opens the ad's target, chosen by "jumpType" the way ScreenAdAddActivity stores it:
 * 1 product ("jumpId" = product id), 2 circle post ("jumpId" = post id), 3 opening-screen ads,
 * 4 membership, 5 agent programme. The target pages get jumpType 1, which makes their back
 * button open MainActivity.
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of the "jumpType" extra that openAd switches on; any other value, including the
     * default 0 when the extra is absent, makes a tap do nothing.
     */
    private static final int JUMP_PRODUCT = 1;
    private static final int JUMP_CIRCLE = 2;
    private static final int JUMP_SCREEN_AD = 3;
    private static final int JUMP_VIP = 4;
    private static final int JUMP_PROXY = 5;
    /**
     * Seconds shown when the server sends no usable countdown.
     */
    private static final int DEFAULT_COUNT_DOWN = 3;

    private ImageView mAdImg;
    private TextView mSkipTv;

    private int mJumpType;
    /**
     * Read straight from the intent; an absent extra gives 0, which fails the "id > 0" checks for
     * product and circle targets.
     */
    private long mJumpId;
    /**
     * Remaining seconds. The tick decrements before it redraws, so starting at 3 the label reads
     * 3, then 2, then 1, and the home screen opens on the third tick, about three seconds in.
     */
    private int mCountDown;
    /**
     * Set once this screen has moved on, so the countdown, the skip button and a tap on the image
     * cannot each open another screen.
     */
    private boolean mLeaving;

    /**
     * Bound to the main looper so the tick runs on the UI thread and may touch the skip label
     * directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself only while time remains; once the count hits 0 it hands over to goMain
     * and posts nothing further.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mCountDown--;
            if (mCountDown <= 0) {
                goMain();
                return;
            }
            showCountDown();
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_ad);
        mAdImg = (ImageView) findViewById(R.id.splash_ad_iv);
        mSkipTv = (TextView) findViewById(R.id.splash_skip_tv);
        mAdImg.setOnClickListener(this);
        mSkipTv.setOnClickListener(this);

        Intent intent = getIntent();
        String adImg = intent.getStringExtra("adImg");
        mJumpType = intent.getIntExtra("jumpType", 0);
        mJumpId = intent.getLongExtra("jumpId", 0);
        mCountDown = intent.getIntExtra("countDown", DEFAULT_COUNT_DOWN);
        // Zero or negative values from the intent fall back to the default, so the screen never
        // leaves instantly.
        if (mCountDown <= 0) {
            mCountDown = DEFAULT_COUNT_DOWN;
        }
        // The image path is relative to the image host, like every uploaded picture.
        UILUtils.displayImage(adImg, mAdImg, UILUtils.SHOW_1);
        showCountDown();
        // The first tick waits a full second because the starting number is already on the label.
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * The ad covers the whole screen, status bar included.
     */
    @Override
    protected void setStatusBar() {
    }

    private void showCountDown() {
        // E.g. with 2 seconds left the label reads "跳过 2".
        mSkipTv.setText("跳过 " + mCountDown);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_skip_tv:
                goMain();
                break;
            case R.id.splash_ad_iv:
                openAd();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the ad; like skip, it opens the home screen.
        goMain();
    }

    @Override
    protected void onDestroy() {
        // Stops a queued tick from running goMain after this screen is destroyed.
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }

    private void goMain() {
        // The tick, the skip button and back may all reach here; only the first call navigates.
        if (mLeaving) {
            return;
        }
        mLeaving = true;
        mHandler.removeCallbacks(mTick);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Ads without a target (or with an unknown type) do nothing on tap; the countdown goes on.
     */
    private void openAd() {
        if (mLeaving) {
            return;
        }
        Intent intent = new Intent();
        switch (mJumpType) {
            case JUMP_PRODUCT:
                // A product ad without a positive id is ignored, and the countdown keeps running.
                if (mJumpId <= 0) {
                    return;
                }
                // Marks the screen as leaving before anything starts, so a tick arriving in
                // between cannot also open MainActivity.
                leave();
                // The product page has no way back to the home screen of its own, so the home
                // screen goes underneath it.
                startActivity(new Intent(this, MainActivity.class));
                intent.setClass(this, ProductDetailsActivity.class);
                intent.putExtra("ProductID", String.valueOf(mJumpId));
                startActivity(intent);
                finish();
                break;
            case JUMP_CIRCLE:
                if (mJumpId <= 0) {
                    return;
                }
                // The countdown is stopped while the post loads, so this screen stays up until the
                // fetch answers either way.
                leave();
                openCirclePost();
                break;
            case JUMP_SCREEN_AD:
                // This target needs no id, so it opens regardless of mJumpId.
                leave();
                intent.putExtra("jumpType", 1);
                startActivity(intent.setClass(this, AdActivity.class));
                finish();
                break;
            case JUMP_VIP:
                leave();
                intent.putExtra("jumpType", 1);
                // Members see their membership page, everyone else the tier chooser.
                if (User.getUser().getVip() >= 1 && User.getUser().getVip() <= 3) {
                    intent.setClass(this, VipDetailActivity.class);
                } else {
                    intent.putExtra("defaultSelectTier", 1);
                    intent.setClass(this, VipImageActivity.class);
                }
                startActivity(intent);
                finish();
                break;
            case JUMP_PROXY:
                leave();
                intent.putExtra("jumpType", 1);
                // Only an mProxy of exactly 1 opens the agent page; every other value opens the
                // programme's image page.
                if (User.getUser().getmProxy() == 1) {
                    intent.setClass(this, AgentActivity.class);
                } else {
                    intent.setClass(this, AgentImageActivity.class);
                }
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Unlike goMain, this only stops the countdown and blocks further exits; each caller starts
     * its own target and finishes.
     */
    private void leave() {
        mLeaving = true;
        mHandler.removeCallbacks(mTick);
    }

    /**
     * The post page needs the whole post, so it is fetched first; when that fails the home screen
     * opens instead.
     */
    private void openCirclePost() {
        HttpDataModel.friendMsgDetail(mJumpId, new ResponseCallback<FriendCircleContentCode>() {
            @Override
            public void onSuccess(FriendCircleContentCode friendCircleContentCode) {
                if (friendCircleContentCode == null) {
                    openMainAfterFailure();
                    return;
                }
                // The detail screen reads this static field when it starts, so it must be set
                // before startActivity; 0 is the value the feed adapter uses when a post is not
                // from a public feed by someone else.
                FriendCircleDetailActivity.type = 0;
                Intent intent = new Intent(SplashActivity.this, FriendCircleDetailActivity.class);
                intent.putExtra("friendCircleContentCode", friendCircleContentCode);
                intent.putExtra("jumpType", 1);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String error) {
                openMainAfterFailure();
            }
        });
    }

    /**
     * Handles both a null post and a failed request. mLeaving is already set, so the countdown
     * cannot also open the home screen.
     */
    private void openMainAfterFailure() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }
}
