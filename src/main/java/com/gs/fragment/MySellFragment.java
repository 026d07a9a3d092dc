package com.gs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.UnreadNumCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.activity.AdActivity;
import com.gs.activity.AgentActivity;
import com.gs.activity.AgentImageActivity;
import com.gs.activity.AuthenticationActivity;
import com.gs.activity.BzjActivity;
import com.gs.activity.HotSearchActivity;
import com.gs.activity.KTDPActivity;
import com.gs.activity.KdbActivity;
import com.gs.activity.LoginActivity;
import com.gs.activity.MrsjAddActivity;
import com.gs.activity.MsgWarnActivity;
import com.gs.activity.OfferManagerActivity;
import com.gs.activity.ScreenAdDetailActivity;
import com.gs.activity.SellBillManagerActivity;
import com.gs.activity.WxmpActivity;
import com.gs.base.BaseActivity;
import com.gs.base.BaseFragmentPager;
import com.gs.util.LoadingProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * The Sell tab: the seller's own products on two pages, on sale (type 1) and taken off sale
 * (type 2), each a SaleManagerFragment whose total shows on its radio button; above them the
 * seller's entries: publish, sold orders, quotes, verification, the paid extras (开单宝, deposit,
 * opening-screen ads, shop, daily opportunities, hot search, WeChat card) and the agent
 * programme.
 */
public class MySellFragment extends Fragment {

    @BindView(R.id.sell_radiogroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.publish_goods_ll)
    LinearLayout publishGoodsLl;
    @BindView(R.id.sell_bill_manager)
    RelativeLayout mBillManagerLl;
    @BindView(R.id.pullons_rb)
    RadioButton mPullonsRB;
    @BindView(R.id.pulloffs_rb)
    RadioButton mPulloffsRB;
    @BindView(R.id.investment_vp)
    ViewPager mInvestVp;
    @BindView(R.id.share_earn_change)
    LinearLayout mShareEarnChang;
    @BindView(R.id.offer_unreadmsg_num)
    TextView mOfferUnreadMsgNum;
    @BindView(R.id.sell_unreadmsg_num)
    TextView mShellUnreadMsgNum;
    @BindView(R.id.tv_gth)
    TextView tv_gth;
    @BindView(R.id.tv_gth2)
    TextView tv_gth2;
    @BindView(R.id.ll_wxmp)
    LinearLayout ll_wxmp;

    /**
     * SaleManagerFragment's list types: 1 on sale, 2 off sale.
     */
    private static final int TYPE_PULL_ON = 1;
    private static final int TYPE_PULL_OFF = 2;

