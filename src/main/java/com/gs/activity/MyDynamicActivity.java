/*
 * Shows a user's profile card above a two-tab pager and lets the viewer follow, chat, open the
 * user's shop or share the card through WeChat. onCreate takes the user id from the logged-in User
 * when the intent extra "type" is 0 or missing, and otherwise from the "userId" extra. It then
 * runs initView and initControls, and the id decides whether getUserDetail loads the profile or
 * initUnknownUserView shows placeholders. userName and imgAvatarUrl stay null until getUserDetail
 * succeeds, and the share dialog callbacks read them. Sharing either sends a mini-program card
 * with a downloaded, rescaled avatar thumbnail, or posts a web page through ShareSDK.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.BusinessInfo;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.StringUtil;
import com.gs.util.ToastUtils;
import com.gs.base.BaseActivity;
import com.gs.base.BaseFragmentPager;
import com.gs.beans.FriendUserDetail;
import com.gs.fragment.MyFocusPersonFragment;
import com.gs.fragment.MyNynamicFragment;
import com.gs.util.LoadingProgress;
import com.gs.utils.HttpDataModel;
import com.gs.utils.Utils;
import com.gs.widget.CircleImageView;
import com.gs.widget.ShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyDynamicActivity extends BaseActivity {
    @BindView(R.id.actionbar_tv_right)
    TextView mActionBarTvRight;
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.tv_mjd)
    TextView tv_mjd;
    @BindView(R.id.tv_bao)
    TextView tv_bao;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.tv_personal_type)
    TextView tv_personal_type;

    @BindView(R.id.tv_position)
    TextView tv_position;

    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.txt_content)
    TextView txtContent;

    /**
     * Assigned in onCreate before initView runs, because initView passes it to the ShareDialog
     * constructor.
     */
    private Context mContext;
    /**
     * Square avatar size: 44dp converted to pixels in initView and used as the Glide override
     * width and height.
     */
    private int mAvatarSize;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;

    @BindView(R.id.txt_goshop)
    TextView txt_goshop;
    @BindView(R.id.tv_line_shop)
    TextView tv_line_shop;
    @BindView(R.id.txt_focus)
    TextView txt_focus;
    @BindView(R.id.txt_talk)
    TextView txt_talk;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.txt_edit)
    TextView txt_edit;
    /**
     * The value "0" marks a user with no profile to load. Comparing it with the logged-in user's
     * id as a string detects the viewer's own page, and the follow action parses it as a long.
     */
    public String userId;
    /**
     * 0, also the default when the extra is absent, means the page shows the logged-in user.
     */
    private int type;
    private LoadingProgress mLoading;
    private BaseFragmentPager basepager;
    private TabLayout mTabLayout;
    /**
     * Cleared and refilled in initControls; its order must match the title array handed to the
     * same pager.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private String[] mTitleNames;
    private ViewPager mViewPager;
    private ShareDialog mShareDialog;
    /**
     * Set only by a successful getUserDetail and used as the description of both share kinds.
     */
    private String userName;
    /**
     * Relative image path without Constant.URLs.BASE_URL_IMG; getThumb adds that prefix itself.
     */
    private String imgAvatarUrl;
    /**
     * Read only by initUnknownUserView, where no server name is available.
     */
    private String intentUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydynamic);
        ButterKnife.bind(this);
        // A missing extra gives 0, so a plain launch opens the logged-in user's own page.
        type=getIntent().getIntExtra("type",0);
        if (type==0){
            userId= User.getUser().getUserId();


        }else {
            userId=getIntent().getStringExtra("userId");
            intentUserName = getIntent().getStringExtra("userName");
        }
        mLoading = new LoadingProgress(this);
        mContext = this;
        initView();
        initControls();
        // The id "0" skips the network request entirely and shows placeholder labels instead.
        if (!userId.equals("0")){
            getUserDetail();
        }else{
            initUnknownUserView();
        }


    }

    /**
     * Shows placeholder identity and position labels, and hides every badge plus the follow, chat,
     * shop and share actions, so nothing can act on the id "0".
     */
    private void initUnknownUserView() {
        if (intentUserName != null) {
            txtUserName.setText(intentUserName);
        }
        //未知用户:未知类型
        //没有位置信息,关注和聊天信息
        tv_personal_type.setText("未知身份");
        tv_position.setText("未知职务");
        tv_position.setVisibility(View.VISIBLE);
        tv_personal_type.setVisibility(View.VISIBLE);
        txt_focus.setVisibility(View.GONE);
        txt_talk.setVisibility(View.GONE);
        tv_line.setVisibility(View.GONE);
        mActionBarTvRight.setVisibility(View.GONE);
        txt_goshop.setVisibility(View.GONE);
        tv_line_shop.setVisibility(View.GONE);
        realName.setVisibility(View.GONE);
        companyTv.setVisibility(View.GONE);
        tv_mjd.setVisibility(View.GONE);
        tv_bao.setVisibility(View.GONE);
        tv_vip.setVisibility(View.GONE);
    }

    /**
     * Sets the title, the share button and the Glide options later used for the avatar. It also
     * chooses which action buttons show: the edit link only on one's own page, and follow and chat
     * only for other known users.
     */
    private void initView() {
        mTitle.setText("动态");
        mActionBarTvRight.setVisibility(View.VISIBLE);
        mActionBarTvRight.setText("分享名片");
        mRequestOptions = new RequestOptions().centerCrop();
        mAvatarSize = Utils.dp2px(44);
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        mShareDialog = new ShareDialog(mContext);
        mShareDialog.setShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void wechatFriend() {
                // The mini-program card also carries the avatar path for its thumbnail; the
                // web-page share uses only the bundled logo.
                shareWxMiniProgramFriendCircle("农友圈用户", userName, userId, imgAvatarUrl);
                mShareDialog.dismiss();
            }

            @Override
            public void wechatCircle() {
                shareWechat("农友圈用户", userName, userId);
                mShareDialog.dismiss();
            }

            @Override
            public void saveImg() {

            }
        });
        // Appending "" turns the logged-in id into a string so it can be compared with userId,
        // which may have come from the intent.
        if (userId.equals(User.getUser().getUserId() + "")) {
            txt_focus.setVisibility(View.GONE);
            txt_talk.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
            txt_edit.setVisibility(View.VISIBLE);

        } else {
            if (!userId.equals("0")){
                txt_focus.setVisibility(View.VISIBLE);
                txt_talk.setVisibility(View.VISIBLE);
                tv_line.setVisibility(View.VISIBLE);
            }else {
                txt_focus.setVisibility(View.GONE);
                txt_talk.setVisibility(View.GONE);
                tv_line.setVisibility(View.GONE);
                // Hiding the share button here matches initUnknownUserView, so the id "0" is never
                // shared.
                mActionBarTvRight.setVisibility(View.GONE);
            }
            txt_edit.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the pager from two fragments and the R.array.mydynamic titles, which
     * BaseFragmentPager receives in parallel and so must keep the same order.
     */
    private void initControls() {
        mViewPager = (ViewPager) findViewById(R.id.investment_vp);
        mTabLayout = (TabLayout) findViewById(R.id.investment_tl);
        mFragmentList.clear();
        mTitleNames = getResources().getStringArray(R.array.mydynamic);
        mFragmentList.add(MyNynamicFragment.getInstant());
        mFragmentList.add(MyFocusPersonFragment.getInstant());
        basepager = new BaseFragmentPager(getSupportFragmentManager(), mFragmentList, mTitleNames);
        mViewPager.setAdapter(basepager);
        mViewPager.setCurrentItem(0);
        // The limit equals the page count, so both tab fragments stay alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mTabLayout.setupWithViewPager(mViewPager);


        // Lets the introduction text scroll inside its own view instead of being cut off when it
        // is long.
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    /**
     * Dispatches every bound click. Follow and chat are only visible for other known users, so
     * Long.parseLong is never reached for the id "0".
     */
    @OnClick({R.id.actionbar_img_left, R.id.txt_edit, R.id.actionbar_tv_right, R.id.txt_focus, R.id.txt_talk, R.id.txt_goshop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.actionbar_tv_right:
                mShareDialog.show();
                break;
            case R.id.txt_goshop:
                getUserInfo();
                break;
            case R.id.txt_focus:
                focusUnFocurs(Long.parseLong(userId));
                break;
            case R.id.txt_talk:
                Intent mIntent = new Intent(mContext,ChatMainActivity.class);
                // The chat screen receives the id as a string under "user_id".
                mIntent.putExtra("user_id",userId);
                startActivity(mIntent);
                break;
            case R.id.txt_edit:
                // Editing opens the logged-in user's profile editor; no id is passed.
                startActivity(new Intent().setClass(this, PersonalInfoActivity.class));
                break;
        }
    }

    /**
     * One request toggles the follow state on the server. On success the label is flipped locally
     * rather than reloaded: "关注" becomes "已关注" and the reverse. Any other text, such as an empty
     * label before the details load, stays unchanged.
     */
    private void focusUnFocurs(Long userId) {
        if (mLoading != null) {
            mLoading.show();
        }
        HttpDataModel.focursAndUnFocurs(userId, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean object) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                if (!StringUtil.isEmpty(txt_focus.getText().toString()) && txt_focus.getText().toString().equals("关注")) {
                    txt_focus.setText("已关注");
                } else if (!StringUtil.isEmpty(txt_focus.getText().toString()) && txt_focus.getText().toString().equals("已关注")) {
                    txt_focus.setText("关注");
                }
                ToastUtils.showToast(mContext, "成功");
            }

            @Override
            public void onFailure(String err) {
                // A failure only closes the progress dialog; the label and follow state stay as
                // they were and no message is shown.
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }
        });
    }

    /**
     * Fills the profile card from the server's detail for userId and stores the name and avatar
     * path that sharing needs.
     */
    private void getUserDetail() {
        HttpDataModel.friendUserDetail(userId, new ResponseCallback<FriendUserDetail>() {
            @Override
            public void onSuccess(FriendUserDetail friendUserDetail) {
                userName = friendUserDetail.getUsername();
                txtUserName.setText(friendUserDetail.getUsername());
                // The follow flag arrives as a string and only the exact text "true" counts as
                // followed.
                if (!StringUtil.isEmpty(friendUserDetail.getFollow()) && friendUserDetail.getFollow().equals("true")) {
                    txt_focus.setText("已关注");
                } else {
                    txt_focus.setText("关注");
                }
                if (friendUserDetail.getUserIdentityTypeId() ==0L){
                    realName.setVisibility(View.GONE);
                }else {
                    realName.setVisibility(View.GONE);
                }

                // Only 0 and 1 are handled; any other license type (and, below, billing value)
                // leaves the view at its layout visibility.
                if (friendUserDetail.getBusinessLicenseType() ==0){
                    companyTv.setVisibility(View.GONE);
                }
                else if (friendUserDetail.getBusinessLicenseType()==1){
                    companyTv.setVisibility(View.VISIBLE);
                }
                if (friendUserDetail.getBilling() ==0){
                    tv_mjd.setVisibility(View.GONE);
                }else if (friendUserDetail.getBilling()==1){
                    tv_mjd.setVisibility(View.VISIBLE);
                }

                // Any positive deposit amount shows the deposit badge.
                if (friendUserDetail.getDeposit() > 0) {
                    tv_bao.setVisibility(View.VISIBLE);
                } else {
                    tv_bao.setVisibility(View.GONE);
                }
                //vip
                Utils.setVipBadge(tv_vip, friendUserDetail.getVip());

                // The literal text "null" is treated like an empty value, so no label ever reads
                // "null".
                if (!StringUtil.isEmpty(friendUserDetail.getUserPositionTypeName()) && !friendUserDetail.getUserPositionTypeName().equals("null")) {
                    tv_position.setVisibility(View.VISIBLE);
                    tv_position.setText(friendUserDetail.getUserPositionTypeName());
                } else {
                    tv_position.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(friendUserDetail.getUserIdentityTypeName()) && !friendUserDetail.getUserIdentityTypeName().equals("null")) {
                    tv_personal_type.setText(friendUserDetail.getUserIdentityTypeName());
                } else {
                    tv_personal_type.setVisibility(View.GONE);
                }
                // A null or 0 user type hides the shop link and its divider; any other value shows
                // both.
                if (friendUserDetail.getUserType() == null || friendUserDetail.getUserType() == 0) {
                    txt_goshop.setVisibility(View.GONE);
                    tv_line_shop.setVisibility(View.GONE);
                } else {
                    txt_goshop.setVisibility(View.VISIBLE);
                    tv_line_shop.setVisibility(View.VISIBLE);
                }
                // The full URL goes to Glide while only the relative path is kept for sharing. The
                // isDestroyed check stops a load into an activity that finished before the
                // response arrived, which Glide rejects.
                if (!StringUtil.isEmpty(friendUserDetail.getImage())) {
                    String url = Constant.URLs.BASE_URL_IMG + friendUserDetail.getImage();
                    imgAvatarUrl = friendUserDetail.getImage();
                    if (!MyDynamicActivity.this.isDestroyed()) {
                        Glide.with(mContext).load(url).apply(mRequestOptions.override(mAvatarSize, mAvatarSize)).transition(mDrawableTransitionOptions).into(imgAvatar);
                    }
                }
                // Resets the text to empty so a missing introduction does not keep placeholder
                // content from the layout.
                if (!StringUtil.isEmpty(friendUserDetail.getStrengthIntroduction()) && !friendUserDetail.getStrengthIntroduction().equals("null")) {
                    txtContent.setText(friendUserDetail.getStrengthIntroduction());
                } else {
                    txtContent.setText("");
                }

            }

            // On failure the card keeps its layout defaults and the follow label keeps its initial
            // text.
            @Override
            public void onFailure(String err) {

            }
        });
    }

    /**
     * 根据用户id获取对应店铺信息
     */
    private void getUserInfo() {
        if (userId == null) {
            ToastUtils.showToast(mContext, "获取用户信息失败!");
            return;
        }
        if (mLoading != null) {
            mLoading.show();
        }
        JDDataModel.getByUserInfo(userId, new ResponseCallback<BusinessInfo>() {
            @Override
            public void onSuccess(BusinessInfo businessInfo) {
                if (businessInfo != null) {
                    Intent intent = new Intent(mContext, ShopActivity.class);
                    intent.putExtra("business_info", businessInfo);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "获取用户信息失败!");
                }
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFailure(String err) {
                ToastUtils.showToast(mContext, err);
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }
        });
    }

    /**
     * Builds a mini-program message that opens the user-detail page for userId, then hands it to
     * getThumb, which attaches a thumbnail and sends it.
     */
    private void shareWxMiniProgramFriendCircle(String title, String descript, String userId, String userImg) {
        // 微信小程序
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
		miniProgramObj.webpageUrl = "https://www.shop.example/"; // 兼容低版本的网页链接

        //  正式版 、 开发版 、 体验版
        Log.i("ProductDetails", "CalculateUtils.mMiniprogramType === " + CalculateUtils.mMiniprogramType);
        // CalculateUtils.mMiniprogramType picks the build: 0 is release, 1 is test, 2 is preview,
        // and any other value falls back to release.
        if (CalculateUtils.mMiniprogramType == 0) {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;
        } else if (CalculateUtils.mMiniprogramType == 1) {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_TEST;
        } else if (CalculateUtils.mMiniprogramType == 2) {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;
        }
        miniProgramObj.userName = CalculateUtils.ORIGINAL_ID;     // 小程序原始id
        // The id is appended as a query parameter; for id 42 the path ends with
        // "userDetail?id=42".
        miniProgramObj.path = "/pages/nongyouquan/userDetail/userDetail?id=" + userId; //小程序页面路径


        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // The fixed prefix is followed by the caller's title, so every card reads as a friend's
        // share.
        msg.title = "您的朋友分享了" + title;                    // 小程序消息title
        msg.description = descript;               // 小程序消息desc
        getThumb(msg, userImg);
    }

    /**
     * 获取用户头像作为指定用户分享小程序的缩略图
     *
     * @param msg 小程序消息
     * @param url 头像路径
     */
    private void getThumb(final WXMediaMessage msg, String url) {
        Log.i("ProductDetailsActivity", "url === " + url);
        if (StringUtil.isEmpty(url) || url.equals("null")) {
            Bitmap pic = BitmapFactory.decodeResource(mContext.getResources(),
                    R.mipmap.ic_head);
            Bitmap miniprogramThumbBmp = Bitmap.createScaledBitmap(pic, 90, 90, true);
            // Only the scaled copy is needed, so the decoded original is recycled right away.
            pic.recycle();
            ByteArrayOutputStream bmpout = new ByteArrayOutputStream();
            // JPEG at quality 100; the bytes become the message thumbnail.
            miniprogramThumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, bmpout);
            msg.thumbData = bmpout.toByteArray();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            api.sendReq(req);
            return;
        }
        String miniprogramThumbUrl = Constant.URLs.BASE_URL_IMG + url;
        getImage(miniprogramThumbUrl, new ProductDetailsActivity.HttpCallBackListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                Log.e("ProductDetails", "onFinish === " + bitmap);
                ByteArrayOutputStream bmpout = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bmpout);
                byte[] datas = bmpout.toByteArray();
                msg.thumbData = datas;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                IWXAPI api = WXAPIFactory.createWXAPI(MyDynamicActivity.this, "YOUR_WECHAT_APP_ID");
                api.sendReq(req);
            }

            // A download failure is only logged and nothing is sent, so the share silently stops.
            @Override
            public void onError(Exception e) {
                Log.e("ProductDetails", "on Error === " + e.toString());
            }
        });
    }

    /**
     * 获取网络图片
     *
     * @param url:图片的网络路径
     * @param listener:回调接口
     */
    public void getImage(final String url, final ProductDetailsActivity.HttpCallBackListener listener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    // A stream that does not decode is turned into an IOException, so the listener
                    // gets onError instead of onFinish with null.
                    if (bitmap == null) {
                        is.close();
                        throw new IOException("Image could not be decoded");
                    }
                    // Passing false keeps the downloaded bitmap unrecycled; only the 300×240
                    // thumbnail is handed on.
                    Bitmap thumb = createBitmapThumbnail(bitmap, false);
                    if (listener != null) {
                        // 回调onFinish()方法
                        listener.onFinish(thumb);
                    }
                    is.close();
                } catch (IOException e) {
                    // 回调onError()方法
                    if (listener != null) {
                        listener.onError(e);
                    }
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Scales width and height separately to exactly 300×240, so the aspect ratio is not kept. A
     * 600×600 image gets factors 0.5 and 0.4 and comes out 300×240. With needRecycler true the
     * source bitmap is recycled after the copy.
     */
    public Bitmap createBitmapThumbnail(Bitmap bitMap, boolean needRecycler) {
        int THUMB_SIZE_WIDTH = 300;
        int THUMB_SIZE_HEIGHT = 240;
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = ((float) THUMB_SIZE_WIDTH) / width;
        float scaleHeight = ((float) THUMB_SIZE_HEIGHT) / height;
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height,
                matrix, true);
        if (needRecycler) {
            bitMap.recycle();
        }
        return newBitMap;
    }

    /**
     * Shared ShareSDK listener: a completed share shows a success toast, while errors and cancels
     * are only logged.
     */
    PlatformActionListener paListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Log.i("GennerateShare", "onComplete");
            ToastUtils.showToast(mContext, "分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.i("GennerateShare", "onError");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.i("GennerateShare", "onCancel");
        }
    };


    /**
     * 分享到微信朋友圈
     *
     * @param title  标题
     * @param text   简介
     * @param userId 用户id
     */
    private void shareWechat(String title, String text, String userId) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setImageData(BitmapFactory.decodeResource(mContext.getResources(),
                R.mipmap.logo));
        shareParams.setTitle(title);
        shareParams.setText(text);

        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        StringBuilder mBuilder = new StringBuilder();
        mBuilder.append(Constant.URLs.BASE_URL_IMG).append("userDetail/userDetail.html?id=").append(userId);
        shareParams.setUrl(mBuilder.toString());
        // The platform is looked up by its NAME constant and gets paListener before share is
        // called, so the result callbacks reach it.
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        plat.setPlatformActionListener(paListener);
        plat.share(shareParams);
    }
}
