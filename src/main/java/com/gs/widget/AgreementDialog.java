/*
 * Consent dialog that shows the agreement text with two clickable ranges; each range fetches an
 * article URL and opens it in JDWebActivity. Agreeing grants consent to the Mob and JPush SDKs,
 * initialises JPush, and stores "agrement_dialog" as false. It then starts SplashActivity with the
 * ad extras passed to the constructor, or MainActivity if there is no ad image, and finishes the
 * host. Disagreeing closes the dialog and finishes the host. Closing is done through doDismiss;
 * the overridden dismiss only sets isDismissing. onClick casts mContext to Activity, so the dialog
 * must be built with an Activity.
 */
package com.gs.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.go.chatlib.R;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.WebCode;
import com.renvalor.utils.StringUtil;
import com.gs.activity.JDWebActivity;
import com.gs.activity.MainActivity;
import com.gs.activity.SplashActivity;
import com.gs.util.SharedPreferencesManage;
import com.gs.util.ToastUtils;
import com.mob.MobSDK;

import java.util.List;

public class AgreementDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View mReasonView;
    private Button agreebtn, disagreebtn;
    private TextView agreementContent;
    private boolean isDismissing;
    /**
     * These four values are only forwarded as SplashActivity extras, and only when adImg is
     * non-empty.
     */
    private String adImg = null;
    private int jumpType = 0;
    private long jumpId = 0;
    private int countDown = 0;


    public AgreementDialog(Context context, String adImg, int jumpType, long jumpId, int countDown) {
        super(context, R.style.myDialogTheme);
        this.mContext = context;
        this.adImg = adImg;
        this.jumpType = jumpType;
        this.jumpId = jumpId;
        this.countDown = countDown;
        initView();
    }

    private void initView() {
        View rootView = View.inflate(mContext, com.renvalor.nc.R.layout.agreement_dialog, null);
        mReasonView = rootView;
        // The agreement text view is filled with the clickable text in agreementListener, which
        // runs before setContentView.
        agreementContent = rootView.findViewById(com.renvalor.nc.R.id.agreement_content);
        agreebtn = rootView.findViewById(com.renvalor.nc.R.id.agree_btn);
        agreebtn.setOnClickListener(this);
        disagreebtn = rootView.findViewById(com.renvalor.nc.R.id.disagree_btn);
        disagreebtn.setOnClickListener(this);
        agreementListener();
        setContentView(rootView);
    }

    @Override
    public void show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
            return;
        }

        super.show();
    }

    @Override
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mReasonView.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }

        if (isDismissing) {
            return;
        }

        isDismissing = true;
    }

    public void doDismiss() {
        super.dismiss();
        isDismissing = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if the dialog was created with a non-Activity
        // context.
        Activity activity = (Activity) mContext;
        switch (v.getId()) {
            case com.renvalor.nc.R.id.agree_btn://点击同意后，初始化第三方 SDK
                // The consent grants to both SDKs are made before JPushInterface.init is called.
                MobSDK.submitPolicyGrantResult(true);

                JCollectionAuth.setAuth(mContext,true);

                // 开启调试日志
                JPushInterface.setDebugMode(true);
                JPushInterface.init(mContext);

                // The key is spelled "agrement_dialog", and anything that reads this flag must use
                // the same spelling.
                SharedPreferencesManage.getInstance(mContext).putSPBoolean("agrement_dialog", false);
                doDismiss();
                // A non-empty adImg sends the user through SplashActivity with all four ad values;
                // otherwise MainActivity starts with no extras.
                if (!StringUtil.isEmpty(adImg)) {
                    Intent it = new Intent(mContext, SplashActivity.class);
                    it.putExtra("adImg", adImg);
                    it.putExtra("jumpType", jumpType);
                    it.putExtra("jumpId", jumpId);
                    it.putExtra("countDown", countDown);
                    mContext.startActivity(it);
                } else {
                    Intent it = new Intent(mContext, MainActivity.class);
                    mContext.startActivity(it);
                }
                activity.finish();
                // 无 break，继续执行下面的关闭逻辑
            case com.renvalor.nc.R.id.disagree_btn:
                // Disagree closes the dialog and finishes the host without starting another
                // activity.
                doDismiss();
                activity.finish();
                break;

        }
    }

    /**
     * 获取对应类型文章的网址并在网页中打开
     */
    public void getJDArticleType(final Context context, Constant.GCArticleType type) {

        // The callback uses the context argument to build the Intent but mContext to start it;
        // here both calls pass mContext.
        JDDataModel.fetchArticles(type, new ResponseCallback<List<WebCode>>() {
            @Override
            public void onSuccess(List<WebCode> webCodes) {
                // An empty list is silently ignored, and only the first entry is opened.
                if (webCodes.isEmpty())
                    return;
                WebCode webCode = webCodes.get(0);
                Log.i("BaseActivity", "url === " + Constant.URLs.BASE_URL_IMG + webCode.getWebUrl());
                Intent intent = new Intent(context, JDWebActivity.class);
                // The page URL is BASE_URL_IMG followed by the entry's web URL.
                intent.putExtra("url", Constant.URLs.BASE_URL_IMG + webCode.getWebUrl());
                mContext.startActivity(intent);
            }

            @Override
            public void onFailure(String error) {
                // A fetch failure is shown to the user as a toast with the returned error text.
                ToastUtils.showToast(mContext, error);
            }
        });
    }

    private void agreementListener() {
        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        String info = "亲，感谢您对趣批发一直以来的信任!我们依据最新的监管要求更新了《用户协议》《隐私政策》（点击了解详情），特向您说明如下：\n" +
                "1、为向您提供交易相关基本功能，我们会收集、使用必要的信息；\n" +
                "2、基于您的明示授权我们可能会获取设备号信息（保障您的账号与交易安全）等信息，您有权拒绝或取消授权；\n" +
                "3、我们会采取业界先进的安全措施保护您的信息安全；\n" +
                "4、未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；\n" +
                "5、您可以查询，更正、删除您的个人信息，我们也提供账户注销的渠道。";
        spBuilder.append(info);
        ClickableSpan clickableSpan_user = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_REGISTER);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Both links are drawn red and underlined; the shadow is cleared after the default
                // link styling is applied.
                ds.setColor(Color.parseColor("#ff0000"));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        };
        ClickableSpan clickableSpan_private = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff0000"));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }

            @Override
            public void onClick(@NonNull View widget) {
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_USERPRICAVY);
            }
        };
        // The spans use fixed character offsets into info: 31 to 36 for the first link and 36 to
        // 43 for the second, so editing the text before them moves the links.
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at a span's end joins that span.
        spBuilder.setSpan(clickableSpan_user, 31, 36, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spBuilder.setSpan(clickableSpan_private, 36, 43, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight stops a tapped link from keeping a colored background.
        agreementContent.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        agreementContent.setText(spBuilder);
        // Without LinkMovementMethod, the ClickableSpan onClick handlers would not receive taps.
        agreementContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

}
