/*
 * A paging container that shows one adapter item per page, horizontally or vertically, and slides
 * between pages. setAdapter selects page 0. setSelection either jumps straight to a page or starts
 * a Scroller that a Handler steps message by message. Each step converts the scroll offset into
 * the one or two adapter positions that are visible. manageViews then adds or removes children to
 * match, and scroll shifts the children already attached. A separate run loop can advance to the
 * next page every four seconds while mIsSroll is set.
 */
package com.gs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.SpinnerAdapter;

import com.renvalor.nc.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Switcher extends ViewGroup implements Runnable{

    private static final int SCROLL = 0;
    private static final int JUSTIFY = 1;

    private static final int ANIMATION_DURATION = 750;

    private SpinnerAdapter mAdapter;

    private Scroller mScroller;

    private boolean mIsSroll;
    private int mOrientation;
    /**
     * Scroll offset in pixels of the visible area's leading edge. At rest it equals page index
     * times mSize; during an animation it lies between pages.
     */
    private int mPosition;
    private int mIndex;
    private int mSize;
    /**
     * Caches the last packed range; it starts at -1 so the first manageViews call always runs.
     */
    private int mPackedViews;
    private int mAnimationDuration;
    /**
     * Maps each attached child to its adapter position.
     */
    private Map<View, Integer> mViews;

    public Switcher(Context context, AttributeSet atts){
        super(context, atts);

        TypedArray a = context.obtainStyledAttributes(atts, new int[]{android.R.attr.orientation});
        mOrientation = a.getInteger(0, 0);//default(0,HORIZONTAL)
        a.recycle();

        TypedArray b = context.obtainStyledAttributes(atts, R.styleable.Switcher);
        // The first attribute of R.styleable.Switcher sets the slide duration in ms, falling back
        // to 750.
        mAnimationDuration = b.getInteger(0, ANIMATION_DURATION);
        b.recycle();

        mScroller = new Scroller(context);
        mIndex = -1;
        mPosition = -1;
        mPackedViews = -1;
        mViews = new HashMap<>();

        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child is measured to exactly the container's size, so one child fills one page.
        // mSize is the page length along the scroll axis.
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        mSize = mOrientation==LinearLayout.HORIZONTAL?getMeasuredWidth():getMeasuredHeight();
    }

    private int getPackedViews(int position){
        // High bits hold the first visible page and the low bit is set when a second page is
        // partly showing. Example: mSize 1080 and position 1620 give 1<<1|1 = 3 (pages 1 and 2).
        // Position 2160 gives 4 (page 2 only).
        return position/mSize<<1|(position%mSize!=0?1:0);
    }

    private void scroll(int distance){
        // Shifts every child by the same amount. A positive distance, from a decreasing mPosition,
        // moves the children right or down.
        Set<View> views = mViews.keySet();
        for(View view : views){
            if(mOrientation == LinearLayout.HORIZONTAL){
                view.offsetLeftAndRight(distance);
            }
            else{
                view.offsetTopAndBottom(distance);
            }
        }
        invalidate();
    }

    public void setSelection(int index, boolean animate){
        if(index == mIndex){
            return;
        }
        // For a jump of more than one page, the start is moved to one page before the target, so
        // only one page slides. Example: from index 0 to 3 with mSize 1080, mPosition becomes 2160
        // and the scroll covers 1080.
        int newPosition = index*mSize;
        int jump = Math.abs(index-mIndex);
        mIndex = index;

        if(jump > 1){
            mPosition = newPosition-mSize;
        }
        if(animate){
            // The scroller's x axis carries the offset for both orientations. Pending messages are
            // dropped so that only one message chain steps the animation.
            mScroller.startScroll(mPosition, 0, newPosition-mPosition, 0, mAnimationDuration);
            handler.removeMessages(JUSTIFY);
            handler.removeMessages(SCROLL);
            handler.sendEmptyMessage(JUSTIFY);
        }
        else{
            mPosition = newPosition;
            // index<<1 has a clear low bit, so only this index's view is kept.
            manageViews(index<<1);
            invalidate();
        }
    }

    private void manageViews(int packed){
        if(packed == mPackedViews){
            return;
        }
        mPackedViews = packed;
        // obtain positions
        int top = packed>>1;
        int bottom = top+(packed&1);
        //add views if not present(前景的View)
        for(int p = top; p<=bottom; p++){
            // Positions outside [0, count) are skipped, so the first and last pages bring in a
            // single view. Each view is built with a null convertView.
            if(!mViews.containsValue(p)&&p>=0&&p<mAdapter.getCount()){
                View view = mAdapter.getView(p, null, this);
                mViews.put(view, p);
                addView(view);
            }
        }
        // discard not used views(后景的View)
        Iterator<View> iter = mViews.keySet().iterator();
        while(iter.hasNext()){
            View view = iter.next();
            int p = mViews.get(view);
            if(p < top||p > bottom){
                iter.remove();

                removeView(view);
            }
        }
    }

    public void setNextView(){
        // The modulo wraps the last item back to 0; for example, with 3 items, index 2 goes to 0.
        if (mAdapter != null && mIndex + 1 <= mAdapter.getCount()){
            setSelection((mIndex + 1) % mAdapter.getCount(), true);
        }
    }

    public void setAdapter(SpinnerAdapter adapter){
        mAdapter = adapter;
        if(mAdapter != null){
            setSelection(0, false);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom){
        Set<View> views = mViews.keySet();
        for(View view : views){
            // Only zero-width children, those added since the last layout, are placed; children
            // already placed move through scroll instead. Example: index 2, mSize 1080 and
            // mPosition 1620 give a leading edge of 540.
            if(view.getWidth() == 0){
                int index = mViews.get(view);
                // set horizontal
                if(mOrientation == LinearLayout.HORIZONTAL){
                    int l = index*mSize-mPosition;
                    view.layout(l, 0, l+(right-left), bottom-top);
                }
                else{
                    // set vertical
                    int t = index*mSize-mPosition;
                    view.layout(0, t, right-left, t+(bottom-top));
                }
            }
        }
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message inMessage){
            // Each message advances the scroller one step. The change in offset is then applied to
            // the views already attached, after any newly visible views have been added.
            mScroller.computeScrollOffset();
            int x = mScroller.getCurrX();
            int distance = mPosition-x;
            mPosition = x;
            int packed = getPackedViews(mPosition);
            manageViews(packed);
            scroll(distance);
            //滚动过程时,更新当前索引
            mIndex = mPosition / mSize;
            if(!mScroller.isFinished()){
                // Reposting the same what keeps the chain going until the scroller finishes.
                handler.sendEmptyMessage(inMessage.what);
            }else{
                //停止时，更新当前索引
                mIndex = mPosition / mSize;
            }
        }
    };

    public void setInterpolator(Interpolator i){
        // The new interpolator applies to animated selections started after this call.
        mScroller = new Scroller(getContext(), i);
    }

    @Override
    public void run() {
        // Sleeps 4000 ms and then advances one page, repeating until mIsSroll is false. An
        // interrupt only prints its stack trace, and the loop goes on.
        while (mIsSroll){
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            setNextView();
        }
    }

    /**
     * 是否自动滚动
     * @return 默认false，不自动滚动
     */
    public boolean isIsSroll() {
        return mIsSroll;
    }

    /**
     * 设置自动滚动
     * @param autoSroll 自动滚动
     */
    public void setIsSroll(boolean autoSroll) {
        this.mIsSroll = autoSroll;
    }

    /**
     * 获取当前展示的View的索引
     */
    public int getSwitcherIndex(){
        return mIndex;
    }
}
