/*
 * Adapts a Glide SimpleTarget<Bitmap> to an ImageWatcher.LoadCallback by forwarding three of
 * Glide's target callbacks one to one. The callback is fixed at construction. When it is null,
 * every callback does nothing, so the load still runs but its result is dropped.
 */
package com.gs.others;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import ch.ielse.view.imagewatcher.ImageWatcher;

/**
 * Glide target for ImageWatcher's loader: the decoded bitmap and the start and failure of the load
 * are handed on to the watcher's LoadCallback.
 */
public class GlideSimpleTarget extends SimpleTarget<Bitmap> {

    /**
     * May be null; each forwarding method checks it.
     */
    private final ImageWatcher.LoadCallback mLoadCallback;

    public GlideSimpleTarget(ImageWatcher.LoadCallback loadCallback) {
        this.mLoadCallback = loadCallback;
    }

    /**
     * The transition is ignored, and the bitmap goes to the callback unchanged.
     */
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (mLoadCallback != null) {
            mLoadCallback.onResourceReady(resource);
        }
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        if (mLoadCallback != null) {
            mLoadCallback.onLoadStarted(placeholder);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (mLoadCallback != null) {
            mLoadCallback.onLoadFailed(errorDrawable);
        }
    }
}
