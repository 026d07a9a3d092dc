/*
 * Runs a chat with one other user. It first loads that user's profile, then builds the list
 * adapter and requests history pages, newest page first, putting older pages above the shown rows
 * as the user pulls down. Outgoing text and card messages enter the list in the sending state and
 * go out as protobuf frames over the shared socket client. Picked photos and videos arrive through
 * EventBus, are turned into a readable file, uploaded, and sent with the returned path. The
 * adapter exists only after the profile call ends, so every entry point that uses it checks for
 * null first. Rows are found again by message id when their send state changes.
 */
package com.gs.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.go.chatlib.MessageBodyProto;
import com.go.chatlib.MessageProto;
import com.go.chatlib.util.Constants;
import com.go.chatlib.util.DeleteBottomDialog;
import com.go.chatlib.util.IntentUtils;
import com.go.chatlib.util.SnowFlake;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.BusinessInfo;
import com.renvalor.model.info.MessageInfo;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.models.MessgeCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.RSAEncrypt;
import com.renvalor.utils.StringUtil;
import com.gs.adapter.ChatMainAdapter;
import com.gs.base.BaseActivity;
import com.gs.fragment.ChatFunctionFragment;
import com.gs.util.ToastUtils;
import com.gs.websocket.ChatWebSocketClient;
import com.gs.websocket.ChatWebsocketService;
import com.gs.widget.BugVipDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One conversation with the user given as the "user_id" extra (every caller passes only that).
 * History comes page by page from the chat-record call (newest page first, pulled down for older
 * ones); live messages travel through the shared ChatWebSocketClient: received ones arrive as
 * MessageInfo on EventBus, and so do the photos and videos picked in ChatFunctionFragment, which
 * are uploaded first and then sent with their server path as content.
 */
public class ChatMainActivity extends BaseActivity implements View.OnClickListener, ChatMainAdapter.onItemClickListener {

    /**
     * Page size for the history call. With a total of 45, pages 1 to 3 bring 20, 20 and 5 rows,
     * and loading stops after the third page.
     */
    private static final int ROWS = 20;
    /** The public key the server encrypts phone numbers with (the same one the chat rows use). */
    private static final String PHONE_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDj47fVjrJbIGdZPTxZIhEYpHqRbACxfijS/wdg/gZee8Jq5rBfUmKUcnhVBFkBJy8GYcAjiVrdlj3zJLnC3z/5mUswabNY+DLr+OHmYD0CRlZSH3eyppDurG37VTqBLn9KTGCaGJFcHQeNGdi/RvuPo6CdfcwSvU8J7uAK7F4BVQIDAQAB";

    private Context mContext = this;

    private ImageView mBackIv;
    private TextView mTitleTv;
    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRecyclerView;
    private EditText mInputEt;
    private ImageView mMoreIv;
    private Button mSendBtn;
    private FrameLayout mFunctionContainer;

    private ChatFunctionFragment mChatFunctionFragment;
    private ChatMainAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Created on the thread that builds the activity and handed to the adapter; onDestroy drops
     * everything still posted on it.
     */
    private final Handler mHandler = new Handler();
    /**
     * Makes the local id of each outgoing message. That id is the adapter lookup key and the
     * frame's deviceId, so updateState can find the row again after an upload or send.
     */
    private SnowFlake mSnowFlake = new SnowFlake();
    /**
     * At most one player exists at a time; it is null until the first voice tap and again after
     * releaseVoice.
     */
    private MediaPlayer mMediaPlayer;

    /** The other user. */
    private String mReceiverId;
    /**
     * Stays null until the profile arrives, and also when that call fails or returns null;
     * decryptPhone, sendMessage and the report button all accept null.
     */
    private BusinessInfo mBusinessInfo;

