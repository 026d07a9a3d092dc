/*
 * Shows a front-camera preview and records a short clip on its own, returning the file path to the
 * calling screen. Once the preview surface exists, surfaceCreated opens a camera, starts the
 * preview and runs a two-second countdown. The end of that countdown starts the MediaRecorder and
 * a three-second recording countdown. When that countdown ends, recording stops, RESULT_OK is set
 * with the path under video_path, and the screen finishes. mCountDownTimer holds whichever timer
 * was started last, so surfaceDestroyed can cancel it before releasing the recorder and camera.
 * Failures finish without setting a result, which the caller sees as a cancelled request.
 */
package com.gs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renvalor.nc.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：矮小迷你的视频录制页面
 *
 */

public class VideoRecordActivity extends Activity implements SurfaceHolder.Callback {
    private static final String TAG = "VideoRecordActivity";
    /**
     * Both durations are in seconds and multiplied by 1000 where the timers are built, so 2 gives
     * a 2000 ms countdown.
     */
    private static final int PREPARE_COUNTDOWN_TIME = 2; // 准备倒计时时间
    private static final int RECORDING_TIME = 3; // 录制时间

    private SurfaceView mSurfaceView; // 摄像头预览页面
    /**
     * Set only after MediaRecorder.start succeeds; stopRecording does nothing while it is false.
     */
    private boolean isRecording = false;
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private SurfaceHolder mSurfaceHolder;
    private Button mCloseButton;
    private TextView mTipTextView;
    private TextView mCountdownTextView;
    private String mOutputFilePath;
    private CountDownTimer mCountDownTimer;
    /**
     * Index of the opened camera, used to look up a CamcorderProfile; while it is -1 the profile
     * lookup is skipped.
     */
    private int mCameraId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        // 初始化UI组件
        mSurfaceView = findViewById(R.id.camera_preview);
        mCloseButton = findViewById(R.id.button_close);
        mTipTextView = findViewById(R.id.text_tip);
        mCountdownTextView = findViewById(R.id.text_countdown);
        // 初始化预览画面，相机在 surface 创建后打开
        mSurfaceHolder = mSurfaceView.getHolder();
        // Camera work waits for surfaceCreated because the preview needs a ready surface to draw
        // on.
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // 设置按钮点击事件
        mCloseButton.setOnClickListener(v -> finish());
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = getCameraInstance();
            // A null camera means every open attempt failed; the screen closes without a result.
            if (mCamera != null) {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
                // The countdown is started only after a camera is open and previewing.
                startCountdown();
            } else {
                Toast.makeText(this, "无法访问摄像头", Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (IOException e) {
            Log.d(TAG, "Error setting camera preview: " + e.getMessage());
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // 在 surface 被销毁时，释放相机和媒体录制器以避免资源泄漏
        if (mCountDownTimer != null) {
            // Cancelling first stops a pending timer from calling startRecording or stopRecording
            // after the camera is gone.
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // The recorder goes first because releasing it relocks the camera, which must still be
        // held at that point.
        releaseMediaRecorder();
        releaseCamera();
    }


    /**
     * 获取摄像头实例，优先使用前置摄像头
     */
    private Camera getCameraInstance() {
        // Each camera index is checked, and a front-facing one is opened with its index stored; a
        // front camera that fails to open is only logged. With no front camera opened, the default
        // camera is opened and index 0 assumed. Any exception in this block is logged and null is
        // returned.
        Camera c = null;
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int numberOfCameras = Camera.getNumberOfCameras();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    try {
                        c = Camera.open(i);
                        mCameraId = i;
                    } catch (RuntimeException e) {
                        Log.e(TAG, "前置摄像头打开失败", e);
                    }
                }
            }
            if (c == null) {
                c = Camera.open();
                mCameraId = 0;
            }
            // Rotates the preview by 90 degrees so it displays in portrait.
            c.setDisplayOrientation(90);
        } catch (Exception e) {
            Log.e(TAG, "摄像头不可用", e);
        }
        return c;
    }




