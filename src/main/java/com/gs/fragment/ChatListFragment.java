/*
 * Hosts a two-page chat list: a ViewPager holds the ChatFragment and ServerChatFragment instances,
 * with titles from the chat_list string array, and a TabLayout is linked to it. Views are bound
 * with ButterKnife before initControls builds the pager and registers the fragment on the default
 * EventBus. A MyFramChangeInfo event or the kefu button switches to page 1, and onDestroy
 * unregisters. One shared instance is handed out by newInstance.
 */
package com.gs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.model.info.MyFramChangeInfo;
import com.renvalor.nc.R;
import com.gs.activity.MsgWarnActivity;
import com.gs.activity.SearchPersonActivity;
import com.gs.base.BaseFragmentPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatListFragment extends Fragment{
    @BindView(R.id.investment_tl)
    TabLayout mTabLayout;
    @BindView(R.id.investment_vp)
    ViewPager mViewPager;
    private List<Fragment> mFragmentList;
    private String[] mTitleNames;
    private BaseFragmentPager basepager;
    /**
     * Shared instance returned by newInstance; it is created on the first call and reused
     * afterwards.
     */
    private static ChatListFragment chat_fragment=null;
    @BindView(R.id.home_search)
    RelativeLayout home_search;
    public ChatListFragment() {
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized Fragment newInstance(){
        if (chat_fragment==null){
            chat_fragment=new ChatListFragment();
        }
        return chat_fragment;
    }
    //设置选项卡跳转处理方法
    public void setTabIndex(int index){
        // The pager is null until onCreateView binds it, so calls made earlier are ignored.
        if(mViewPager != null) {
            mViewPager.setCurrentItem(index);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan, container, false);
        // Binding must come before initControls, which uses the bound views.
        ButterKnife.bind(this,view);
        initControls();
        return view;
    }

    @OnClick({R.id.iv_tongzhi, R.id.iv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tongzhi:
                startActivity(new Intent(getActivity(),MsgWarnActivity.class));
                break;
            case R.id.iv_kefu:
                // Index 1 is ServerChatFragment, the second page added in initControls.
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    private void initControls() {
        /*
        TabLayout已经将tabIndicatorColor和tabTextColors操作封装进了实现代码中;
        所以如果需要修改这两个参数的使用者可以直接在xml或其他方式中进行设置自己需要的颜色即可;
        注意TabLayout接口调用的先后顺序和生命周期;
        */
        mFragmentList = new ArrayList<>();
        mFragmentList.clear();
        // Adding order fixes the page indices, 0 and 1, and the chat_list titles are expected to
        // follow the same order.
        mFragmentList.add(ChatFragment.getInstant());
        mFragmentList.add(ServerChatFragment.getInstant());
        mTitleNames = getResources().getStringArray(R.array.chat_list);
        basepager = new BaseFragmentPager(getChildFragmentManager(), mFragmentList, mTitleNames);
        mViewPager.setAdapter(basepager);
        mViewPager.setCurrentItem(0);
        // With the limit set to the page count, both pages stay alive when switching tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        //setupWithViewPager目前设置只能在ViewPager设置好适配器后才能设置，否则崩溃，这个也需要注意；
        mTabLayout.setupWithViewPager(mViewPager);
        home_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), SearchPersonActivity.class);
                getActivity().startActivity(intent);
            }
        });
        /**
         * 注册订阅者
         */
        try {
            // Runs on every onCreateView. EventBus throws when a subscriber is registered twice,
            // and that exception is caught here.
            EventBus.getDefault().register(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread, so changing the pager page here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(MyFramChangeInfo msg) {
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void onDestroy() {
        /**
         * 解绑+注销订阅者
         */
        try {
            // Unregistering happens in onDestroy, not onDestroyView, so the subscription outlives
            // a destroyed view until then.
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
