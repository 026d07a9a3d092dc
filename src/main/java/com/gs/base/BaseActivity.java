/*
 * Gives every subclass screen shared behaviour. Each setContentView override runs the status bar
 * hook. onCreate prepares the permission checker. The remaining helpers run a check, a fetch or a
 * dialog, and their callbacks start other screens. getJDArticleType hands its results back with
 * runOnUiThread before it starts a screen or shows a toast.
 */
package com.gs.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.go.chatlib.util.PermissionsChecker;
import com.go.chatlib.util.StatusBarUtil;
import com.gs.activity.JDWebActivity;
import com.gs.activity.LoginActivity;
import com.gs.activity.ValidateRealNameActivity;
import com.gs.util.ToastUtils;
import com.gs.widget.RealNameDialog;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.WebCode;
import com.renvalor.nc.R;
import com.renvalor.utils.Checker;

import java.util.List;

/**
 * Parent of the app's screens: status bar styling, the login / real-name gate run before order
 * lists and publishing, article pages, dialing and the permission-denied dialog.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Result of {@link #Operatingjudgment}: onFinished when every check passed, onFailed otherwise.
     */
    public interface OnCheckListener {
        void onFinished();

        void onFailed();
    }

    /**
     * Null until onCreate has run, so a subclass can use it only after calling super.onCreate.
     */
    public PermissionsChecker mPermissionsChecker; // 权限检测器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissionsChecker = new PermissionsChecker(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Both overrides call the hook after the layout is set, so a subclass styles its status
        // bar without a call of its own.
        setStatusBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setStatusBar();
    }

    /**
     * Runs right after setContentView. The default colours the status bar with the primary
     * colour; screens whose header image runs under the status bar override it.
     */
    protected void setStatusBar() {
        // ContextCompat.getColor resolves the colour resource on every API level without a theme
        // argument.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
    }

    /**
     * The gate before order lists and publishing. The user must be logged in, and when
     * checkRealName is true also real-name verified. Only a passed check reports onFinished.
     * Without a login the login screen opens; without the verification the real-name dialog
     * offers the verification screen. Both report onFailed.
     */
    public void Operatingjudgment(final Context context, boolean checkRealName, final OnCheckListener onCheckListener) {
        // Checker.checkUser reports the outcome, and which check failed, through this callback.
        // Code after the call does not wait for it.
        Checker.checkUser(checkRealName, new Checker.OnCheckResult() {
            @Override
            public void onResult(boolean checkSuccess, Checker.CheckType checkType) {
                if (checkSuccess) {
                    if (onCheckListener != null) {
                        onCheckListener.onFinished();
                    }
                    // Returning here keeps a passed check from also reporting onFailed.
                    return;
                }
                // Any other check type shows nothing but still reports onFailed below.
                switch (checkType) {
                    case CHECK_TYPE_USER_LOGIN:
                        startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case CHECK_TYPE_USER_REAL_NAME:
                        showRealNameDialog(context);
                        break;
                    default:
                        break;
                }
                // onFailed runs right after the login screen or the dialog is started, not after
                // the user is done there.
                if (onCheckListener != null) {
                    onCheckListener.onFailed();
                }
            }
        });
    }

    private void showRealNameDialog(final Context context) {
        final RealNameDialog realNameDialog = new RealNameDialog(context);
        realNameDialog.setOnRealListener(new RealNameDialog.RealNameListener() {
            @Override
            public void onComfirm() {
                // Confirm does not close the dialog by itself.
                realNameDialog.doDismiss();
                // The dialog is dismissed first so it does not stay behind the verification
                // screen.
                startActivity(new Intent(context, ValidateRealNameActivity.class));
            }
        });
        realNameDialog.show();
    }

    /**
     * Device id sent with login, registration and code requests.
     */
    public String getPhoneSign() {
        // Read from the content resolver on every call; nothing is cached.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Fetches the article of the given type and opens the first one in JDWebActivity. An empty
     * list opens nothing; a failure is shown as a toast.
     */
    public void getJDArticleType(final Context context, Constant.GCArticleType articleType) {
        JDDataModel.fetchArticles(articleType, new ResponseCallback<List<WebCode>>() {
            @Override
            public void onSuccess(List<WebCode> webCodes) {
                // A null or empty result returns without a toast, so the user sees no reaction.
                if (webCodes == null || webCodes.isEmpty()) {
                    return;
                }
                // Only the first article is used; any others in the list are ignored.
                final WebCode webCode = webCodes.get(0);
                // The callback may not run on the UI thread, so the screen is started through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("BaseActivity", "url === " + Constant.URLs.BASE_URL_IMG + webCode.getWebUrl());
                        Intent intent = new Intent(context, JDWebActivity.class);
                        // The full URL is the image base URL followed by the article's relative
                        // web URL, sent under the extra key "url".
                        intent.putExtra("url", Constant.URLs.BASE_URL_IMG + webCode.getWebUrl());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The toast is shown with this activity, not the context passed in.
                        ToastUtils.showToast(BaseActivity.this, error);
                    }
                });
            }
        });
    }

    /**
     * Opens the dialer with the number filled in; the user still places the call.
     */
    public void callPhone(String phone) {
        // ACTION_DIAL needs no call permission, since the user places the call. A null phone
        // becomes "tel:null" through string concatenation.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Shown after a permission was refused: explains it and offers the app's settings page.
     *
     * @param isFinish true closes this screen when the user declines
     */
    public void showPermissionDialog(final Context context, final boolean isFinish) {
        // Because the dialog cannot be cancelled, back and outside taps do nothing and the user
        // must pick one of the two buttons.
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("缺少必要权限，请在设置中打开所需权限后再试")
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // finish() always closes this activity, even when the dialog was built
                        // with another context.
                        if (isFinish) {
                            finish();
                        }
                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The package URI opens this app's own details page in the system
                        // settings. This screen stays open underneath, so it is still there when
                        // the user comes back.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        startActivity(intent);
                    }
                })
                .show();
    }
}
