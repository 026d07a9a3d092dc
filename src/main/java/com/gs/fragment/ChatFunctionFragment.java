/*
 * Builds the chat attachment panel: picking or taking a photo, picking or recording a video, and
 * handing the card and call rows to the hosting ChatMainActivity. A click passes a permission
 * check first; when permissions are missing, an explanatory BugVipDialog asks for them, and
 * onRequestPermissionsResult resumes the action matching the request code. Camera launches store
 * the target file in output and its Uri in imageUri, and onActivityResult later reads those two
 * fields, so the launch must come first. Each result becomes a uriType from 2 to 5, and
 * sentMessageInfo turns it into a MessageInfo posted on the default EventBus.
 */
package com.gs.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.go.chatlib.R;
import com.go.chatlib.base.BaseFragment;
import com.go.chatlib.util.PermissionsChecker;
import com.go.chatlib.util.SnowFlake;
import com.renvalor.core.Constant;
import com.renvalor.model.info.MessageInfo;
import com.renvalor.model.parser.User;
import com.gs.util.ToastUtils;
import com.gs.activity.ChatMainActivity;
import com.gs.widget.BugVipDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements VideoChoiceListener so that the video choice dialog shown by showVideoChoiceDialog
 * can start recording or album picking through onTakeVideo and onChooseFromAlbum.
 */
public class ChatFunctionFragment extends BaseFragment implements View.OnClickListener, VideoChoiceDialogFragment.VideoChoiceListener {
    private TextView chatFunctionPhoto;
    private TextView chatPhotograph;
    private TextView chatFunctionVideo;

    /**
     * Row for the WeChat card action; hidden or shown according to Constant.HIDE_WEIXINCARD.
     */
    private LinearLayout chat_function_wx;

    private LinearLayout chat_function_dx;
    private View rootView;
    /**
     * Request codes 2 to 5 are matched in onActivityResult and codes 6 to 8 in
     * onRequestPermissionsResult, so every code must stay distinct.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 3; // 相册获取图片结果
    public static final int REQUEST_CODE_PICK_VIDEO = 4; // 相册获取视频结果
    /**
     * Permission request for the camera photo path; a grant resumes with isPermissionN.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    /**
     * Permission request for gallery image reading; a grant resumes with choosePhoto.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;

    /**
     * Permission request for the video path; a grant resumes with showVideoChoiceDialog.
     */
    private static final int MY_PERMISSIONS_REQUEST_VIDEO = 8;
    public static final int CROP_PHOTO = 2; // 相机
    public static final int REQUEST_CODE_TAKE_VIDEO = 5; // 拍摄视频结果
    private static final String PHOTO_FILE_NAME = "msg_photo";
    private static final String VIDEO_FILE_NAME = "msg_video";
    /**
     * Each photo or video capture launch replaces this file, and sentMessageInfo reads it back for
     * uriType 2 and 5.
     */
    private File output;  //拍照存储地址
    /**
     * Holds the Uri handed to the camera app, used for both photo and video capture; it is reused
     * as the message Uri when the capture result arrives.
     */
    private Uri imageUri; //拍照存储地址
    // 所需的全部权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Created in onCreateView, so onClick and triggerVideoSelection need the view to have been
     * created first.
     */
    public PermissionsChecker mPermissionsChecker; // 权限检测器
    private SnowFlake snowFlake;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached, so inflation and listener wiring run only on the first call and
        // later calls return the same views.
        if (rootView==null){
            rootView = inflater.inflate(R.layout.fragment_chat_function, container, false);
            chatFunctionPhoto = (TextView) rootView.findViewById(R.id.chat_function_photo);
            chatPhotograph = (TextView) rootView.findViewById(R.id.chat_function_photograph);
            chatFunctionVideo = (TextView) rootView.findViewById(R.id.chat_function_video);
            chatFunctionPhoto.setOnClickListener(this);
            chatPhotograph.setOnClickListener(this);
            chatFunctionVideo.setOnClickListener(this);
            //微信名片
            chat_function_wx = (LinearLayout) rootView.findViewById(R.id.chat_function_wx);
            chat_function_wx.setOnClickListener(this);
            // Only the exact value "1" hides the card row; any other value shows it.
            if (Constant.HIDE_WEIXINCARD.equals("1")){
                chat_function_wx.setVisibility(View.GONE);
            }else {
                chat_function_wx.setVisibility(View.VISIBLE);
            }
            //电话呼叫
            chat_function_dx = (LinearLayout) rootView.findViewById(R.id.chat_function_dx);
            chat_function_dx.setOnClickListener(this);
        }
        // Recreated on every onCreateView call, even when the cached view is reused.
        snowFlake=new SnowFlake();