    /**
     * 释放MediaRecorder
     */
    private void releaseMediaRecorder() {
        if (mMediaRecorder != null) {
            // Reset and release free the recorder; locking the camera afterwards takes it back
            // after prepareVideoRecorder unlocked it for recording.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            if (mCamera != null) {
                mCamera.lock();
            }
        }
    }
    /**
     * 释放相机资源
     */
    private void releaseCamera() {
        if (mCamera != null) {
            // Setting null lets later checks, such as the one in prepareVideoRecorder, see that
            // the camera is gone.
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 开始准备倒计时
     */
    private void startCountdown() {
        // The tip text uses RECORDING_TIME, so changing that constant updates the message too.
        mTipTextView.setText(String.format(Locale.getDefault(), "请保持面部在画面中央，录制将持续%d秒", RECORDING_TIME));
        mCountDownTimer = new CountDownTimer(PREPARE_COUNTDOWN_TIME * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds shown come from integer division, for example 1999 ms left shows 1.
                mCountdownTextView.setText(String.format(Locale.getDefault(), "%d秒后开始录制", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mCountdownTextView.setText("开始录制");
                // startRecordingCountdown replaces mCountDownTimer, so surfaceDestroyed cancels
                // the recording timer rather than this finished one.
                startRecording();
                startRecordingCountdown();
            }
        }.start();
    }

    /**
     * 开始录制倒计时
     */
    private void startRecordingCountdown() {
        mCountDownTimer = new CountDownTimer(RECORDING_TIME * 1000, 1000) {
            long remainingSeconds = RECORDING_TIME;

            @Override
            public void onTick(long millisUntilFinished) {
                // Same integer division as the preparation countdown: 2500 ms left shows 2.
                remainingSeconds = millisUntilFinished / 1000;
                mCountdownTextView.setText(String.format(Locale.getDefault(), "录制中 %d", remainingSeconds));
            }

            @Override
            public void onFinish() {
                mCountdownTextView.setText("录制完成");
                // stopRecording delivers the path and closes the screen.
                stopRecording();
            }
        }.start();
    }

    /**
     * 准备录制视频
     */
    private boolean prepareVideoRecorder() {
        // 相机已释放（页面已关闭）时不再录制
        if (mCamera == null) {
            return false;
        }
        mMediaRecorder = new MediaRecorder();
        // 解锁并设置摄像头
        mCamera.unlock();
        mMediaRecorder.setCamera(mCamera);

        // 设置音频和视频源
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // Audio and video sources are set first, since setProfile or the manual output format must
        // follow them.
        boolean profileSet = false;
        if (mCameraId != -1) {
            try {
                // 480p is tried first, then the lowest-quality profile; an exception from either
                // lookup is logged and leaves the manual settings to apply.
                if (CamcorderProfile.hasProfile(mCameraId, CamcorderProfile.QUALITY_480P)) {
                    CamcorderProfile profile = CamcorderProfile.get(mCameraId, CamcorderProfile.QUALITY_480P);
                    mMediaRecorder.setProfile(profile);
                    profileSet = true;
                } else if (CamcorderProfile.hasProfile(mCameraId, CamcorderProfile.QUALITY_LOW)) {
                    CamcorderProfile profile = CamcorderProfile.get(mCameraId, CamcorderProfile.QUALITY_LOW);
                    mMediaRecorder.setProfile(profile);
                    profileSet = true;
                }
            } catch (Exception e) {
                Log.e(TAG, "设置 CamcorderProfile 异常: " + e.getMessage());
            }
        }
        // 如果无法使用 CamcorderProfile，手动设置参数
        if (!profileSet) {
            // Manual fallback: MPEG-4 container, AAC audio, and H.264 video at 640x480, 30 fps and
            // 1,000,000 bits per second.
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setVideoSize(640, 480); // VGA 分辨率
            mMediaRecorder.setVideoFrameRate(30);
            mMediaRecorder.setVideoEncodingBitRate(1000000); // 1 Mbps
        }
        // 设置输出文件路径
        File outputFile = getOutputMediaFile(this, MEDIA_TYPE_VIDEO);
        // Returning false here leaves the recorder allocated; startRecording releases it in its
        // failure branch.
        if (outputFile == null) {
            Log.e(TAG, "创建视频输出文件失败");
            return false;
        }
        mOutputFilePath = outputFile.toString();
        mMediaRecorder.setOutputFile(mOutputFilePath);

        // 设置预览显示
        mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
        // Stores a 270-degree rotation hint in the output file for players to apply.
        mMediaRecorder.setOrientationHint(270);

        // 准备
        try {
            // A failed prepare releases the recorder, which also relocks the camera, and reports
            // false.
            mMediaRecorder.prepare();
        } catch (IllegalStateException e) {
            Log.d(TAG, "IllegalStateException preparing MediaRecorder: " + e.getMessage());
            releaseMediaRecorder();
            return false;
        } catch (IOException e) {
            Log.d(TAG, "IOException preparing MediaRecorder: " + e.getMessage());
            releaseMediaRecorder();
            return false;
        }

        return true;
    }

    /**
     * The only type getOutputMediaFile builds a file for.
     */
    public static final int MEDIA_TYPE_VIDEO = 2;
    /**
     * 获取输出媒体文件
     */
    private static File getOutputMediaFile(Context context,int type) {
        File mediaStorageDir;

        // 优先使用应用专属目录
        mediaStorageDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // getExternalFilesDir returns null when external storage is unavailable; the cache
        // directory is used then.
        if (mediaStorageDir == null) {
            // 如果外部存储不可用，使用内部存储
            mediaStorageDir = context.getCacheDir();
        }
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile;
        // Any other type returns null; names have one-second resolution, so two files created in
        // the same second share a name.
        if (type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * 开始录制视频
     */
    private void startRecording() {
        // On failure the recorder is released and the screen closes with no result set, so the
        // caller gets no video path.
        if (prepareVideoRecorder()) {
            mMediaRecorder.start();
            isRecording = true;
        } else {
            // 准备失败，释放资源
            releaseMediaRecorder();
            finish();
        }
    }
    /**
     * 停止录制视频
     */
    private void stopRecording() {
        // Does nothing unless start succeeded, so a failed or never-started recording produces no
        // result.
        if (isRecording) {
            try {
                // stop can throw a RuntimeException, for example when too little data was
                // recorded; it is logged and the path is still returned.
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "stopRecording: ", e);
            }
            releaseMediaRecorder();
            if (mCamera != null) {
                mCamera.lock();
            }
            isRecording = false;
            // 返回视频路径给调用者
            Intent resultIntent = new Intent();
            // The key video_path matches the extra ValidateRealNameActivity reads in
            // onActivityResult.
            resultIntent.putExtra("video_path", mOutputFilePath);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }





}
