/*
 * Hosts the five main pages in one ViewPager and keeps it in step with a RadioGroup tab bar. A
 * checked tab turns the pager and a swiped page checks its tab; each listener first tests the
 * other side's state, so they do not echo each other. Intents pick the tab through selectTab, both
 * at creation and on later starts. onResume and EventBus events refresh the chat unread badge and
 * the circle red dot from the server. onCreate also starts the chat socket for a kept login and
 * checks for an update, and onKeyDown handles the double-press exit.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.LoginSuccessInfo;
import com.renvalor.model.info.MessageInfo;
import com.renvalor.model.info.MyFramChangeInfo;
import com.renvalor.model.models.ChatOrderCode;
import com.renvalor.model.models.ChatUserCode;
import com.renvalor.model.models.VersionCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.base.BaseFragmentPager;
import com.gs.fragment.ChatListFragment;
import com.gs.fragment.CircleFragment;
import com.gs.fragment.HomeFragment;
import com.gs.fragment.MyFragment;
import com.gs.fragment.MySellFragment;
import com.gs.util.ToastUtils;
import com.gs.util.updataversion.UpdateAppUtils;
import com.gs.utils.HttpDataModel;
import com.gs.websocket.ChatWebsocketService;
import com.gs.widgets.TipRadioButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: five tabs over one pager, Buy, Sell, the circle, chat and My. The extra "home_index" picks
 * the tab to show (1 = Sell), also when a screen starts it again: the manifest makes it singleTask, so
 * such a start reaches the one running instance through onNewIntent.
 * The circle tab carries the circle's red dot, the chat tab the number of unread chat messages.
 */
public class MainActivity extends BaseActivity implements MyFragment.CallbackAFragment {

    @BindView(R.id.tabs_rg)
    RadioGroup mTabsRg;
    @BindView(R.id.buy_tab_rb)
    RadioButton mTabRbBuy;
    @BindView(R.id.sell_tab_rb)
    RadioButton mTabRbSell;
    @BindView(R.id.circle_tab_rb)
    TipRadioButton mTabCircle;
    @BindView(R.id.chat_tab_rb)
    RadioButton mTabRbChat;
    @BindView(R.id.my_tab_rb)
    RadioButton mTabRbMy;
    @BindView(R.id.vp_home)
    ViewPager mVpHome;
    @BindView(R.id.home_unreadmsg_num)
    TextView mHomeUnredMsgNum;

    /**
     * Set by pages whose image viewer took the last back press (the viewer closes itself then).
     * The next back press here only clears the flag, so closing the viewer never counts as the
     * first press of "press again to exit".
     */
    public static boolean isFramgmentClick = false;

    /**
     * These indexes are at once pager positions and the order in which initPager adds the
     * fragments; tabIndexOf and tabButtonAt map them to and from the radio buttons, so all three
     * must change together.
     */
    private static final int TAB_BUY = 0;
    private static final int TAB_SELL = 1;
    private static final int TAB_CIRCLE = 2;
    private static final int TAB_CHAT = 3;
    private static final int TAB_MY = 4;

    /**
     * Two back presses within this many milliseconds leave the app.
     */
    private static final long EXIT_INTERVAL = 2000;
    /**
     * Rows asked for in one chat-partner request; getChatUnreadNum sums only this first page.
     */
    private static final int CHAT_ROWS = 100;

