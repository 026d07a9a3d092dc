/*
 * Runnable that compresses one image file with Compressor and reports the result back on the
 * Android main thread. On success it wraps the compressed file in a FileCode, calls the listener's
 * onFinish, then counts down the shared CountDownLatch so a coordinator can track finished tasks.
 * A compression error, or an exception thrown while setting up in run, calls onInterrupted on the
 * listener instead.
 */
package com.gs.core.thread;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.gs.core.FileCode;
import com.gs.core.tp.OnThreadResultListener;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public class UploadTask implements Runnable {
    private File photoFile;
    private OnThreadResultListener listener;
    private CountDownLatch countDownLatch;
    private Context mContext;
    public UploadTask(Context context,CountDownLatch countDownLatch, File photoFile, OnThreadResultListener listener) {
        this.countDownLatch = countDownLatch;
        this.photoFile = photoFile;
        this.listener = listener;
        this.mContext = context;
    }

    @Override
    public void run() {
        try {
            // run returns once the subscription is set up; the result arrives later through the
            // callbacks.
            getCompressImageFile(mContext,photoFile);
        } catch (Exception e) {
            listener.onInterrupted();
        }
    }

    /**
     * 使用二级线程压缩图片
     */
    @SuppressLint("CheckResult")
    public synchronized void getCompressImageFile(Context application, File file) {
        // A null file is only logged, and no compression is subscribed.
        if (file == null) {
            Log.e("UploadTask", "请选择一张图片");
            return;
        }
        // Schedulers.single() shares one background thread, so compressions from several tasks run
        // one after another, while results are delivered on the main thread.
        new Compressor(application)
                .compressToFileAsFlowable(file)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                               @Override
                               public void accept(File file) {
                                   FileCode fileCode = new FileCode();
                                   fileCode.setCompressFile(file);
                                   listener.onFinish(fileCode);
                                   // Counting down after onFinish means a waiter released by the
                                   // latch sees this result already delivered.
                                   countDownLatch.countDown();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                // String.valueOf turns a null message into text, so the logging
                                // call never receives null.
                                Log.e("UploadTask", String.valueOf(throwable.getMessage()));
                                listener.onInterrupted();
                            }
                        });
    }
}