    /**
     * The page last requested. The pull-down listener raises it before the request, and a failed
     * older page lowers it again.
     */
    private int mPage = 1;
    /**
     * Rows received over all pages so far, compared with the server total to decide whether older
     * pages remain.
     */
    private int mLoadSize;
    /**
     * False once a page comes back empty or the received rows reach the total; after that, pulling
     * only ends the spinner and shows a toast.
     */
    private boolean mCanLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so finishing here leaves no views and no EventBus
        // registration; onDestroy and onBackPressed allow for both.
        if (!User.getUser().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        mReceiverId = getIntent().getStringExtra("user_id");
        // The extra is also rejected when it holds the literal text "null", not just when it is
        // empty.
        if (StringUtil.isEmpty(mReceiverId) || mReceiverId.equals("null")) {
            ToastUtils.showToast(mContext, "用户不存在");
            finish();
            return;
        }
        setContentView(R.layout.activity_chat_main);
        initView();
        // Registered after initView because the subscriber touches views. Events that arrive
        // before the adapter exists are dropped in onMessageEvent.
        EventBus.getDefault().register(this);
        // Starts the chain profile, then initAdapter, then loadRecords(true). No history is
        // requested before the profile call answers.
        loadReceiverInfo();
    }

    private void initView() {
        mBackIv = (ImageView) findViewById(R.id.actionbar_img_left);
        mTitleTv = (TextView) findViewById(R.id.actionbar_tv_title);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.chat_swipe_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.chat_recycler_view);
        mInputEt = (EditText) findViewById(R.id.chat_input_et);
        mMoreIv = (ImageView) findViewById(R.id.chat_more_iv);
        mSendBtn = (Button) findViewById(R.id.chat_send_btn);
        mFunctionContainer = (FrameLayout) findViewById(R.id.chat_function_container);

