/*
 * Binds one received chat message, shown on the left, to a reused list row. The constructor
 * inflates item_chat_accept and looks up every child view in init(). setData then shows only the
 * views that fit the message's content type: text, image, voice, video, product link or contact
 * card. Clicks and long clicks go back to the adapter's onItemClickListener with the row position.
 * The contact card and the VIP badge read the BusinessInfo given at construction, and the phone,
 * SMS and card buttons call into the hosting ChatMainActivity.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.go.chatlib.R;
import com.go.chatlib.util.Constants;
import com.go.chatlib.util.DateFormatUtil;
import com.go.chatlib.util.IntentUtils;
import com.go.chatlib.util.Utils;
import com.go.chatlib.widget.GifTextView;
import com.renvalor.core.Constant;
import com.renvalor.model.info.BusinessInfo;
import com.renvalor.model.info.MessageInfo;
import com.renvalor.model.models.ChatCommLinkCode;
import com.renvalor.model.parser.User;
import com.renvalor.utils.GlideRoundedCornersTransform;
import com.renvalor.utils.RSAEncrypt;
import com.renvalor.utils.StringUtil;
import com.gs.util.ToastUtils;
import com.google.gson.Gson;
import com.gs.activity.ChatMainActivity;
import com.gs.activity.WxmpActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.ParseException;
import java.util.Map;

/**
 * 设置左边布局的信息
 */
public class ChatAcceptViewHolder extends BaseViewHolder<MessageInfo> {

    /**
     * Receives every click and long click from the row; assigned after init() and read only when a
     * view is tapped, so it may be null while init() runs.
     */
    private ChatMainAdapter.onItemClickListener onItemClickListener;
    /**
     * Passed to GifTextView.setSpanText when a text message is rendered.
     */
    private Handler handler;
    /**
     * URL of the last image or video thumbnail bound to this holder. The image and video click
     * listeners read this field when tapped, not when bound, so they always use the value from the
     * latest setData call.
     */
    private String imgUrl;
    TextView chatItemDate;
    ImageView chatItemHeader;
    ImageView ivVipBadge;
    GifTextView chatItemContentText;
    ImageView chatItemContentImage;
    ImageView chatItemVoice;
    LinearLayout chatItemLayoutContent;
    TextView chatItemVoiceTime;
    ImageView mUnreadTagIv;
    RelativeLayout mAcceptRelaL;
    CheckBox mAcceptCB;//删除复选框
    /**
     * desc : 商品链接控件
     */
    private LinearLayout chatLinkLeftCommLin;
    private ImageView chatItemLeftImg;
    private TextView chatItemLeftPrice;
    private TextView chatItemLeftUnit;
    private TextView chatItemLeftTitle;
    private TextView chatItemLeftBusiness;
    private TextView chatItemLeftSales;

    /**
     * Root of the contact card row; visible only for content type 5.
     */
    private LinearLayout ll_chat_wechat;//微信名片
    private ImageView user_imgicon;//用户头像
    private TextView tv_nickName;//用户昵称
    private TextView tv_zw;// 用户职务
    private TextView tv_wechat;// 微信号
    private Button btn_check;//查看微信号
    private LinearLayout ll_contact;//微信可点击控件
    private LinearLayout ll_ddh;//打电话
    private LinearLayout ll_fdx;//发短信
    private LinearLayout ll_fz;//复制微信

    private static Map<String, Boolean> checkStatus;
    private Context mContext;
    /**
     * Chat partner's profile shared by every row this holder binds: VIP level, display name,
     * phone, avatar, position and the code from getWeixinCode. It may be null, and the badge and
     * the card both check for that.
     */
    private BusinessInfo mBusinessInfo;

    private ImageView chatItemVideoPlay;

    /**
     * mBusinessInfo and mContext must be set before init(), because the click listeners created
     * there use them. mContext must be a ChatMainActivity, since those listeners cast it and would
     * throw ClassCastException otherwise.
     */
    public ChatAcceptViewHolder(ViewGroup parent, ChatMainAdapter.onItemClickListener onItemClickListener, Handler handler, BusinessInfo mBusinessInfo, Context mContext) {
        super(parent, R.layout.item_chat_accept);
        this.mBusinessInfo = mBusinessInfo;
        this.mContext = mContext;
        init();
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
    }

