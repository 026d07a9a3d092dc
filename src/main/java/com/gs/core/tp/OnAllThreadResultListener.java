package com.gs.core.tp;

/**
 * 所有线程结果的回调
 */
public interface OnAllThreadResultListener {

    /**
     * These report on the whole batch; OnThreadResultListener reports on each single thread.
     */
    void onSuccess();    //全部上传成功

    void onFailed(); //全部上传失败
}