        mBackIv.setOnClickListener(this);
        findViewById(R.id.actionbar_tv_right).setOnClickListener(this);
        mMoreIv.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);
        mInputEt.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Before the adapter exists, the pull ends silently. When no older page remains,
                // it ends with a toast.
                if (mAdapter == null || !mCanLoadMore) {
                    mSwipeLayout.setRefreshing(false);
                    if (mAdapter != null) {
                        ToastUtils.showToast(mContext, "没有更多消息了");
                    }
                    return;
                }
                // The page number moves forward before the request; if the request fails,
                // loadRecords moves it back so the same page is asked for next time.
                mPage++;
                loadRecords(false);
            }
        });

        // The extras panel (photo, camera, video, WeChat card, call) stays hidden until "+".
        mChatFunctionFragment = new ChatFunctionFragment();
        // The panel fragment is added once. Showing and hiding only changes the container's
        // visibility, so the fragment keeps its state across toggles.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.chat_function_container, mChatFunctionFragment)
                .commit();
        mFunctionContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No notification for messages of the conversation on screen.
        setNotifySuppressedSender(mReceiverId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the sender id lets notifications for this user appear again while the screen is
        // not in front. stopVoice halts playback but keeps the player until onDestroy releases it.
        setNotifySuppressedSender(null);
        stopVoice();
    }

    /**
     * Any exception from getting the client or setting the id is only printed, so a socket problem
     * never stops resume or pause.
     */
    private void setNotifySuppressedSender(String userId) {
        try {
            ChatWebSocketClient.getInstance(getApplicationContext()).setSendUserId(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Checked because onCreate can finish before registering, when the user is not logged in
        // or the user id is missing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Passing null removes every pending callback and message on the handler shared with the
        // adapter, so none runs against the destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        releaseVoice();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.actionbar_tv_right:
                // Report this user: ComplaintActivity takes the reported user and their phone.
                Intent report = new Intent(mContext, ComplaintActivity.class);
                report.putExtra("receiver_id", mReceiverId);
                // The phone is an empty string when the profile never loaded or cannot be
                // decrypted; the report screen still opens.
                report.putExtra("report_phone", decryptPhone(mBusinessInfo));
                startActivity(report);
                break;
            case R.id.chat_more_iv:
                mFunctionContainer.setVisibility(mFunctionContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.chat_input_et:
                mFunctionContainer.setVisibility(View.GONE);
                break;
            case R.id.chat_send_btn:
                sendText();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // mFunctionContainer is null when onCreate finished before initView, so back then simply
        // closes the screen.
        if (mFunctionContainer != null && mFunctionContainer.getVisibility() == View.VISIBLE) {
            mFunctionContainer.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    // ---------------------------------------------------------------- receiver and history

    /**
     * The other user's profile gives the title, the left avatar (Constants.HeadIcon) and the card
     * and phone data. The list is built once it is known, because the row holders keep it.
     */
    private void loadReceiverInfo() {
        // Success and failure both end in initAdapter, so the history always loads; only the title
        // and avatar depend on the answer.
        JDDataModel.getByUserInfo(mReceiverId, new ResponseCallback<BusinessInfo>() {
            @Override
            public void onSuccess(BusinessInfo info) {
                // The answer can arrive after the user has left; callbacks do nothing then, so
                // views and the adapter are not touched.
                if (isFinishing()) {
                    return;
                }
                mBusinessInfo = info;
                if (info != null) {
                    mTitleTv.setText(displayName(info));
                    // Constants.HeadIcon is a static value read by the rows, so it is set before
                    // initAdapter creates them. On failure it is emptied so an earlier chat's
                    // avatar is not reused.
                    Constants.HeadIcon = Constant.URLs.BASE_URL_IMG + info.getImage();
                }
                initAdapter();
            }

            @Override
            public void onFailure(String error) {
                if (isFinishing()) {
                    return;
                }
                // The identity-verification-failure message is not shown as a toast; the other
                // callbacks in this screen follow the same rule.
                if (!"身份验证失败".equals(error)) {
                    ToastUtils.showToast(mContext, error);
                }
                Constants.HeadIcon = "";
                initAdapter();
            }
        });
    }

    /**
     * Returns at once if the adapter already exists, so history is started only once per screen.
     */
    private void initAdapter() {
        if (mAdapter != null) {
            return;
        }
        mAdapter = new ChatMainAdapter(this, this, mHandler, mBusinessInfo);
        mRecyclerView.setAdapter(mAdapter);
        // Paging starts from page 1 with nothing counted, which loadRecords(true) relies on.
        mPage = 1;
        mLoadSize = 0;
        mCanLoadMore = true;
        loadRecords(true);
    }

    /** Username, else nickname, else the masked phone number. */
    private String displayName(BusinessInfo info) {
        // Example: a username of "null" and an empty nickname fall through to the phone, shown
        // masked by subStringPhone.
        String name = info.getUsername();
        if (StringUtil.isEmpty(name) || name.equals("null")) {
            name = info.getNickname();
        }
        if (StringUtil.isEmpty(name) || name.equals("null")) {
            name = CalculateUtils.subStringPhone(decryptPhone(info));
        }
        return name;
    }

    private String decryptPhone(BusinessInfo info) {
        // A missing profile, an empty phone or the text "null" all give an empty string.
        if (info == null || StringUtil.isEmpty(info.getPhone()) || info.getPhone().equals("null")) {
            return "";
        }
        // A plain number is used as it is (as GCUser does); anything else is encrypted.
        if (info.getPhone().length() == 11) {
            return info.getPhone();
        }
        // Any other length goes through RSA decryption with the public key; any exception gives an
        // empty string, which callers treat like "no phone".
        try {
            return RSAEncrypt.decryptByPublicKey(info.getPhone(), PHONE_PUBLIC_KEY);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Page 1 holds the newest messages. Each page comes newest first and is shown oldest first;
     * older pages go above the rows already shown.
     */
    private void loadRecords(final boolean isFirst) {
        // Requests page mPage of ROWS rows. The isFirst flag decides whether the answer replaces
        // the list or goes above it.
        JDDataModel.getChatRecords(mReceiverId, mPage, ROWS, getPhoneSign(), new ResponseCallback<MessgeCode>() {
            @Override
            public void onSuccess(MessgeCode code) {
                if (isFinishing()) {
                    return;
                }
                mSwipeLayout.setRefreshing(false);
                // The rows are copied so reversing them does not change the response's own list; a
                // null answer counts as an empty page with total 0.
                ArrayList<MessageInfo> rows = code == null ? new ArrayList<MessageInfo>() : new ArrayList<>(code.getRows());
                int total = code == null ? 0 : code.getTotal();
                // Example with a total of 45: the counts go 20, 40 and 45, and the third page sets
                // mCanLoadMore to false because 45 is not above 45.
                mLoadSize += rows.size();
                // An empty page also stops loading, even when the total claims more rows, so
                // pulling cannot repeat an empty request forever.
                mCanLoadMore = !rows.isEmpty() && total > mLoadSize;
                // Pages arrive newest first; reversing turns, for example, m20…m1 into m1…m20 for
                // top-to-bottom display.
                Collections.reverse(rows);
                if (isFirst) {
                    // The first page replaces the data and jumps to the bottom, where the newest
                    // message is.
                    mAdapter.setData(rows);
                    scrollToBottom();
                } else {
                    mAdapter.insertOlder(rows);
                    // After 20 older rows go on top, position 19 (the newest of them) is placed at
                    // the top edge, so the reader stays near the rows already read. An empty page
                    // gives position 0.
                    mLayoutManager.scrollToPositionWithOffset(Math.max(rows.size() - 1, 0), 0);
                }
            }

            @Override
            public void onFailure(String error) {
                if (isFinishing()) {
                    return;
                }
                mSwipeLayout.setRefreshing(false);
                if (!isFirst) {
                    // Only an older page was counted up by the pull, so only that case is counted
                    // back. A failed first page leaves page 1 and an empty list.
                    mPage--;
                }
                if (!"身份验证失败".equals(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }

    private void scrollToBottom() {
        // An empty list has no last position to scroll to.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    // ---------------------------------------------------------------- incoming and outgoing

    /**
     * Type 1: a message received on the socket (socket thread, delivered here on the main
     * thread); only the ones from this conversation's user are shown. Type 2: a photo or video
     * picked in ChatFunctionFragment, to be uploaded and sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageInfo info) {
        // Both kinds of event need the adapter, so everything that arrives before the profile call
        // ends is ignored.
        if (info == null || mAdapter == null) {
            return;
        }
        // Received messages from other users reach every open subscriber; only the ones sent by
        // this screen's receiver are added.
        if (info.getType() == Constants.CHAT_ITEM_TYPE_LEFT) {
            if (!mReceiverId.equals(info.getSendId())) {
                return;
            }
            mAdapter.add(info);
            scrollToBottom();
            // Seen now; a voice message counts as read only once it is played.
            if (info.getContentType() != Constants.CONTENT_TYEPE_RECOD && !StringUtil.isEmpty(info.getId())) {
                // The server read mark is fire-and-forget; the local row is not changed here.
                markRead(info.getId());
            }
        } else if (info.getType() == Constants.CHAT_ITEM_TYPE_RIGHT && info.getSendState() == Constants.CHAT_ITEM_SENDING
                && mAdapter.indexOf(info.getId()) < 0) {
            // Reached only for an outgoing item still sending whose id is not listed yet, so the
            // same picked media delivered twice is not added or uploaded twice. The sender and
            // receiver are filled in before the upload.
            mFunctionContainer.setVisibility(View.GONE);
            info.setSendId(User.getUser().getUserId());
            info.setReceiverId(mReceiverId);
            mAdapter.add(info);
            scrollToBottom();
            uploadAndSend(info);
        }
    }

    private void sendText() {
        // The text is trimmed only to test for emptiness; it is sent exactly as typed, including
        // surrounding spaces.
        String text = mInputEt.getText().toString();
        if (mAdapter == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        MessageInfo info = newOutgoing(Constants.CONTENT_TYEPE_WORD, text);
        // The input is cleared before sending, so it is empty even when the send fails.
        mInputEt.setText("");
        mAdapter.add(info);
        scrollToBottom();
        sendMessage(info);
    }

    private MessageInfo newOutgoing(int contentType, String content) {
        // Each outgoing message starts in the sending state; sendMessage or the upload path later
        // sets success or error on this same object.
        MessageInfo info = new MessageInfo();
        // The SnowFlake id stays the row's key until the screen closes; history rows carry their
        // own ids from the server.
        info.setId(String.valueOf(mSnowFlake.nextId()));
        info.setType(Constants.CHAT_ITEM_TYPE_RIGHT);
        info.setContentType(contentType);
        info.setContent(content);
        info.setSendId(User.getUser().getUserId());
        info.setReceiverId(mReceiverId);
        info.setSenderName(User.getUser().getSenderName());
        info.setSendState(Constants.CHAT_ITEM_SENDING);
        return info;
    }

    /** Photos go up as CHAT_IMAGE, videos as UNKNOWN; the returned path becomes the content. */
    private void uploadAndSend(final MessageInfo info) {
        // Photos read from imageUrl, videos from filepath. The suffix only names the cache copy
        // when one is needed.
        boolean isImage = info.getContentType() == Constants.CONTENT_TYEPE_IMG;
        String path = localFile(isImage ? info.getImageUrl() : info.getFilepath(), info.getUri(), info.getId(), isImage ? ".jpg" : ".mp4");
        // An unreadable source fails the row at once without contacting the server.
        if (path == null) {
            updateState(info, Constants.CHAT_ITEM_SEND_ERROR);
            ToastUtils.showToast(mContext, "文件读取失败");
            return;
        }
        JDDataModel.uploadFileMeida(path, mReceiverId, isImage ? "CHAT_IMAGE" : "UNKNOWN", new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl imgeUrl) {
                if (isFinishing()) {
                    return;
                }
                // An answer without at least one URL counts as a failed upload.
                if (imgeUrl == null || imgeUrl.getURLs() == null || imgeUrl.getURLs().isEmpty()) {
                    updateState(info, Constants.CHAT_ITEM_SEND_ERROR);
                    return;
                }
                // The first returned path replaces the local content, so the frame carries the
                // server path and later image taps can map the row to it.
                info.setContent(imgeUrl.getURLs().get(0));
                sendMessage(info);
            }

            @Override
            public void onFailure(String error) {
                if (isFinishing()) {
                    return;
                }
                updateState(info, Constants.CHAT_ITEM_SEND_ERROR);
                if (!"身份验证失败".equals(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }

    /**
     * The picked media as a readable file: the resolved path when it exists, else a copy of the
     * content Uri in the cache directory.
     */
    private String localFile(String path, Uri uri, String id, String suffix) {
        // An existing file at the resolved path is used directly, without a copy.
        if (!StringUtil.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        if (uri == null) {
            return null;
        }
        // The copy is named after the message id, so a second attempt for the same message
        // overwrites one file instead of adding another.
        File out = new File(getCacheDir(), "chat_" + id + suffix);
        InputStream in = null;
        OutputStream os = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // The content resolver can return null for a Uri it cannot open; that counts as
            // unreadable.
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            // Copies in 8 KB blocks until read returns -1.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            // Returns the cache copy's path, which is used as the upload source.
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (os != null) os.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sends one chat frame (cmd 5) over the shared socket. The body carries the content, its type
     * and the voice length. Without an open connection the message is marked failed and the
     * socket service is started again.
     */
    private void sendMessage(MessageInfo info) {
        // Stays false when the socket is closed or when building or sending the frame throws, and
        // in both cases the row is marked failed.
        boolean sent = false;
        try {
            ChatWebSocketClient client = ChatWebSocketClient.getInstance(getApplicationContext());
            if (client.isOpen()) {
                // Generated protobuf setters reject null strings, so every optional text goes
                // through nz. The voice length rides in extend and is empty for other types.
                MessageBodyProto.MessageBody body = MessageBodyProto.MessageBody.newBuilder()
                        .setContent(nz(info.getContent()))
                        .setType(info.getContentType())
                        .setExtend(nz(info.getVoiceTime()))
                        .build();
                // cmd marks this as a send-message frame, and deviceId carries the local message
                // id.
                MessageProto.Model model = MessageProto.Model.newBuilder()
                        .setCmd(Constants.MESSAGE_SENDMSG)
                        .setMsgtype(Constants.MSG_TYPE_SEND)
                        .setDeviceId(nz(info.getId()))
                        .setSenderId(nz(User.getUser().getUserId()))
                        .setSenderName(nz(User.getUser().getSenderName()))
                        .setReceiverId(nz(mReceiverId))
                        .setReceiverName(mBusinessInfo == null ? "" : nz(displayName(mBusinessInfo)))
                        .setPlatform(Constants.PLATFORM_TYPE)
                        .setTimeStamp(String.valueOf(System.currentTimeMillis()))
                        .setContent(body.toByteString())
                        .build();
                client.send(model.toByteArray());
                sent = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!sent) {
            // Starting the service only asks for a new connection; the message is not retried and
            // stays failed until the user sends again.
            startService(new Intent(mContext, ChatWebsocketService.class));
            ToastUtils.showToast(mContext, "连接已断开，发送失败");
        }
        // The state is set on the same object the list holds, and updateState redraws its row.
        updateState(info, sent ? Constants.CHAT_ITEM_SEND_SUCCESS : Constants.CHAT_ITEM_SEND_ERROR);
    }

    private static String nz(String s) {
        // Turns null into an empty string for the protobuf builders.
        return s == null ? "" : s;
    }

    /**
     * Sets the state even when the message is no longer listed; only a row still found by its id
     * is redrawn.
     */
    private void updateState(MessageInfo info, int state) {
        info.setSendState(state);
        // A lookup of -1, either with no adapter or with a removed row, skips the redraw.
        int index = mAdapter == null ? -1 : mAdapter.indexOf(info.getId());
        if (index >= 0) {
            mAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Both outcomes are ignored; the read mark exists only on the server, and nothing is retried.
     */
    private void markRead(String messageId) {
        JDDataModel.updateChatRecordIsread(messageId, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    // ---------------------------------------------------------------- ChatFunctionFragment

    /** The panel's video entry: its own permission check, then record or pick. */
    public void handleVideoChoice() {
        // Does nothing when the panel fragment was never created.
        if (mChatFunctionFragment != null) {
            mChatFunctionFragment.triggerVideoSelection();
        }
    }

    /**
     * The panel asks for permissions with this activity, so the results are handed back to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result arrays are empty when the permission request was interrupted; such results
        // are not passed on to the panel.
        if (mChatFunctionFragment != null && mChatFunctionFragment.isAdded() && grantResults.length > 0) {
            mChatFunctionFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Panel entries by type; 1 sends the user's WeChat card, which needs the card service (else
     * the offer to open it).
     */
    public void ll_type_click(int type) {
        // Only type 1 is handled here; every other type returns with the panel left as it was.
        if (type != 1) {
            return;
        }
        mFunctionContainer.setVisibility(View.GONE);
        // Any value other than 1 means the card service is not active, so a dialog offers to open
        // it instead of sending.
        if (User.getUser().getWeixinCard() != 1) {
            final BugVipDialog dialog = new BugVipDialog(mContext);
            dialog.setTitle("微信名片");
            dialog.setContent("发送微信名片需要开通微信名片");
            dialog.setCancelText("取消");
            dialog.setConfirmText("去开通");
            dialog.setVipListener(new BugVipDialog.VipListener() {
                @Override
                public void onComfirm() {
                    WxmpActivity.type = 1;
                    startActivity(new Intent(mContext, WxmpActivity.class));
                    dialog.doDismiss();
                }
            });
            dialog.show();
            return;
        }
        // The card rows draw the sender's data from the profiles, so the content is only a label.
        if (mAdapter == null) {
            // Without an adapter the card is not sent and the tap is dropped quietly.
            return;
        }
        MessageInfo info = newOutgoing(Constants.CONTENT_TYEPE_WXMP, "[微信名片]");
        mAdapter.add(info);
        scrollToBottom();
        sendMessage(info);
    }

    /**
     * Phone contact with the other user, if they allow calls: 2 opens the dialer, 3 a text
     * message to their number.
     */
    public void isAllowCalls(final int type) {
        // The panel closes before the permission check, whatever the answer turns out to be.
        mFunctionContainer.setVisibility(View.GONE);
        JDDataModel.isAllowCalls(mReceiverId, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean allowed) {
                if (isFinishing()) {
                    return;
                }
                // A null answer counts as "not allowed".
                if (allowed == null || !allowed) {
                    ToastUtils.showToast(mContext, "对方未开放电话联系");
                    return;
                }
                // An empty phone, from a missing profile or a failed decryption, stops here with
                // its own toast.
                String phone = decryptPhone(mBusinessInfo);
                if (StringUtil.isEmpty(phone)) {
                    ToastUtils.showToast(mContext, "对方未留电话");
                    return;
                }
                try {
                    // Types other than 2 and 3 pass both checks and then do nothing.
                    if (type == 2) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    } else if (type == 3) {
                        IntentUtils.sendSms(mContext, phone, "");
                    }
                } catch (ActivityNotFoundException e) {
                    // No app to handle the dial or text-message intent ends in a toast instead of
                    // a crash.
                    ToastUtils.showToast(mContext, "无法打开");
                }
            }

            @Override
            public void onFailure(String error) {
                if (!"身份验证失败".equals(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }

    // ---------------------------------------------------------------- row taps

    @Override
    public void onHeaderClick(int position) {
        // Any avatar tap, whatever the position, opens the other user's page with type 1.
        Intent intent = new Intent(mContext, MyDynamicActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("userId", mReceiverId);
        startActivity(intent);
    }

    @Override
    public void onImageClick(ImageView view, String url) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // The rows hand a full address, or a just-sent photo's own file; the viewer takes the path
        // under BASE_URL_IMG, which a sent photo has as its content once uploaded.
        String path = url.startsWith(Constant.URLs.BASE_URL_IMG) ? url.substring(Constant.URLs.BASE_URL_IMG.length()) : url;
        // A row whose imageUrl equals the tapped address gives its content instead, and the last
        // match wins. A just-sent photo with a local imageUrl therefore opens its uploaded server
        // path.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (url.equals(mAdapter.getItem(i).getImageUrl())) {
                path = mAdapter.getItem(i).getContent();
            }
        }
        // The viewer always gets a single photo, shown at index 0.
        ArrayList<String> photos = new ArrayList<>();
        photos.add(path);
        Intent intent = new Intent(mContext, ViewPagerActivity.class);
        intent.putStringArrayListExtra(ViewPagerActivity.PHOTO_LIST, photos);
        intent.putExtra(ViewPagerActivity.IMG_POSITION, 0);
        startActivity(intent);
    }

    @Override
    public void onLinkComm(String productId, String distance) {
        Intent intent = new Intent(mContext, ProductDetailsActivity.class);
        intent.putExtra("ProductID", productId);
        intent.putExtra("distance", distance);
        startActivity(intent);
    }

    /** Long press: copy (text only) or delete the message. */
    @Override
    public void onLongClick(final String messageId, final int position) {
        // The dialog works with the message id, not the position, because rows can move or be
        // removed while it is open.
        final DeleteBottomDialog dialog = new DeleteBottomDialog(mContext);
        dialog.setOnDeleteListener(new DeleteBottomDialog.OnDeleteListener() {
            @Override
            public void onDeleteListener(View v) {
                dialog.dismiss();
                deleteMessage(messageId);
            }

            @Override
            public void onCotyListener(View v) {
                dialog.dismiss();
                // The row is looked up again by id; a row removed meanwhile makes the copy do
                // nothing.
                int index = mAdapter.indexOf(messageId);
                if (index < 0) {
                    return;
                }
                MessageInfo info = mAdapter.getItem(index);
                // Only word messages can be copied; other types show a toast.
                if (info.getContentType() != Constants.CONTENT_TYEPE_WORD) {
                    ToastUtils.showToast(mContext, "只能复制文字消息");
                    return;
                }
                boolean result = IntentUtils.copyContent(info.getContent(), mContext);
                ToastUtils.showToast(mContext, result ? "复制成功！" : "复制失败！");
            }
        });
        dialog.show();
    }

    private void deleteMessage(final String messageId) {
        int index = mAdapter.indexOf(messageId);
        // A row in the error state never reached the server, so it is removed locally without a
        // server call.
        if (index >= 0 && mAdapter.getItem(index).getSendState() == Constants.CHAT_ITEM_SEND_ERROR) {
            // Never reached the server, so it only leaves the list.
            mAdapter.remove(index);
            return;
        }
        // Other rows leave the list only after the server confirms the delete; a failure shows a
        // toast and keeps the row.
        JDDataModel.deleteChatRecord(messageId, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (isFinishing()) {
                    return;
                }
                mAdapter.remove(mAdapter.indexOf(messageId));
            }

            @Override
            public void onFailure(String error) {
                if (!"身份验证失败".equals(error)) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }

    @Override
    public void onVideoClick(String url) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An http or https address plays from the network; anything else is treated as a local
        // file path.
        if (url.startsWith("http")) {
            intent.setDataAndType(Uri.parse(url), "video/*");
        } else {
            File file = new File(url);
            // From Android N on, a file Uri in an intent throws FileUriExposedException, so a
            // FileProvider content Uri with a read grant is used instead. The authority must match
            // the provider the app declares.
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(mContext, "com.renvalor.nc.fileprovider", file)
                    : Uri.fromFile(file);
            intent.setDataAndType(uri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(mContext, "没有可以播放视频的应用");
        }
    }

    /** Plays a voice message (a second tap stops it); a received one is then marked read. */
    @Override
    public void onVoiceClick(ImageView voiceView, int position) {
        // The position is checked because the row may have been removed between the tap and this
        // call.
        if (mAdapter == null || position < 0 || position >= mAdapter.getItemCount()) {
            return;
        }
        MessageInfo info = mAdapter.getItem(position);
        // A tap while any voice plays only stops it, even on a different message; the next tap
        // starts the new one.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            stopVoice();
            return;
        }
        // A local recording is played when its file still exists; otherwise the content is a
        // server path under BASE_URL_IMG.
        String source = !StringUtil.isEmpty(info.getFilepath()) && new File(info.getFilepath()).exists()
                ? info.getFilepath()
                : Constant.URLs.BASE_URL_IMG + info.getContent();
        try {
            // The previous player is released before a new one is made, so only one holds native
            // resources.
            releaseVoice();
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(source);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Preparing asynchronously keeps a network source from blocking the main thread;
            // playback starts in onPrepared.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // When the source cannot be set, the read state is left unchanged.
            ToastUtils.showToast(mContext, "播放失败");
            return;
        }
        // Only received voices still unread are marked, locally and then on the server; the
        // player's later errors do not undo this.
        if (info.getType() == Constants.CHAT_ITEM_TYPE_LEFT && info.getIsread() == 0) {
            info.setIsread(1);
            mAdapter.notifyItemChanged(position);
            if (!StringUtil.isEmpty(info.getId())) {
                markRead(info.getId());
            }
        }
    }

    private void stopVoice() {
        if (mMediaPlayer != null) {
            try {
                // isPlaying can throw IllegalStateException in some player states, and stop can
                // too; both are ignored, since the player is about to be reused or released.
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
            }
        }
    }

    private void releaseVoice() {
        // The player is stopped, released and set to null, so the next tap builds a fresh one.
        if (mMediaPlayer != null) {
            stopVoice();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