    private Context mContext;
    private List<Fragment> mFragmentList;
    /** The page of products on sale; the publish button runs its publishing gates. */
    private SaleManagerFragment mPullOnFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_sell, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initControls();
        // Only the exact string "1" hides the card entry, as on the My tab.
        if ("1".equals(Constant.HIDE_WEIXINCARD)) {
            ll_wxmp.setVisibility(View.GONE);
        } else {
            ll_wxmp.setVisibility(View.VISIBLE);
        }
        mOfferUnreadMsgNum.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getUnreadNums();
    }

    private void initControls() {
        mFragmentList = new ArrayList<>();
        SaleManagerFragment.OnDataLengthListener lengthListener = new SaleManagerFragment.OnDataLengthListener() {
            @Override
            public void itemSize(int dataType, int size) {
                showTotal(dataType, size);
            }
        };
        Fragment pullOn = SaleManagerFragment.getInstant(TYPE_PULL_ON);
        Fragment pullOff = SaleManagerFragment.getInstant(TYPE_PULL_OFF);
        mPullOnFragment = (SaleManagerFragment) pullOn;
        ((SaleManagerFragment) pullOn).setDataLengthListener(lengthListener);
        ((SaleManagerFragment) pullOff).setDataLengthListener(lengthListener);
        mFragmentList.add(pullOn);
        mFragmentList.add(pullOff);
        String[] titles = new String[]{"出售中", "已下架"};
        mInvestVp.setAdapter(new BaseFragmentPager(getChildFragmentManager(), mFragmentList, titles));
        mInvestVp.setOffscreenPageLimit(mFragmentList.size());
        mInvestVp.setCurrentItem(0);
        mPullonsRB.setChecked(true);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index = checkedId == R.id.pulloffs_rb ? 1 : 0;
                if (mInvestVp.getCurrentItem() != index) {
                    mInvestVp.setCurrentItem(index);
                }
            }
        });
        mInvestVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mPullonsRB.setChecked(true);
                } else {
                    mPulloffsRB.setChecked(true);
                }
            }
        });
    }

    /**
     * Shows a page's total on its radio button, for example "出售中(12)".
     */
    private void showTotal(int dataType, int size) {
        if (mPullonsRB == null) {
            return;
        }
        if (dataType == TYPE_PULL_ON) {
            mPullonsRB.setText("出售中(" + size + ")");
        } else if (dataType == TYPE_PULL_OFF) {
            mPulloffsRB.setText("已下架(" + size + ")");
        }
    }

    @OnClick({R.id.share_earn_change, R.id.tv_gth, R.id.tv_gth2, R.id.ll_wxmp, R.id.btn_fbsp, R.id.sell_oreder_ll,
            R.id.ll_rzzx, R.id.ll_kdb, R.id.ll_bzj, R.id.ll_kpgg, R.id.ll_ktdp, R.id.ofer_ll, R.id.ll_mrsj, R.id.ll_srs,
            R.id.iv_tongzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_fbsp:
                // The same gates as publishing from the empty list of products on sale.
                mPullOnFragment.checkPublishProduct();
                break;
            case R.id.tv_gth:
            case R.id.sell_oreder_ll:
                if (User.getUser().isLogin()) {
                    String userType = User.getUser().getUserType();
                    // Sellers of userType "1" without 开单宝 (billing 0) are offered it instead of
                    // the sold-order list, as on the My tab.
                    if (!StringUtil.isEmpty(userType) && userType.equals("1") && User.getUser().getBilling() == 0) {
                        myStartActivity(KdbActivity.class);
                    } else {
                        isCheckLoginrealName(SellBillManagerActivity.class, true);
                    }
                } else {
                    myStartActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_gth2:
            case R.id.ll_kdb:
                isLogin(KdbActivity.class);
                break;
            case R.id.ofer_ll:
                isLogin(OfferManagerActivity.class);
                break;
            case R.id.ll_rzzx:
                isLogin(AuthenticationActivity.class);
                break;
            case R.id.ll_bzj:
                isLogin(BzjActivity.class);
                break;
            case R.id.ll_ktdp:
                isLogin(KTDPActivity.class);
                break;
            case R.id.ll_mrsj:
                isLogin(MrsjAddActivity.class);
                break;
            case R.id.ll_srs:
                isLogin(HotSearchActivity.class);
                break;
            case R.id.iv_tongzhi:
                isLogin(MsgWarnActivity.class);
                break;
            case R.id.ll_kpgg:
                if (User.getUser().isLogin()) {
                    getRemainHours();
                } else {
                    myStartActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_wxmp:
                if (User.getUser().isLogin()) {
                    WxmpActivity.type = 1;
                    myStartActivity(WxmpActivity.class);
                } else {
                    myStartActivity(LoginActivity.class);
                }
                break;
            case R.id.share_earn_change:
                // The agent programme: agents (proxy 1) see their dashboard, the others the
                // introduction with the application; proxy 2 (under review) opens nothing.
                if (!User.getUser().isLogin()) {
                    myStartActivity(LoginActivity.class);
                } else if (User.getUser().getmProxy() == 1) {
                    myStartActivity(AgentActivity.class);
                } else if (User.getUser().getmProxy() == 0 || User.getUser().getmProxy() == 3) {
                    myStartActivity(AgentImageActivity.class);
                }
                break;
        }
    }

    /**
     * The seller's badge on sold orders; userType "1" with billing 0 shows the 开单宝 hints
     * instead.
     */
    private void getUnreadNums() {
        if (!User.getUser().isLogin()) {
            mShellUnreadMsgNum.setVisibility(View.GONE);
            updateGthVisible();
            return;
        }
        JDDataModel.getUnreadNums(new ResponseCallback<UnreadNumCode>() {
            @Override
            public void onSuccess(UnreadNumCode data) {
                if (mShellUnreadMsgNum == null) {
                    return;
                }
                if (data.getSellerNum() > 0) {
                    mShellUnreadMsgNum.setVisibility(View.VISIBLE);
                    mShellUnreadMsgNum.setText(data.getSellerNum() + "");
                } else {
                    mShellUnreadMsgNum.setVisibility(View.GONE);
                }
                updateGthVisible();
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    private void updateGthVisible() {
        String userType = User.getUser().getUserType();
        if (!StringUtil.isEmpty(userType) && userType.equals("1") && User.getUser().getBilling() == 0) {
            tv_gth.setVisibility(View.VISIBLE);
            tv_gth2.setVisibility(View.VISIBLE);
            mShellUnreadMsgNum.setVisibility(View.GONE);
        } else {
            tv_gth.setVisibility(View.GONE);
            tv_gth2.setVisibility(View.GONE);
        }
    }

    /**
     * Screen-ad time left: none opens the purchase, otherwise the running ads with the hours.
     */
    private void getRemainHours() {
        final LoadingProgress loading = new LoadingProgress(getActivity());
        loading.show();
        JDDataModel.getRemainHours(new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                if (getActivity() == null) {
                    return;
                }
                if (data == null || data == 0) {
                    myStartActivity(AdActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), ScreenAdDetailActivity.class);
                    intent.putExtra("hour", data);
                    startActivity(intent);
                }
                loading.dismiss();
            }

            @Override
            public void onFailure(String error) {
                loading.dismiss();
            }
        });
    }

    private void isLogin(Class<?> activity) {
        if (User.getUser().isLogin()) {
            myStartActivity(activity);
        } else {
            myStartActivity(LoginActivity.class);
        }
    }

    private void isCheckLoginrealName(final Class<?> activity, boolean checkRealName) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        final LoadingProgress loading = new LoadingProgress(getActivity());
        loading.show();
        baseActivity.Operatingjudgment(getActivity(), checkRealName, new BaseActivity.OnCheckListener() {
            @Override
            public void onFinished() {
                myStartActivity(activity);
                loading.dismiss();
            }

            @Override
            public void onFailed() {
                loading.dismiss();
            }
        });
    }

    private void myStartActivity(Class<?> activity) {
        startActivity(new Intent().setClass(getActivity(), activity));
    }
}
