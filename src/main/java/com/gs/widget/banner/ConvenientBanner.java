/*
 * Wraps a ViewPager created in the constructor and fed by the inner BannerAdapter. The adapter
 * reads mHolderCreator and mDatas on every page build and asks the creator for a fresh Holder per
 * page. setPages swaps the data and notifies the adapter, and its POSITION_NONE answer makes the
 * pager rebuild its pages. Auto-turning is a self-reposting Runnable on this view's queue, gated
 * by mTurning. Detaching drops the pending post, and reattaching reschedules it if turning was on.
 */
package com.gs.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a ViewPager whose pages are built by Holders from a CBViewHolderCreator. It can
 * turn pages by itself (wrapping from the last page to the first) and reports page taps.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    private final ViewPager mViewPager;
    private final BannerAdapter mAdapter = new BannerAdapter();

    private CBViewHolderCreator<? extends Holder<T>> mHolderCreator;
    private List<T> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * Interval in milliseconds between turns, set by startTurning.
     */
    private long mAutoTurningTime;
    private boolean mTurning;

    private final Runnable mTurningTask = new Runnable() {
        @Override
        public void run() {
            // A run that was already queued when stopTurning was called ends here without
            // reposting.
            if (!mTurning) {
                return;
            }
            int count = mAdapter.getCount();
            // With one page or none there is no turn, but the task keeps rescheduling, so turning
            // begins once more pages arrive.
            if (count > 1) {
                // The modulo wraps around: with 4 pages, page 3 goes to 0, smooth-scrolling back
                // across the pages between.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, mAutoTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(mAdapter);
        // The pager fills the whole banner.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows one page per item; each page is created by a new Holder from the creator.
     */
    public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        // Null becomes an empty list; any other list is kept by reference.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Turns to the next page every autoTurningTime milliseconds until stopTurning.
     */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        // Restarting removes the pending post first, so two tasks never run side by side.
        if (mTurning) {
            stopTurning();
        }
        mAutoTurningTime = autoTurningTime;
        mTurning = true;
        postDelayed(mTurningTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mTurningTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // mTurning stays set, so onAttachedToWindow can resume turning.
        removeCallbacks(mTurningTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps a second attach from queuing a second task.
        if (mTurning) {
            removeCallbacks(mTurningTask);
            postDelayed(mTurningTask, mAutoTurningTime);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Without a creator there are no pages, so instantiateItem never runs with a null
            // creator.
            return mHolderCreator == null ? 0 : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = mHolderCreator.createHolder();
            View view = holder.createView(container.getContext());
            // The position is the data index itself; pages are not repeated for looping.
            holder.updateUI(container.getContext(), position, mDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The removed view is dropped; a page scrolled back into view is built again by a new
            // Holder.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt when the data set changes.
            return POSITION_NONE;
        }
    }
}