        mPermissionsChecker = new PermissionsChecker(getActivity());
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the video, card and call branches cast the host activity to
        // ChatMainActivity, so the fragment only works inside that activity.
        int id = v.getId();
        if (id == R.id.chat_function_photograph) {
                // When judgePermissions returns true, the explanation dialog is shown before the
                // system request; otherwise the camera launches at once.
                if (mPermissionsChecker.judgePermissions(PERMISSIONS)){
                    BugVipDialog jurisdictionDialog=new BugVipDialog(getActivity());
                    jurisdictionDialog.setTitle("申请权限");
                    jurisdictionDialog.setContent("将申请相机或存储权限用于拍照或发送图片");
                    jurisdictionDialog.setCancelText("取消");
                    jurisdictionDialog.setConfirmText("去申请");
                    jurisdictionDialog.setVipListener(new BugVipDialog.VipListener() {
                        @Override
                        public void onComfirm() {
                            // Uses code 6, so a grant continues into isPermissionN.
                            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS,MY_PERMISSIONS_REQUEST_CALL_PHONE);
                        }
                    });
                    // Cancelling only closes the dialog; the photo action is dropped.
                    jurisdictionDialog.setCancelListener(new BugVipDialog.CancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                    jurisdictionDialog.show();
                }else {
                    isPermissionN();
                }
        } else if (id == R.id.chat_function_photo) {
                String permission;
                // From API 33, image reading needs READ_MEDIA_IMAGES; older versions use
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    // 如果 SDK 版本是 33 及以上
                    permission = Manifest.permission.READ_MEDIA_IMAGES;
                } else {
                    // 如果 SDK 版本小于 33
                    permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                }
                if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED){
                    BugVipDialog jurisdictionDialog=new BugVipDialog(getActivity());
                    jurisdictionDialog.setTitle("申请权限");
                    jurisdictionDialog.setContent("将申请相册读取权限用于发送图片");
                    jurisdictionDialog.setCancelText("取消");
                    jurisdictionDialog.setConfirmText("去申请");
                    // Captured by the anonymous listener below so it requests exactly the
                    // permission chosen for this API level.
                    String finalPermission = permission;
                    jurisdictionDialog.setVipListener(new BugVipDialog.VipListener() {
                        @Override
                        public void onComfirm() {
                            // Uses code 7, so a grant continues into choosePhoto.
                            ActivityCompat.requestPermissions(getActivity(), new String[] {finalPermission}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                        }
                    });
                    jurisdictionDialog.setCancelListener(new BugVipDialog.CancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                    jurisdictionDialog.show();

                }else {
                    choosePhoto();
                }
        } else if (id == R.id.chat_function_video) {
                ((ChatMainActivity)getActivity()).handleVideoChoice();
        } else if (id == R.id.chat_function_wx) {
                ((ChatMainActivity)getActivity()).ll_type_click(1);
        } else if (id == R.id.chat_function_dx) {
                ((ChatMainActivity)getActivity()).isAllowCalls(3);
        }
    }
    // 选择图片
    private void choosePhoto() {
        // The picked item comes back in onActivityResult under code 3, and intent.getData()
        // supplies its content Uri.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }
    // 选择视频
    private void chooseVideo() {
        // The picked video comes back under code 4 and becomes uriType 4.
        Intent intent = new Intent(Intent.ACTION_PICK); // 使用 Intent.ACTION_PICK
        intent.setType("video/*"); // 设置 MIME 类型为视频
        startActivityForResult(intent, REQUEST_CODE_PICK_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Maps each request code to a uriType: camera photo 2 and recorded video 5 reuse imageUri,
        // because the camera wrote into EXTRA_OUTPUT; gallery image 3 and gallery video 4 use the
        // Uri returned in the intent.
        switch (requestCode) {
            case CROP_PHOTO: // 拍照
                if (resultCode == Activity.RESULT_OK){
                    try {
                        // Relies on imageUri and output from the most recent isPermissionN call.
                        sentMessageInfo(imageUri,2);
                    }catch (Exception e){}
                }else {
                    Log.d("ChatFunction", "失败");
                }
                break;
            case REQUEST_CODE_PICK_IMAGE: // 相册获取图片
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        sentMessageInfo(intent.getData(),3);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("ChatFunction", "" + e.getMessage());
                    }
                }else {
                    Log.d("ChatFunction", "失败");
                }
                break;
            case REQUEST_CODE_PICK_VIDEO: // 相册获取视频
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        sentMessageInfo(intent.getData(),4);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("ChatFunction", "" + e.getMessage());
                    }
                }else {
                    Log.d("ChatFunction", "失败");
                }
                break;
            case REQUEST_CODE_TAKE_VIDEO: // 拍摄视频
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Relies on imageUri and output from the most recent takeVideo call.
                        sentMessageInfo(imageUri,5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    Log.d("ChatFunction", "失败");
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] is inspected; for PERMISSIONS that is the CAMERA entry, so its
        // grant decides whether the action resumes.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isPermissionN();
            } else {
                ToastUtils.showToast(getActivity(),"请同意系统权限后继续");
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                ToastUtils.showToast(getActivity(),"请同意系统权限后继续");
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_VIDEO) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showVideoChoiceDialog();
            } else {
                ToastUtils.showToast(getActivity(),"请同意系统权限后继续");
            }
        }
        // Forwarded to the superclass after the codes here have been handled.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
    /**
     * Reads the file path column for a content Uri. A null cursor falls back to the Uri's own
     * path, and a cursor with no rows gives null.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            String result = null;
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                result = cursor.getString(column_index);
            }
            // The cursor is closed before returning on the non-null path.
            cursor.close();
            return result;
        }
    }
    /**
     * Builds the outgoing message. The id is the next SnowFlake value as a decimal string, and
     * contentType becomes 1 for images (types 2 and 3) or 3 for videos (types 4 and 5). Any other
     * type is still posted, but with no image or file path set.
     */
    private void sentMessageInfo(Uri uri, int type){
        // Covers a result that arrives before onCreateView has created the generator.
        if (snowFlake==null) snowFlake=new SnowFlake();
        String id=snowFlake.nextId()+"";

        MessageInfo messageInfo=new MessageInfo();
        messageInfo.setId(id);
        messageInfo.setType(2);
        messageInfo.setSendState(3);
        messageInfo.setUriType(type);
        messageInfo.setUri(uri);
        // For example, a camera photo (type 2) gets contentType 1 and imageUrl set to the absolute
        // path of output, such as msg_photo/<millis>.jpg under external storage.
        if (type==2){
            messageInfo.setContentType(1);
            messageInfo.setImageUrl(output.getAbsolutePath());
            messageInfo.setOutputFile(output);
        }else if (type==3) {
            messageInfo.setContentType(1);
            messageInfo.setImageUrl(getRealPathFromURI(uri));
        }else if (type==4) {
            messageInfo.setContentType(3);
            messageInfo.setFilepath(getRealPathFromURI(uri));
        }else if (type==5) {
            messageInfo.setContentType(3);
            messageInfo.setFilepath(output.getAbsolutePath());
            messageInfo.setOutputFile(output);
        }
        // Delivered to any subscriber registered for MessageInfo on the default bus; this fragment
        // does not send anything itself.
        EventBus.getDefault().post(messageInfo);
    }

    /**
     * Prepares a timestamped jpg under the msg_photo folder at the external storage root, then
     * opens the camera with it as the output target.
     */
    private void isPermissionN(){
        File fileFolder = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
        if (!fileFolder.exists()) {
            // mkdir creates only this one level, below the existing storage root.
            fileFolder.mkdir();
        }
        // The name is the current time in milliseconds plus .jpg, so two launches clash only
        // within the same millisecond.
        output = new File(fileFolder, System.currentTimeMillis() + ".jpg");
        try {
            // Any file with the same name is replaced by a new empty one for the camera to fill.
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(getActivity(),"无法创建照片文件！");
            // Returning here means no camera launch and no change to imageUri.
            return;
        }
        // The mount check runs after the file has already been created.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                i.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                imageUri = FileProvider.getUriForFile(getActivity(), "com.renvalor.nc.fileprovider", output);
            } else {
                imageUri = Uri.fromFile(output);
            }
            // EXTRA_OUTPUT makes the camera write the full image to this Uri, which is why the
            // CROP_PHOTO result reads imageUri and not the returned intent.
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(i, CROP_PHOTO);
        } else {ToastUtils.showToast(getActivity(),"未找到存储卡，无法存储照片！");}
    }

    /**
     * Shows the video choice dialog as a child fragment; the choice comes back through onTakeVideo
     * or onChooseFromAlbum.
     */
    private void showVideoChoiceDialog() {
        User user = User.getUser();
        VideoChoiceDialogFragment dialog = new VideoChoiceDialogFragment();
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }
    @Override
    public void onTakeVideo() {
        // 处理拍摄视频的逻辑
        takeVideo();
    }
    @Override
    public void onChooseFromAlbum() {
        // 处理从相册中选择视频的逻辑
        chooseVideo();
    }
    // 拍摄视频
    private void takeVideo() {
        // Uses the app-specific Movies directory. mkdirs creates every missing level of the path.
        File fileFolder = getActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (fileFolder != null && !fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        // Named by the current time in milliseconds with an .mp4 extension.
        output = new File(fileFolder, System.currentTimeMillis() + ".mp4");
        try {
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(getActivity(),"无法创建视频文件！");
            return;
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent i = new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                i.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Uses the same FileProvider rule as the photo path for Android N and above.
                imageUri = FileProvider.getUriForFile(getActivity(), "com.renvalor.nc.fileprovider", output);
            } else {
                imageUri = Uri.fromFile(output);
            }
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // EXTRA_DURATION_LIMIT is in seconds, so recording stops after 30 seconds.
            i.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30); // 最大录制时长
            // The result returns under code 5 and becomes uriType 5.
            startActivityForResult(i, REQUEST_CODE_TAKE_VIDEO);
        } else {
            ToastUtils.showToast(getActivity(), "未找到存储卡，无法存储视频！");
        }
    }

    /**
     * Applies the same permission gate as the camera photo, but with code 8, so a grant continues
     * into showVideoChoiceDialog instead of the camera.
     */
    public void triggerVideoSelection() {

        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
            BugVipDialog jurisdictionDialog = new BugVipDialog(getActivity());
            jurisdictionDialog.setTitle("申请权限");
            jurisdictionDialog.setContent("将申请相机或存储权限用于拍摄或发送视频");
            jurisdictionDialog.setCancelText("取消");
            jurisdictionDialog.setConfirmText("去申请");
            jurisdictionDialog.setVipListener(new BugVipDialog.VipListener() {
                @Override
                public void onComfirm() {
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, MY_PERMISSIONS_REQUEST_VIDEO);
                }
            });
            jurisdictionDialog.setCancelListener(new BugVipDialog.CancelListener() {
                @Override
                public void onCancel() {

                }
            });
            jurisdictionDialog.show();
        } else {
            showVideoChoiceDialog();
        }
    }
}
