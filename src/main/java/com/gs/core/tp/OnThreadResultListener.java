/*
 * Callbacks a single upload task uses to report its result, cancellation and progress.
 */
package com.gs.core.tp;

import com.gs.core.FileCode;

public interface OnThreadResultListener {

    void onFinish(FileCode result); //上传完成

    void onInterrupted(); //任务被取消

    void onProgressChange(int progress); //进度变化
}