    /**
     * Runs once per holder. It caches child views and attaches the card's fixed listeners, which
     * depend only on the activity and the business profile, not on the message being shown.
     */
    private void init() {
        chatItemDate = (TextView) itemView.findViewById(R.id.chat_item_date);
        chatItemHeader = (ImageView) itemView.findViewById(R.id.chat_item_header);
        ivVipBadge = (ImageView) itemView.findViewById(R.id.iv_vip_badge);
        chatItemContentText = (GifTextView) itemView.findViewById(R.id.chat_item_content_text);
        chatItemContentImage = (ImageView) itemView.findViewById(R.id.chat_item_content_image);
        chatItemVoice = (ImageView) itemView.findViewById(R.id.chat_item_voice);
        chatItemVideoPlay = (ImageView) itemView.findViewById(R.id.chat_item_video_play);
        chatItemLayoutContent = (LinearLayout) itemView.findViewById(R.id.chat_item_layout_content);
        chatItemVoiceTime = (TextView) itemView.findViewById(R.id.chat_item_voice_time);
        mUnreadTagIv = (ImageView) itemView.findViewById(R.id.unread_tag);
        mAcceptRelaL = (RelativeLayout) itemView.findViewById(R.id.acceptRelaL);
        mAcceptCB = (CheckBox) itemView.findViewById(R.id.accept_checkbox);


        chatLinkLeftCommLin = (LinearLayout) itemView.findViewById(R.id.chat_link_left_comm);
        chatItemLeftImg = (ImageView) itemView.findViewById(R.id.chat_item_left_img);
        chatItemLeftPrice = (TextView) itemView.findViewById(R.id.chat_item_left_price);
        chatItemLeftUnit = (TextView) itemView.findViewById(R.id.chat_item_left_unit);
        chatItemLeftTitle = (TextView) itemView.findViewById(R.id.chat_item_left_title);
        chatItemLeftBusiness = (TextView) itemView.findViewById(R.id.chat_item_left_business);
        chatItemLeftSales = (TextView) itemView.findViewById(R.id.chat_item_left_sales);


        ll_chat_wechat = (LinearLayout) itemView.findViewById(R.id.ll_chat_wechat);
        ll_ddh = (LinearLayout) itemView.findViewById(R.id.ll_ddh);//打电话
        // Asks the activity to check permission for action 2; the activity decides what happens
        // next.
        ll_ddh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChatMainActivity) mContext).isAllowCalls(2);
            }
        });
        ll_fdx = (LinearLayout) itemView.findViewById(R.id.ll_fdx);//发短信
        // Same path as the call button but with action 3, so the activity can tell the two apart.
        ll_fdx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChatMainActivity) mContext).isAllowCalls(3);
            }
        });
        ll_fz = (LinearLayout) itemView.findViewById(R.id.ll_fz);//复制微信
        ll_fz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops early with a toast when there is no code to copy, so the clipboard helper
                // never gets an empty value.
                if(StringUtil.isEmpty(mBusinessInfo.getWeixinCode())){
                    ToastUtils.showToast(mContext,"微信号为空");
                    return;
                }
                //复制微信
                boolean result = IntentUtils.copyContent(mBusinessInfo.getWeixinCode(), mContext);
                // IntentUtils.copyContent reports success as a boolean, and the toast text follows
                // that result.
                if (result) {
                    ToastUtils.showToast(mContext, "复制成功！");
                } else {
                    ToastUtils.showToast(mContext, "复制失败！");
                }

            }
        });
        tv_nickName = (TextView) itemView.findViewById(R.id.tv_nickName);
        tv_wechat = (TextView) itemView.findViewById(R.id.tv_wechat);
        tv_zw = (TextView) itemView.findViewById(R.id.tv_zw);
        user_imgicon = (ImageView) itemView.findViewById(R.id.user_imgicon);

        ll_contact = (LinearLayout) itemView.findViewById(R.id.ll_contact);

        btn_check = (Button) itemView.findViewById(R.id.btn_check);
        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the static WxmpActivity.type before starting it, so the new activity can
                // read the value when it opens. The chat screen is then finished instead of being
                // kept on the back stack.
                WxmpActivity.type = 1;
                Intent intent = new Intent();
                mContext.startActivity(intent.setClass(mContext, WxmpActivity.class));
                ToastUtils.showToast(mContext, "请先开通微信名片");
                ((ChatMainActivity) mContext).finish();
            }
        });
    }

    @Override
    public void setData(final MessageInfo data) {
        // The date header is shown only when the message carries a time and its timeInterval flag
        // is 1. If parsing fails, the stack trace is printed and the view stays visible.
        if (data.getTime() != null && data.getTimeInterval() == 1) {
            chatItemDate.setVisibility(View.VISIBLE);
            try {
                chatItemDate.setText(DateFormatUtil.getDateFormat(data.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            chatItemDate.setVisibility(View.GONE);
        }
        // Every incoming row uses the same Constants.HeadIcon avatar, whichever message is bound.
        Utils.displayImage(Constants.HeadIcon, chatItemHeader, 2);
        if (ivVipBadge != null) {
            // A null profile counts as level 0. Levels 1 and 2 get their own badge, and any level
            // of 3 or more shares the third; for example 5 shows vip_badge_3. Zero or negative
            // levels hide the badge.
            int vipLevel = mBusinessInfo != null ? mBusinessInfo.getVip() : 0;
            if (vipLevel == 1) {
                ivVipBadge.setImageResource(R.mipmap.vip_badge_1);
                ivVipBadge.setVisibility(View.VISIBLE);
            } else if (vipLevel == 2) {
                ivVipBadge.setImageResource(R.mipmap.vip_badge_2);
                ivVipBadge.setVisibility(View.VISIBLE);
            } else if (vipLevel >= 3) {
                ivVipBadge.setImageResource(R.mipmap.vip_badge_3);
                ivVipBadge.setVisibility(View.VISIBLE);
            } else {
                ivVipBadge.setVisibility(View.GONE);
            }
        }
        // Listeners are re-attached on every bind because the holder is reused. getDataPosition()
        // is read at click time, so it gives the row's current position.
        chatItemHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onHeaderClick(getDataPosition());
            }
        });
        chatItemLayoutContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClick(data.getId(), getDataPosition());
                return true;

            }
        });

        // Each case sets the visibility of every content view it uses, because a reused row may
        // still show views from the previous message's type. A type with no case leaves the row as
        // it was.
        switch (data.getContentType()) {
            case 0:
                chatItemVoice.setVisibility(View.GONE);
                chatItemVideoPlay.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentText.setSpanText(handler, data.getContent(), true);
                // Removes the voice click listener that case 2 may have left on this reused
                // layout; without this, tapping a text bubble could start voice playback.
                chatItemLayoutContent.setOnClickListener(null);
                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemContentImage.setVisibility(View.GONE);
                mUnreadTagIv.setVisibility(View.GONE);//接收消息已读
                ll_chat_wechat.setVisibility(View.GONE);
                chatLinkLeftCommLin.setVisibility(View.GONE);
                break;
            case 1:
                Log.i("ChatAcceptView", "接受方 == 图片 " + data.getContent());
                chatItemVoice.setVisibility(View.GONE);
                chatItemVideoPlay.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.GONE);
                ll_chat_wechat.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.VISIBLE);
                mUnreadTagIv.setVisibility(View.GONE);//接收消息已读
                chatLinkLeftCommLin.setVisibility(View.GONE);
                // Message content holds a relative path, which is appended to the shared image
                // base URL.
                imgUrl = Constant.URLs.BASE_URL_IMG + data.getContent();
                transformHead(imgUrl, chatItemContentImage, 5f, GlideRoundedCornersTransform.CornerType.ALL);
                chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onImageClick(chatItemContentImage, imgUrl);
                    }
                });
                // The image view gets its own long-click listener because the bubble layout that
                // normally handles it is hidden for images.
                chatItemContentImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemClickListener.onLongClick(data.getId(), getDataPosition());
                        return true;
                    }
                });
                break;
            case 5:
                chatItemVoice.setVisibility(View.GONE);
                chatItemVideoPlay.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatLinkLeftCommLin.setVisibility(View.GONE);
                mUnreadTagIv.setVisibility(View.GONE);//接收消息已读
                ll_chat_wechat.setVisibility(View.VISIBLE);

                ll_chat_wechat.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemClickListener.onLongClick(data.getId(), getDataPosition());
                        return true;

                    }
                });

                // With no profile the card stays visible but keeps whatever text and images were
                // bound before.
                if (mBusinessInfo == null) {
                    break;
                }
                String nickName = mBusinessInfo.getUsername();
                // The literal text "null" counts as empty, so the code falls back to the nickname
                // and then to the phone.
                if (StringUtil.isEmpty(nickName) || nickName.equals("null")) {
                    nickName = mBusinessInfo.getNickname();
                }
                //如果nickName为空并且phone不为空的情况加密显示手机号  ;
                if (StringUtil.isEmpty(nickName) || nickName.equals("null")) {
                    if (!StringUtil.isEmpty(mBusinessInfo.getPhone())) {
                        String phone = "";
                        try {
                            // The stored phone is decrypted with the fixed Base64 key string given
                            // here. If decryption throws, phone stays empty and the name shows
                            // blank.
                            phone = RSAEncrypt.decryptByPublicKey(mBusinessInfo.getPhone(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDj47fVjrJbIGdZPTxZIhEYpHqRbACxfijS/wdg/gZee8Jq5rBfUmKUcnhVBFkBJy8GYcAjiVrdlj3zJLnC3z/5mUswabNY+DLr+OHmYD0CRlZSH3eyppDurG37VTqBLn9KTGCaGJFcHQeNGdi/RvuPo6CdfcwSvU8J7uAK7F4BVQIDAQAB");
                        } catch (Exception e) {
                            // a phone number that cannot be decrypted is shown as an empty name
                        }
                        // Only numbers longer than 7 characters are masked: the first 3 and last 4
                        // are kept with four stars between them, so "12345678901" becomes
                        // "123****8901". Shorter values are shown unmasked.
                        if (!StringUtil.isEmpty(phone) && phone.length() > 7) {
                            phone=phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
                        }
                        nickName=phone;
                    }
                }
                // Concatenating with an empty string turns a null name into the text "null" rather
                // than passing null to setText.
                tv_nickName.setText(nickName + "");

                tv_zw.setText(mBusinessInfo.getUserPositionTypeName());
                if (!StringUtil.isEmpty(mBusinessInfo.getImage()))
                    Utils.displayImage(Constant.URLs.BASE_URL_IMG + mBusinessInfo.getImage(), user_imgicon, 2);

                // The full code and the contact actions are shown if any one of these holds: the
                // viewer has the card feature, the viewer's mType is 2, the partner's type is 2,
                // or the viewer's userType is "0". Otherwise the code is masked and the check
                // button is offered.
                if (User.getUser().getWeixinCard() == 1 || User.getUser().getmType() == 2
                        || mBusinessInfo.getType() == 2 || User.getUser().getUserType().equals("0")) {
                    //开通微信名片直接显示真实的微信号
                    tv_wechat.setText(mBusinessInfo.getWeixinCode());
                    btn_check.setVisibility(View.GONE);
                    ll_contact.setVisibility(View.VISIBLE);
                } else {
                    //未开通微信名片时显示加密的微信号
                    if (!StringUtil.isEmpty(mBusinessInfo.getWeixinCode())) {
                        // Only the first character is kept and eight stars follow, so "abc123"
                        // shows as "a********". The isEmpty check above ensures substring(0, 1)
                        // has a character to take.
                        String frondStr = mBusinessInfo.getWeixinCode().substring(0, 1);
                        String finalWeixinCode = frondStr + "********";
                        tv_wechat.setText(finalWeixinCode);
                    }
                    btn_check.setVisibility(View.VISIBLE);
                    ll_contact.setVisibility(View.GONE);
                }
                break;
            case 2:
                // A voice message with null content leaves every view in the state the previous
                // bind left it.
                if (data.getContent() != null) {
                    chatItemVoice.setVisibility(View.VISIBLE);
                    chatItemVideoPlay.setVisibility(View.GONE);
                    chatItemLayoutContent.setVisibility(View.VISIBLE);
                    chatItemContentText.setVisibility(View.GONE);
                    chatItemVoiceTime.setVisibility(View.VISIBLE);
                    chatItemContentImage.setVisibility(View.GONE);
                    chatLinkLeftCommLin.setVisibility(View.GONE);
                    ll_chat_wechat.setVisibility(View.GONE);
                    // An unread voice message shows the tag. A read one uses INVISIBLE instead of
                    // GONE, so the bubble keeps the same position whether or not the tag is
                    // visible.
                    if (data.getIsread() == 0) {
                        //接收消息未读
                        mUnreadTagIv.setVisibility(View.VISIBLE);
                    } else {
                        mUnreadTagIv.setVisibility(View.INVISIBLE);
                    }
                    chatItemVoiceTime.setText(data.getVoiceTime());
                    // The voice icon view is passed along with the position, so the listener can
                    // act on this row's icon.
                    chatItemLayoutContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onVoiceClick(chatItemVoice, getDataPosition());
                        }
                    });
                }
                break;
            case 3:
                chatItemVoice.setVisibility(View.GONE);
                chatItemVideoPlay.setVisibility(View.VISIBLE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.GONE);
                ll_chat_wechat.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.VISIBLE);
                mUnreadTagIv.setVisibility(View.GONE);//接收消息已读
                chatLinkLeftCommLin.setVisibility(View.GONE);
                // For video, the content path is used both as the thumbnail source and as the
                // value passed to onVideoClick.
                imgUrl = Constant.URLs.BASE_URL_IMG + data.getContent();
                transformHead(imgUrl, chatItemContentImage, 5f, GlideRoundedCornersTransform.CornerType.ALL);
                chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onVideoClick(imgUrl);
                    }
                });
                // Both the thumbnail and the play overlay open the video, so a tap on either one
                // works.
                chatItemVideoPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onVideoClick(imgUrl);
                    }
                });
                // Long clicks are wired on both views for the same reason, since the bubble layout
                // is hidden.
                chatItemVideoPlay.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemClickListener.onLongClick(data.getId(), getDataPosition());
                        return true;
                    }
                });
                chatItemContentImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemClickListener.onLongClick(data.getId(), getDataPosition());
                        return true;
                    }
                });
                break;
            case 4:
                /**
                 * 微链 商品链接
                 */
                if (data.getContent() != null) {
                    chatItemVoice.setVisibility(View.GONE);
                    chatItemVideoPlay.setVisibility(View.GONE);
                    chatItemLayoutContent.setVisibility(View.GONE);
                    chatItemContentText.setVisibility(View.GONE);
                    chatItemVoiceTime.setVisibility(View.GONE);
                    chatItemContentImage.setVisibility(View.GONE);
                    ll_chat_wechat.setVisibility(View.GONE);
                    chatLinkLeftCommLin.setVisibility(View.VISIBLE);

                    Gson gson = new Gson();
                    // The content is expected to be a JSON object mapped to ChatCommLinkCode. A
                    // null result skips filling the fields, but the card stays visible and still
                    // gets its listeners.
                    final ChatCommLinkCode chatCommLinkCode = gson.fromJson(data.getContent(), ChatCommLinkCode.class);
                    if (chatCommLinkCode != null) {
                        chatItemLeftPrice.setText(chatCommLinkCode.getBatchPrice());
                        chatItemLeftUnit.setText(" 元/" + chatCommLinkCode.getBatchUnit());
                        chatItemLeftTitle.setText(chatCommLinkCode.getTitle());
                        chatItemLeftBusiness.setText(chatCommLinkCode.getBusinessName());
                        // totalSales is read from a string. For 10000 or more it is shown in units
                        // of ten thousand with two decimals, so 25000 gives "成交2.50万". Below that,
                        // the double is printed directly, so 800 gives "成交800.0元"; 0 hides the
                        // view.
                        double totalSales = Double.parseDouble(chatCommLinkCode.getTotalSalesNum());
                        if (totalSales == 0) {
                            chatItemLeftSales.setVisibility(View.GONE);
                        } else {
                            chatItemLeftSales.setVisibility(View.VISIBLE);
                            if (totalSales >= 10000) {
                                chatItemLeftSales.setText("成交" + String.format("%.2f", totalSales / 10000) + "万");
                            } else {
                                chatItemLeftSales.setText("成交" + totalSales + "元");
                            }
                        }
                        chatItemLeftSales.setVisibility(View.GONE);
                        // Images are a comma-separated list and only the first is shown. An empty
                        // string still splits into one element, and only a string made entirely of
                        // commas yields an empty array.
                        String[] imgs = chatCommLinkCode.getImages().split(",");
                        if (imgs.length > 0) {
                            String imgUrl = Constant.URLs.BASE_URL_IMG + imgs[0];
                            // Only the top corners are rounded, so the picture fits the top of the
                            // card.
                            transformHead(imgUrl, chatItemLeftImg, 5f, GlideRoundedCornersTransform.CornerType.TOP_LEFT_TOP_RIGHT);
                        }
                    }

                    chatLinkLeftCommLin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener and the parsed link are checked here, so a card whose
                            // JSON parsed to null ignores taps.
                            if (onItemClickListener != null && chatCommLinkCode != null) {
                                onItemClickListener.onLinkComm(chatCommLinkCode.getProductId(), chatCommLinkCode.getDistance());
                            }
                        }
                    });

                    chatLinkLeftCommLin.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            onItemClickListener.onLongClick(data.getId(), getDataPosition());
                            return true;
                        }
                    });
                }
                break;
        }
    }

    /**
     * Loads a URL into the given view with rounded corners of the given size on the chosen
     * corners. The same error icon is used as placeholder and as fallback. optionalTransform lets
     * Glide skip the transform for resources it cannot apply it to. getContext() comes from
     * BaseViewHolder, not mContext.
     */
    private void transformHead(String imgUrl, ImageView imageview, float size, GlideRoundedCornersTransform.CornerType cornerType) {
        RequestOptions myOptions = new RequestOptions();
        myOptions.error(R.mipmap.icon_error);
        myOptions.placeholder(R.mipmap.icon_error);
        myOptions.optionalTransform(new GlideRoundedCornersTransform(getContext(), size, cornerType));
        Glide.with(getContext()).load(imgUrl).apply(myOptions).into(imageview);
    }
}
