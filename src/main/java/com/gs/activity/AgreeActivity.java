/*
 * Startup screen logic that first downloads a list of key/value configuration entries and copies
 * them into static settings on Constant and CalculateUtils, then asks for the launch ad and
 * decides where to go next. onCreate reads the agrement_dialog flag: while it is true, the config
 * and ad are fetched and an AgreementDialog is shown with the ad data. Once the flag is false, the
 * Mob and JPush SDKs are started first, and the ad result leads straight to SplashActivity or
 * MainActivity. The call order is fixed: getConfigInfo runs first, and initData is called only
 * from its success callback.
 */
package com.gs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;

import butterknife.ButterKnife;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.ConfigCode;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.StringUtil;
import com.gs.beans.CountDownCode;
import com.gs.util.LoadingProgress;
import com.gs.util.SharedPreferencesManage;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;
import com.gs.widget.AgreementDialog;
import com.mob.MobSDK;

import java.util.ArrayList;

/**
 * 欢迎界面
 */
public class AgreeActivity extends Activity {
    /**
     * Activity context captured at construction; the callbacks use it for toasts, intents and the
     * dialog.
     */
    private Context mContext = this;
    private LoadingProgress mLoadding;
    /**
     * Created only on the first-run path, inside the ad callback, and kept as a field so the shown
     * dialog stays referenced after initData returns.
     */
    AgreementDialog agreementDialog;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        mLoadding = new LoadingProgress(this);
        // The flag defaults to true, so an install with no stored value takes the first-run
        // branch. This method does not start the SDKs on that branch.
        if (SharedPreferencesManage.getInstance(mContext).getSPBoolean("agrement_dialog", true)) {
            getConfigInfo(true);
        } else {
            // On later launches, policy consent for Mob and collection consent for JPush are set
            // before JPushInterface.init, so JPush starts with consent already given. The config
            // request follows only after that.
            MobSDK.submitPolicyGrantResult(true);
            JCollectionAuth.setAuth(mContext, true);
            JPushInterface.setDebugMode(true);
            JPushInterface.init(mContext);
            getConfigInfo(false);
        }
    }

    /**
     * Requests the launch ad and picks the next step; isFirst is the same flag that onCreate
     * passed to getConfigInfo.
     */
    private void initData(boolean isFirst) {
        HttpDataModel.getShowAd(new ResponseCallback<CountDownCode>() {
            @Override
            public void onSuccess(CountDownCode countDownCode) {
                // Later launches leave this screen. No ad object, or an empty adImg, goes to
                // MainActivity; otherwise SplashActivity receives the four ad fields as extras.
                // Example: adImg set, jumpType 1, jumpId 5 and countDown 3 give SplashActivity the
                // extras adImg, jumpType=1, jumpId=5 and countDown=3.
                if (!isFirst) {
                    Intent intent = new Intent();
                    if (countDownCode == null || StringUtil.isEmpty(countDownCode.getAdImg())) {
                        startActivity(intent.setClass(mContext, MainActivity.class));
                    } else {
                        intent.putExtra("adImg", countDownCode.getAdImg());
                        intent.putExtra("jumpType", countDownCode.getJumpType());
                        intent.putExtra("jumpId", countDownCode.getJumpId());
                        intent.putExtra("countDown", countDownCode.getCountDown());
                        startActivity(intent.setClass(mContext, SplashActivity.class));
                    }
                    // finish runs on both routes, so this screen is removed from the back stack
                    // and pressing back on the next screen does not return here.
                    finish();
                } else {
                    // On first run a missing ad object still opens the dialog, with adImg null and
                    // the three numbers 0, so the dialog is built even when there is no ad.
                    String adImg = null;
                    int jumpType = 0;
                    long jumpId = 0;
                    int countDown = 0;
                    if (countDownCode != null) {
                        adImg = countDownCode.getAdImg();
                        jumpType = countDownCode.getJumpType();
                        jumpId = countDownCode.getJumpId();
                        countDown = countDownCode.getCountDown();
                    }
                    agreementDialog = new AgreementDialog(mContext, adImg, jumpType, jumpId, countDown);
                    agreementDialog.show();
                }

            }

            @Override
            public void onFailure(String obj) {

                // A failure carrying exactly the identity-verification-failed message is dropped
                // silently. Any other text is shown as a toast, and in both cases the screen stays
                // without navigating.
                if (obj.equals("身份验证失败")) {

                } else {
                    ToastUtils.showToast(mContext, obj);
                }
            }

        });
    }

    /**
     * Fetches the config list and applies each entry by key. It moves on to initData only on
     * success and only for a non-empty list.
     */
    private void getConfigInfo(boolean isFirst) {
        Log.i("MainActiviay", " ====getConfigInfo ==== ");
        JDDataModel.getConfig(new ResponseCallback<ArrayList<ConfigCode>>() {

            @Override
            public void onSuccess(ArrayList<ConfigCode> configCodes) {
                Log.i("MainActiviay", " configCodes  ==== " + configCodes.size());
                // An empty list returns before initData, so neither the ad request nor any
                // navigation happens and this screen stays shown.
                if (configCodes.isEmpty()) {
                    return;
                }
                for (int i = 0; i < configCodes.size(); i++) {
                    ConfigCode configCode = configCodes.get(i);
                    // Every entry is first stored generically through Constant.setConfigValue; the
                    // key checks below also copy chosen values into named static fields. Keys are
                    // compared case-sensitively with equals, so a key that matches no check ends
                    // up only in the generic store.
                    Constant.setConfigValue(configCode.getDomainKey(), configCode.getDomainValue());
                    if (configCode.getDomainKey().equals("Original_Id")) {
                        CalculateUtils.ORIGINAL_ID = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("chat")) {
                        // An empty chat value skips the rest of this entry and leaves any earlier
                        // WECHAT_URL in place, although the generic store above has already taken
                        // the empty value.
                        if (configCode.getDomainValue().isEmpty()) {
                            continue;
                        }
                        CalculateUtils.WECHAT_URL = configCode.getDomainValue();
                        Log.i("MainActiviay", "CalculateUtils.WECHAT_URL ==== " + CalculateUtils.WECHAT_URL);
                    }
                    // Host and image base URLs are overwritten in this loop. Because initData runs
                    // only after the loop ends, anything it starts sees the new values.
                    if (configCode.getDomainKey().equals("qunongcun")) {
                        Constant.URLs.HOST_QU = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("jiuqunongcun")) {
                        Constant.URLs.HOST_97_NONGCUN = configCode.getDomainValue();
                    }

                    if (configCode.getDomainKey().equals("IMAGE_BASE_URL")) {
                        Constant.URLs.BASE_URL_IMG = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("PROXY_INTRODUCE_IMG")) {
                        Constant.PROXY_INTRODUCE_IMG = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("PROXY_SHARE_IMG")) {
                        Constant.PROXY_SHARE_IMG = configCode.getDomainValue();
                    }
                    // Certification prices come in numbered pairs for n = 1, 2 and 3:
                    // CERTIFICATION_PRICEn and its CERTIFICATION_ORIGINAL_PRICEn counterpart. Both
                    // are kept as unparsed strings.
                    if (configCode.getDomainKey().equals("CERTIFICATION_PRICE1")) {
                        Constant.CERTIFICATION_PRICE1 = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("CERTIFICATION_ORIGINAL_PRICE1")) {
                        Constant.CERTIFICATION_ORIGINAL_PRICE1 = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("CERTIFICATION_PRICE2")) {
                        Constant.CERTIFICATION_PRICE2 = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("CERTIFICATION_ORIGINAL_PRICE2")) {
                        Constant.CERTIFICATION_ORIGINAL_PRICE2 = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("CERTIFICATION_PRICE3")) {
                        Constant.CERTIFICATION_PRICE3 = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("CERTIFICATION_ORIGINAL_PRICE3")) {
                        Constant.CERTIFICATION_ORIGINAL_PRICE3 = configCode.getDomainValue();
                    }
                    // Screen-ad tiers are keyed by a number suffix mapped to the ZERO, ONE and TWO
                    // fields: _3 goes to AD_ZERO_*, _5 to AD_ONE_* and _15 to AD_TWO_*. Example:
                    // key SCREEN_AD_PRICE_5 with value 9.9 sets Constant.AD_ONE_PRICE to "9.9".
                    if (configCode.getDomainKey().equals("SCREEN_AD_HOURS_3")) {
                        Constant.AD_ZERO_HOUR = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("SCREEN_AD_PRICE_3")) {
                        Constant.AD_ZERO_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("SCREEN_AD_ORIGINAL_PRICE_3")) {
                        Constant.AD_ZERO_OLD_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("SCREEN_AD_AVERAGE_PRICE_3")) {
                        Constant.AD_ZERO_AVG_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("SCREEN_AD_HOURS_5")) {
                        Constant.AD_ONE_HOUR = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("SCREEN_AD_PRICE_5")) {
                        Constant.AD_ONE_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("SCREEN_AD_ORIGINAL_PRICE_5")) {
                        Constant.AD_ONE_OLD_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("SCREEN_AD_AVERAGE_PRICE_5")) {
                        Constant.AD_ONE_AVG_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("SCREEN_AD_HOURS_15")) {
                        Constant.AD_TWO_HOUR = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("SCREEN_AD_PRICE_15")) {
                        Constant.AD_TWO_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("SCREEN_AD_ORIGINAL_PRICE_15")) {
                        Constant.AD_TWO_OLD_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("SCREEN_AD_AVERAGE_PRICE_15")) {
                        Constant.AD_TWO_AVG_PRICE = configCode.getDomainValue();
                    }
                    // The count is parsed to int only when the value is non-empty, so an empty
                    // value keeps the previous ONCE_AD_COUNT; ONCE_TOP_COUNT below follows the
                    // same rule.
                    if (configCode.getDomainKey().equals("ONCE_AD_COUNT")) {
                        if (!StringUtil.isEmpty(configCode.getDomainValue())) {
                            Constant.ONCE_AD_COUNT = Integer.parseInt(configCode.getDomainValue());
                        }
                    }
                    if (configCode.getDomainKey().equals("ONCE_TOP_COUNT")) {
                        if (!StringUtil.isEmpty(configCode.getDomainValue())) {
                            Constant.ONCE_TOP_COUNT = Integer.parseInt(configCode.getDomainValue());
                        }
                    }
                    // PROXY_DETAIL is matched twice. Here it sets Constant.PROXY_DETAIL only when
                    // non-empty; further down it sets CalculateUtils.sProxyDefalt whether empty or
                    // not.
                    if (configCode.getDomainKey().equals("PROXY_DETAIL")) {
                        if (!StringUtil.isEmpty(configCode.getDomainValue())) {
                            Constant.PROXY_DETAIL = configCode.getDomainValue();
                        }
                    }
                    // Member and proxy prices and explanations are copied as raw strings, with no
                    // parsing and no empty check, so an empty value overwrites the field.
                    if (configCode.getDomainKey().equals("ONE_MEMBER_PRICE")) {
                        Constant.ONE_MEMBER_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("TWO_MEMBER_PRICE")) {
                        Constant.TWO_MEMBER_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("THREE_MEMBER_PRICE")) {
                        Constant.THREE_MEMBER_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("PROXY_PROPORTION")) {
                        Constant.PROXY_PROPORTION = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("ONE_PROXY_PRICE")) {
                        Constant.ONE_PROXY_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("TWO_PROXY_PRICE")) {
                        Constant.TWO_PROXY_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("THERE_PROXY_PRICE")) {
                        Constant.THERE_PROXY_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("MEMBER_EXPLAIN")) {
                        Constant.MEMBER_EXPLAIN = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("ONE_MEMBER_ORIGINAL_PRICE")) {
                        Constant.ONE_MEMBER_ORIGINAL_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("TWO_MEMBER_ORIGINAL_PRICE")) {
                        Constant.TWO_MEMBER_ORIGINAL_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("THREE_MEMBER_ORIGINAL_PRICE")) {
                        Constant.THREE_MEMBER_ORIGINAL_PRICE = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("PROXY_DETAIL_EXPLAIN")) {
                        Constant.PROXY_DETAIL_EXPLAIN = configCode.getDomainValue();
                    }
                    // The customer phone and about-us text are stored on CalculateUtils rather
                    // than Constant, like the detail and discount values further down.
                    if (configCode.getDomainKey().equals("Customer_Phone")) {
                        CalculateUtils.coustomPhone = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("About_Us")) {
                        CalculateUtils.sAboutUSContent = configCode.getDomainValue();
                    }
                    // A miniprogramType that fails to parse is logged and ignored, so
                    // mMiniprogramType keeps whatever value it had before.
                    if (configCode.getDomainKey().equals("miniprogramType")) {
                        try {
                            CalculateUtils.mMiniprogramType = Integer.parseInt(configCode.getDomainValue());
                        } catch (NumberFormatException e) {
                            Log.i("MainActiviay", "miniprogramType ==== " + configCode.getDomainValue());
                        }
                    }
                    if (configCode.getDomainKey().equals("PROXY_DETAIL")) {
                        CalculateUtils.sProxyDefalt = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("BUYER_ORDER_DETAIL")) {
                        CalculateUtils.sBuyerOrderDefalt = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("ORDER_DETAIL")) {
                        CalculateUtils.sConfigValue = configCode.getDomainValue();
                    }
                    // Here any parse failure, such as an empty string, resets MEMBER_PAY_PROCESS
                    // to 0 instead of keeping the old value; miniprogramType above keeps its old
                    // value instead.
                    if (configCode.getDomainKey().equals("MEMBER_PAY_PROCESS")) {
                        try {
                            Constant.MEMBER_PAY_PROCESS = Integer.parseInt(configCode.getDomainValue());
                        } catch (Exception e) {
                            Constant.MEMBER_PAY_PROCESS = 0;
                        }
                    }
                    if (configCode.getDomainKey().equals("AD_DISCOUNT")) {
                        CalculateUtils.sAD_DISCOUNT = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("TOP_DISCOUNT")) {
                        CalculateUtils.sTOp_DISCOUNT = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("AD_EXPLAIN")) {
                        CalculateUtils.sHomeADExplain = configCode.getDomainValue();
                    }
                    if (configCode.getDomainKey().equals("TOP_EXPLAIN")) {
                        CalculateUtils.sTopExplain = configCode.getDomainValue();
                    }
                    // Both day limits are stored as strings; only MAX_TOP_DAY_NUM is logged.
                    if (configCode.getDomainKey().equals("MAX_TOP_DAY_NUM")) {
                        CalculateUtils.sMaxTopDayNum = configCode.getDomainValue();
                        Log.i("MainActivityy", "CalculateUtils.sMaxTopDayNum == " + CalculateUtils.sMaxTopDayNum);
                    }
                    if (configCode.getDomainKey().equals("MAX_AD_DAY_NUM")) {
                        CalculateUtils.sMaxAdDayNum = configCode.getDomainValue();
                    }

                }
                // Called once, after the whole list has been applied, so the ad step and the
                // screens it opens see the final static values.
                initData(isFirst);

            }

            @Override
            public void onFailure(String obj) {
                // A config failure shows a toast prefixed with the config-info label. initData is
                // not called, so no ad request or navigation follows.
                ToastUtils.showToast(mContext, "配置信息:" + obj);
            }

        });
    }
}
