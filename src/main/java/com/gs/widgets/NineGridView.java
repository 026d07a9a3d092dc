/*
 * Lays out up to nine image views that come from a NineImageAdapter. The layout is one large
 * square, a 2 x 2 block, or rows of three. setAdapter replaces the children, reuses image views
 * from earlier calls as convert views, and wires each tap to report its index. onMeasure and
 * onLayout both derive the same cell size and column count from the child count and the available
 * width, so the two must stay in step.
 */
package com.gs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gs.adapter.NineImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine images: one image is shown large (two cells wide), four as 2 x 2, any
 * other count in rows of three. With no images it takes no space.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;

    /**
     * Gap between cells, 4 dp in pixels, used both across and down.
     */
    private final int mSpacing;
    private OnImageClickListener mOnImageClickListener;
    /**
     * Image views made so far, reused when the adapter changes; the first getChildCount() of them
     * are shown.
     */
    private final List<ImageView> mImageViews = new ArrayList<>();

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the adapter's images (the first nine) in place of the previous ones.
     */
    public void setAdapter(NineImageAdapter adapter) {
        // Children are removed first: a view that still has a parent cannot be added again, and
        // the reused views below are the same objects.
        removeAllViews();
        // A null adapter gives count 0, so the loop never calls it and the grid measures to zero
        // height.
        int count = adapter == null ? 0 : Math.min(adapter.getItemCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            // The view made for this slot last time, offered to the adapter for reuse.
            ImageView convertView = i < mImageViews.size() ? mImageViews.get(i) : null;
            ImageView imageView = adapter.getView(i, convertView);
            if (convertView == null) {
                mImageViews.add(imageView);
            } else if (imageView != convertView) {
                mImageViews.set(i, imageView);
            }
            // Copied into a final local so each listener reports its own slot. The listener field
            // is read at tap time, so a later setOnImageClickListener also applies to existing
            // images.
            final int index = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnImageClickListener != null) {
                        mOnImageClickListener.onImageClick(index, v);
                    }
                }
            });
            addView(imageView);
        }
        requestLayout();
    }

    /**
     * The image views now shown, in image order.
     */
    public List<ImageView> getImageViews() {
        // mImageViews can hold more views than are shown, left from an earlier, larger adapter.
        // Only the first getChildCount() are returned, copied so the caller cannot change the
        // cache.
        return new ArrayList<>(mImageViews.subList(0, getChildCount()));
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    /**
     * 1 image gives 1 column, 4 images give 2 columns, and any other count gives 3 columns.
     */
    private int columnsFor(int count) {
        if (count == 1) {
            return 1;
        }
        return count == 4 ? 2 : 3;
    }

    /**
     * Cell side for the count and the available width: a third of the width for rows of three,
     * two thirds for a single image.
     */
    private int cellSize(int count, int available) {
        // Three cells and two gaps fill the width. With 300 px available and an 8 px gap, third =
        // (300 - 16) / 3 = 94.
        int third = (available - mSpacing * 2) / 3;
        // The single image spans two cells plus the gap between them: 94 * 2 + 8 = 196 px.
        return count == 1 ? third * 2 + mSpacing : third;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int available = width - getPaddingLeft() - getPaddingRight();
        int cell = cellSize(count, available);
        int columns = columnsFor(count);
        // Rows rounded up. For example, 5 images in 3 columns gives (5 + 2) / 3 = 2 rows.
        int rows = (count + columns - 1) / columns;
        // Every child is forced to an exact square of the cell size.
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // With 2 rows of 94 px and an 8 px gap, the height is 196 px plus the vertical padding.
        int height = rows * cell + (rows - 1) * mSpacing + getPaddingTop() + getPaddingBottom();
        // The width is taken from the spec as is. The height is the computed one, limited by the
        // parent's spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Recomputed from the final bounds, which match onMeasure's width when the parent honours
        // the measured size.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int cell = cellSize(count, available);
        int columns = columnsFor(count);
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int column = i % columns;
            // Each cell steps one cell plus one gap from the padding edge, filling rows left to
            // right.
            int left = getPaddingLeft() + column * (cell + mSpacing);
            int top = getPaddingTop() + row * (cell + mSpacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnImageClickListener {
        /**
         * @param index position of the image in the grid
         * @param view  the image view tapped
         */
        void onImageClick(int index, View view);
    }
}