    private List<Fragment> mFragments;
    private BaseFragmentPager mPagerAdapter;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come first, because initPager and selectTab use the bound views.
        ButterKnife.bind(this);
        initPager();
        // initPager has already checked Buy, so an intent with "home_index" overrides that default
        // and one without it keeps Buy.
        selectTab(getIntent());
        // Registration comes after the views are ready, because the subscriber methods touch them;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // A login kept from the last run reconnects the chat socket here; LoginActivity and
        // RegisterActivity start it after a fresh login.
        if (User.getUser().isLogin()) {
            startService(new Intent(this, ChatWebsocketService.class));
        }
        checkVersion();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both indicators are fetched again on every resume, because their state can change while
        // other screens are in front.
        getReddot();
        getChatUnreadNum();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initPager() {
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new MySellFragment());
        mFragments.add(CircleFragment.newInstance());
        mFragments.add(ChatListFragment.newInstance());
        mFragments.add(MyFragment.newInstance());
        String[] titles = new String[]{"买", "卖", "农友圈", "聊天", "我的"};
        mPagerAdapter = new BaseFragmentPager(getSupportFragmentManager(), mFragments, titles);
        mVpHome.setAdapter(mPagerAdapter);
        // Every page stays alive, so switching tabs keeps lists and scroll positions.
        mVpHome.setOffscreenPageLimit(mFragments.size());

        mTabsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index = tabIndexOf(checkedId);
                // An id outside the five tabs, such as the -1 a cleared group reports, leaves the
                // pager alone.
                if (index < 0) {
                    return;
                }
                // This also runs when a swipe checks the circle tab through onPageSelected, so
                // reaching the circle page in any way clears the dot.
                if (index == TAB_CIRCLE) {
                    clearReddot();
                }
                // setCurrentItem fires onPageSelected, which finds this button already checked and
                // stops; that check ends the loop between the two listeners.
                if (mVpHome.getCurrentItem() != index) {
                    mVpHome.setCurrentItem(index, false);
                }
            }
        });
        mVpHome.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                RadioButton button = tabButtonAt(position);
                if (button != null && !button.isChecked()) {
                    button.setChecked(true);
                }
            }
        });
        // Checking Buy at setup runs the listener above, which finds page 0 already current and
        // changes nothing.
        mTabRbBuy.setChecked(true);
    }

    private int tabIndexOf(int checkedId) {
        switch (checkedId) {
            case R.id.buy_tab_rb:
                return TAB_BUY;
            case R.id.sell_tab_rb:
                return TAB_SELL;
            case R.id.circle_tab_rb:
                return TAB_CIRCLE;
            case R.id.chat_tab_rb:
                return TAB_CHAT;
            case R.id.my_tab_rb:
                return TAB_MY;
            default:
                return -1;
        }
    }

    private RadioButton tabButtonAt(int index) {
        switch (index) {
            case TAB_BUY:
                return mTabRbBuy;
            case TAB_SELL:
                return mTabRbSell;
            case TAB_CIRCLE:
                return mTabCircle;
            case TAB_CHAT:
                return mTabRbChat;
            case TAB_MY:
                return mTabRbMy;
            default:
                return null;
        }
    }

    /**
     * Shows the tab named by the "home_index" extra; an intent without it leaves the tab as it
     * is.
     */
    private void selectTab(Intent intent) {
        if (intent == null || !intent.hasExtra("home_index")) {
            return;
        }
        // The extra's presence was checked above, so TAB_BUY is only the fallback for a value of
        // another type. An index outside 0 to 4 is dropped by setCurrentTab; for example, 1 shows
        // Sell and 7 changes nothing.
        setCurrentTab(intent.getIntExtra("home_index", TAB_BUY));
    }

    private void setCurrentTab(int index) {
        RadioButton button = tabButtonAt(index);
        if (button == null) {
            return;
        }
        // Checking a button that was unchecked already turns the pager through the group listener.
        // The direct setCurrentItem also brings the pager into line when the button was checked
        // already and no change event fires.
        button.setChecked(true);
        mVpHome.setCurrentItem(index, false);
    }

    /**
     * MyFragment's "置顶" entry: products are promoted from the seller's list on the Sell tab.
     */
    @Override
    public void skipToBFragment() {
        setCurrentTab(TAB_SELL);
    }

    /**
     * Posted by the customer-service buttons of other screens; ChatListFragment turns to its
     * customer-service page, and the chat tab is brought to the front here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFrameChange(MyFramChangeInfo info) {
        setCurrentTab(TAB_CHAT);
    }

    /**
     * A chat message came in over the socket (or was sent): the unread count is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMessage(MessageInfo info) {
        getChatUnreadNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessInfo info) {
        getReddot();
        getChatUnreadNum();
    }

    /**
     * Sum of the unread messages of all chat partners; logged out, or nothing unread, hides the
     * badge.
     */
    private void getChatUnreadNum() {
        if (!User.getUser().isLogin()) {
            mHomeUnredMsgNum.setVisibility(View.GONE);
            return;
        }
        JDDataModel.chatUsers(1, CHAT_ROWS, new ResponseCallback<ChatUserCode>() {
            @Override
            public void onSuccess(ChatUserCode data) {
                // The reply can arrive after the screen has begun finishing; the badge is then
                // left alone.
                if (isFinishing() || mHomeUnredMsgNum == null) {
                    return;
                }
                int unread = 0;
                if (data != null && data.getRows() != null) {
                    for (ChatOrderCode row : data.getRows()) {
                        // Each row's totalRecords is taken as that partner's unread count. For
                        // example, rows "2", " 3" and "x" give 0+2+3+0 = 5.
                        unread += parseCount(row.getTotalRecords());
                    }
                }
                showUnreadNum(unread);
            }

            @Override
            public void onFailure(String error) {
                Log.i("MainActivity", "chatUsers failure: " + error);
            }
        });
    }

    private void showUnreadNum(int unread) {
        if (unread <= 0) {
            mHomeUnredMsgNum.setVisibility(View.GONE);
        } else {
            mHomeUnredMsgNum.setVisibility(View.VISIBLE);
            // A sum of 120 shows as "99+" and 7 shows as "7".
            mHomeUnredMsgNum.setText(unread > 99 ? "99+" : String.valueOf(unread));
        }
    }

    private static int parseCount(String count) {
        try {
            // A null count throws inside the try and gives 0, like any text that is not a number.
            return Integer.parseInt(count.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The circle tab's red dot: new posts or messages in the circle.
     */
    private void getReddot() {
        if (!User.getUser().isLogin()) {
            mTabCircle.setTipOn(false);
            return;
        }
        HttpDataModel.getReddot(new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean show) {
                if (mTabCircle != null) {
                    // A null reply counts as no dot.
                    mTabCircle.setTipOn(show != null && show);
                }
            }

            @Override
            public void onFailure(String error) {
                Log.i("MainActivity", "getReddot failure: " + error);
            }
        });
    }

    /**
     * Opening the circle tab counts as seeing what the dot announced.
     */
    private void clearReddot() {
        // Only a dot that is showing is cleared, so opening the tab without one sends no request.
        if (!mTabCircle.isTipOn()) {
            return;
        }
        // The dot goes off locally before the request. A failed request is only logged, so the
        // next getReddot can bring the dot back.
        mTabCircle.setTipOn(false);
        if (!User.getUser().isLogin()) {
            return;
        }
        HttpDataModel.claerReddot(new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
            }

            @Override
            public void onFailure(String error) {
                Log.i("MainActivity", "claerReddot failure: " + error);
            }
        });
    }

    /**
     * Asks the server for the latest version; UpdateAppUtils offers the download when it is newer
     * than the installed one.
     */
    private void checkVersion() {
        JDDataModel.updateCode(new ResponseCallback<VersionCode>() {
            @Override
            public void onSuccess(VersionCode versionCode) {
                // The comparison with the installed version and the download offer happen inside
                // UpdateAppUtils.
                UpdateAppUtils.getInstance().checkUpdate(MainActivity.this, versionCode);
            }

            @Override
            public void onFailure(String error) {
                Log.i("MainActivity", "updateCode failure: " + error);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled here; every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isFramgmentClick) {
                // This press is consumed without starting the exit window, so the next press shows
                // the toast as a first press.
                isFramgmentClick = false;
                return true;
            }
            // For example, a first press at 10000 ms shows the toast. A second press at 11500 ms
            // is 1500 ms later and finishes the screen. A second press at 12500 ms would show the
            // toast again and restart the window.
            if (System.currentTimeMillis() - mExitTime > EXIT_INTERVAL) {
                ToastUtils.showToast(this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
