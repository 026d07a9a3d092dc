/*
 * Loads images into an ImageView with Glide, choosing the placeholder, error drawable and
 * center-crop from a SHOW_ type value. It also holds setup for Universal Image Loader: a builder
 * that fills the shared DisplayImageOptions field for a type, a listener that fades each image in
 * on its first display, and the configuration of that loader's singleton.
 */
package com.gs.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvalor.core.Constant;
import com.renvalor.nc.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class UILUtils {

    private static DisplayImageOptions options;

    private static ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    public static final int SHOW_1 = 1;
    public static final int SHOW_2 = 2;
    public static final int SHOW_3 = 3;
    public static final int SHOW_4 = 4;
    public static final int SHOW_5 = 5;

    /**
     * Prefixes uri with Constant.URLs.BASE_URL_IMG, so a relative path is expected here; the
     * two-argument overload loads uri unchanged with the SHOW_1 style.
     */
    public static void displayImage(String uri, ImageView imageView, int imageType) {
        RequestOptions options = getGlideOptions(imageType);
        Glide.with(imageView.getContext()).load(Constant.URLs.BASE_URL_IMG + uri).apply(options).into(imageView);
    }

    public static void displayImage(String uri, ImageView imageView) {
        RequestOptions options = getGlideOptions(SHOW_1);
        Glide.with(imageView.getContext()).load(uri).apply(options).into(imageView);
    }

    /**
     * Overwrites the shared static options field; for SHOW_3, SHOW_4 or any other value no branch
     * runs and the previous value, or null, is kept.
     */
    private static void initOptions(int imageType) {
        if (SHOW_1 == imageType) {
            //Default type
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true)
                    .considerExifParams(true)
                    .build();
        } else if (SHOW_2 == imageType) {
            //Show avatar
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.ic_head)
                    .showImageForEmptyUri(R.mipmap.ic_head)
                    .showImageOnFail(R.mipmap.ic_head)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .considerExifParams(true)
                    .build();
        } else if (SHOW_5 == imageType) {
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(com.go.chatlib.R.mipmap.icon_error)
                    .showImageForEmptyUri(com.go.chatlib.R.mipmap.icon_error)
                    .showImageOnFail(com.go.chatlib.R.mipmap.icon_error)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .considerExifParams(true)
                    .build();
        }
    }

    /**
     * Builds fresh RequestOptions on each call: SHOW_2 uses the ic_head avatar as placeholder and
     * error image, SHOW_5 uses the chat library's icon_error, and any other type, e.g. SHOW_3,
     * gets only center-crop.
     */
    private static RequestOptions getGlideOptions(int imageType) {
        RequestOptions options = new RequestOptions();
        if (SHOW_2 == imageType) {
            //Show avatar
            return options
                    .placeholder(R.mipmap.ic_head)
                    .error(R.mipmap.ic_head)
                    .centerCrop();
        } else if (SHOW_5 == imageType) {
            return options
                    .placeholder(com.go.chatlib.R.mipmap.icon_error)
                    .error(com.go.chatlib.R.mipmap.icon_error)
                    .centerCrop();
        }
        return options.centerCrop();
    }

    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Static and synchronized, so every listener instance and loader thread shares one record
         * of URIs that have already faded in, and each URI animates only once per process.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A null bitmap means nothing was decoded, so no animation runs and the URI is not
            // recorded.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    // Fades the image in over 3000 milliseconds.
                    FadeInBitmapDisplayer.animate(imageView, 3000);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    /**
     * Initialize ImageLoader
     */
    public static void initImageLoader(Context context) {
        // Loader threads run below normal priority, the memory cache keeps one size per image,
        // disk files are named by MD5 hash within a 50 MB cache, and LIFO order serves the newest
        // requests first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        // Must run once, for example at startup, before the ImageLoader singleton is used to
        // display anything.
        ImageLoader.getInstance().init(config);
    }

}
