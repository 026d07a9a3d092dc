/*
 * Answers count, URL and view queries for an image grid. getView reuses the passed view or builds
 * a centre-cropped one, then starts a Glide load of the URL at that position into it. Every tile
 * uses the request and transition options given to the constructor.
 */
package com.gs.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a NineGridView: one centre-cropped image per URL, loaded with the row's Glide options.
 */
public class NineImageAdapter {

    private Context mContext;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private List<String> mImageBeans;

    /**
     * @param imageBeans full image URLs; null counts as no images
     */
    public NineImageAdapter(Context context, RequestOptions requestOptions,
                            DrawableTransitionOptions drawableTransitionOptions, List<String> imageBeans) {
        mContext = context;
        mRequestOptions = requestOptions;
        mDrawableTransitionOptions = drawableTransitionOptions;
        // The empty fallback lets getItemCount and getItem skip null checks. A non-null list is
        // kept by reference, so the caller's later edits change the count.
        mImageBeans = imageBeans == null ? new ArrayList<String>() : imageBeans;
    }

    public int getItemCount() {
        return mImageBeans.size();
    }

    public String getItem(int position) {
        return mImageBeans.get(position);
    }

    /**
     * Returns convertView (or a new view when it is null) loading the image at position.
     */
    public ImageView getView(int position, ImageView convertView) {
        ImageView imageView = convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            // The scale type is set only on views made here; a passed-in convertView keeps
            // whatever scale type it already had.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Glide.with ties the load to the context's lifecycle. Loading into a reused view replaces
        // the request that view was still running, so a recycled tile does not show the old URL.
        Glide.with(mContext)
                .load(getItem(position))
                .apply(mRequestOptions)
                .transition(mDrawableTransitionOptions)
                .into(imageView);
        return imageView;
    }
}
