/*
 * Fragment that inflates and binds the fragment_mydynamic layout. Its setup hooks, item-click
 * callback and lifecycle overrides do nothing beyond calling the superclass.
 */
package com.gs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvalor.nc.R;
import com.gs.core.MyItemClickListener;

public class MyDynamicFragment extends Fragment implements MyItemClickListener {
    /**
     * Shared by all callers: getInstant creates it on the first call and afterwards returns the
     * same object, even after that fragment has been destroyed.
     */
    private static MyDynamicFragment mChatFragment;

    public static Fragment getInstant() {
        if (mChatFragment == null)
            mChatFragment = new MyDynamicFragment();
        return mChatFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mydynamic, container, false);
        ButterKnife.bind(this, view);
        initView();
        myListener();
        return view;
    }

    private void initView() {
    }

    private void myListener() {
    }

    /**
     * Required by MyItemClickListener; an item tap currently triggers nothing.
     */
    @Override
    public void onItemClick(View view, int postion) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
