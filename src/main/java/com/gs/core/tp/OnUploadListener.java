/*
 * Callbacks for a batch upload: overall success or failure, and each thread's finish, cancellation
 * and progress, keyed by thread ID.
 */
package com.gs.core.tp;

import java.io.File;

public interface OnUploadListener {

    void onAllSuccess(); //全部上传完毕

    void onAllFailed();

    void onThreadFinish(File file); //单个线程完成上传

    void onThreadInterrupted(int threadID); //单个线程被取消

    void onThreadProgressChange(int threadID, int progress); //单个线程进度变化
}
