/*
 * Binds one message the current user sent into the item_chat_send row. setData first sets the date
 * header and fills the avatar and VIP badge from the logged-in User. It then switches on the
 * content type to show one content block (text, image, voice, video, product link or card), hiding
 * the others and wiring taps and long-presses to the adapter's listener. A second switch on the
 * send state toggles the progress spinner and the failure icon. transformHead is the shared Glide
 * loader that every image and video thumbnail goes through.
 */
package com.gs.adapter;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.go.chatlib.R;
import com.go.chatlib.util.DateFormatUtil;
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
import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.ParseException;

/**
 * Typed on MessageInfo so the easyrecyclerview adapter hands each bound message to setData; one
 * instance is reused for many messages as rows recycle.
 */
public class ChatSendViewHolder extends BaseViewHolder<MessageInfo> {

    private TextView  chatItemDate;
    private ImageView chatItemHeader;
    private ImageView ivVipBadge;
    private GifTextView chatItemContentText;
    private ImageView  chatItemContentImage, chatItemVoice, chatItemFail,chatItemVideoPlay;
    private ProgressBar  chatItemProgress;
    private LinearLayout chatItemLayoutContent,ll_chat_wechat;
    private TextView     chatItemVoiceTime;

    private LinearLayout chatLinkCommLin;
    private ImageView chatItemRightImg;
    private TextView chatItemRightPrice,chatItemRightUnit,chatItemRightTitle,chatItemRightBusiness,chatItemRightSales;


    private ImageView UserHeadIv;
    private TextView tv_nickName;
    private TextView tv_wechat;
    private TextView tv_zw;


    /**
     * Receives long-press, image, voice, video and link taps; every listener except the link tap
     * calls it without a null check, so it must be non-null.
     */
    private ChatMainAdapter.onItemClickListener onItemClickListener;
    /**
     * Only used by text messages, where it is passed to GifTextView.setSpanText.
     */
    private Handler    handler;

    private BusinessInfo mBusinessInfo;

    /**
     * super inflates item_chat_send into itemView, and initView's lookups need that view to exist.
     */
    public ChatSendViewHolder(ViewGroup parent,
                              ChatMainAdapter.onItemClickListener itemListener,
                              Handler handler,
                              BusinessInfo businessInfo) {
        super(parent, R.layout.item_chat_send);
        mBusinessInfo = businessInfo;
        initView();
        this.onItemClickListener = itemListener;
        this.handler = handler;
    }
    /**
     * Looks up each child view once per holder so setData does no findViewById work on every bind.
     */
    private void initView(){


        chatItemDate = (TextView) itemView.findViewById(R.id.chat_item_date);
        chatItemHeader = (ImageView) itemView.findViewById(R.id.chat_item_header);
        ivVipBadge = (ImageView) itemView.findViewById(R.id.iv_vip_badge);

        chatItemContentText = (GifTextView) itemView.findViewById(R.id.chat_item_content_text);
        chatItemContentImage = (ImageView) itemView.findViewById(R.id.chat_item_content_image);
        chatItemFail = (ImageView) itemView.findViewById(R.id.chat_item_fail);
        chatItemProgress = (ProgressBar) itemView.findViewById(R.id.chat_item_progress);
        chatItemVoice = (ImageView) itemView.findViewById(R.id.chat_item_voice);
        chatItemVideoPlay = (ImageView) itemView.findViewById(R.id.chat_item_video_play);

        chatItemLayoutContent = (LinearLayout) itemView.findViewById(R.id.chat_item_layout_content);
        chatItemVoiceTime = (TextView) itemView.findViewById(R.id.chat_item_voice_time);

        chatLinkCommLin = (LinearLayout) itemView.findViewById(R.id.chat_link_comm);
        chatItemRightImg = (ImageView) itemView.findViewById(R.id.chat_item_right_img);
        chatItemRightPrice = (TextView) itemView.findViewById(R.id.chat_item_right_price);
        chatItemRightUnit = (TextView) itemView.findViewById(R.id.chat_item_right_unit);
        chatItemRightTitle = (TextView) itemView.findViewById(R.id.chat_item_right_title);
        chatItemRightBusiness = (TextView) itemView.findViewById(R.id.chat_item_right_business);
        chatItemRightSales = (TextView) itemView.findViewById(R.id.chat_item_right_sales);

        ll_chat_wechat = (LinearLayout) itemView.findViewById(R.id.ll_chat_wechat);
        tv_nickName = (TextView) itemView.findViewById(R.id.tv_nickName);
        tv_wechat = (TextView) itemView.findViewById(R.id.tv_wechat);
        tv_zw = (TextView) itemView.findViewById(R.id.tv_zw);
        UserHeadIv = (ImageView) itemView.findViewById(R.id.user_imgicon);
    }
    /**
     * A field rather than a local because the image and video tap listeners read it when tapped;
     * if a message has neither a local path nor content, it keeps the URL from the previous
     * message bound here.
     */
    private String imgUrl;
    @Override
    public void setData(final MessageInfo data) {
        // The header shows only when the time is set and timeInterval is 1; otherwise it is set to
        // GONE so a recycled row does not keep an older message's date.
        if(data.getTime() != null && data.getTimeInterval() == 1){
            chatItemDate.setVisibility(View.VISIBLE);
            try {
                // If parsing fails the trace is printed and the header stays visible with whatever
                // text it already had.
                chatItemDate.setText(DateFormatUtil.getDateFormat(data.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            chatItemDate.setVisibility(View.GONE);
        }
        // The header image comes from the logged-in User, not from the message, so every row in
        // this holder shows the same avatar.
        Utils.displayImage(Constant.URLs.BASE_URL_IMG+ User.getUser().getImage(),chatItemHeader,2);

        // VIP 徽章显示逻辑
        if (ivVipBadge != null) {
            // Level 1 maps to badge_1, 2 to badge_2, and 3 or more to badge_3, so level 5 also
            // shows badge_3; 0 or any negative level hides the badge.
            int vipLevel = User.getUser().getVip();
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
        // Both the image and the text bubble report the message id and data position; returning
        // true consumes the press so no ordinary click follows it.
        chatItemContentImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClick(data.getId(),getDataPosition());
                return true;
            }
        });
        chatItemLayoutContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClick(data.getId(),getDataPosition());
                return true;
            }
        });
        // Each branch that gets past its guard sets visibility on all eight content views; the
        // guard exits in cases 2 and 4, and unknown types leave those views as the previous
        // message set them.
        switch (data.getContentType()) {
            case 0:/**文字**/
                chatItemVoice.setVisibility(View.GONE);
                chatItemVideoPlay.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentText.setSpanText(handler, data.getContent(), true);
                // Clears any voice-play listener left on the bubble from a voice message this
                // holder showed earlier.
                chatItemLayoutContent.setOnClickListener(null);
                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemContentImage.setVisibility(View.GONE);

                chatLinkCommLin.setVisibility(View.GONE);
                ll_chat_wechat.setVisibility(View.GONE);
                break;
            case 1:/**图片**/
                     chatItemVoice.setVisibility(View.GONE);
                     chatItemVideoPlay.setVisibility(View.GONE);
                     chatItemLayoutContent.setVisibility(View.GONE);
                     chatItemVoiceTime.setVisibility(View.GONE);
                     chatItemContentText.setVisibility(View.GONE);
                     chatItemContentImage.setVisibility(View.VISIBLE);

                     chatLinkCommLin.setVisibility(View.GONE);
                     ll_chat_wechat.setVisibility(View.GONE);


                     // A local image path wins over the server path; a remote content of "a/b.jpg"
                     // loads BASE_URL_IMG + "a/b.jpg" with all corners rounded by 5.
                     if (data.getImageUrl() != null){  //先本地
                         imgUrl = data.getImageUrl();
                         transformHead(imgUrl,chatItemContentImage,5, GlideRoundedCornersTransform.CornerType.ALL);

                     }else if (data.getContent() != null){  //再远程
                         imgUrl = Constant.URLs.BASE_URL_IMG+data.getContent();
                         transformHead(imgUrl,chatItemContentImage,5, GlideRoundedCornersTransform.CornerType.ALL);
                     }
                    // The listener reads the imgUrl field at tap time, which is the URL chosen
                    // just above.
                    chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             onItemClickListener.onImageClick(chatItemContentImage,imgUrl);
                         }
                     });


                break;
            case 2:/**语音**/
                // With neither a file path nor content, the case exits before any visibility
                // change, so the row keeps the previous message's layout.
                if(data.getFilepath() == null && data.getContent() == null){
                    break;
                }
                chatItemVoice.setVisibility(View.VISIBLE);
                chatItemVideoPlay.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.VISIBLE);
                chatItemContentImage.setVisibility(View.GONE);

                chatLinkCommLin.setVisibility(View.GONE);
                ll_chat_wechat.setVisibility(View.GONE);
                chatItemVoiceTime.setText(data.getVoiceTime());
                // Replaces whatever click listener the bubble had, so tapping it plays this voice
                // message; the voice icon is passed to the listener along with the position.
                chatItemLayoutContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onVoiceClick(chatItemVoice,getDataPosition());
                    }
                });
                break;
            case 3:/**视频**/

                     chatItemVoice.setVisibility(View.GONE);
                     chatItemVideoPlay.setVisibility(View.VISIBLE);
                     chatItemLayoutContent.setVisibility(View.GONE);
                     chatItemVoiceTime.setVisibility(View.GONE);
                     chatItemContentText.setVisibility(View.GONE);
                     chatItemContentImage.setVisibility(View.VISIBLE);

                     chatLinkCommLin.setVisibility(View.GONE);
                     ll_chat_wechat.setVisibility(View.GONE);
                     // The same URL is used as the Glide thumbnail source and as the argument to
                     // onVideoClick; a local file path is preferred over the remote content path.
                     if (data.getFilepath() != null){  //先本地
                         imgUrl = data.getFilepath();
                         transformHead(imgUrl,chatItemContentImage,5, GlideRoundedCornersTransform.CornerType.ALL);

                     }else if (data.getContent() != null){  //再远程
                         imgUrl = Constant.URLs.BASE_URL_IMG+data.getContent();
                         transformHead(imgUrl,chatItemContentImage,5, GlideRoundedCornersTransform.CornerType.ALL);
                     }
                     chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             onItemClickListener.onVideoClick(imgUrl);
                         }
                     });
                // Both the thumbnail and the play overlay open the video; the overlay also gets
                // its own long-press so pressing on it still reports the message.
                chatItemVideoPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onVideoClick(imgUrl);
                    }
                });
                chatItemVideoPlay.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemClickListener.onLongClick(data.getId(),getDataPosition());
                        return true;
                    }
                });

                    break;

            case 4:/**链接**/
                // Without content there is no JSON to parse, so the case exits before touching any
                // views.
                if(data.getContent() == null){
                    break;
                }

                chatItemVoice.setVisibility(View.GONE);
                chatItemVideoPlay.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                ll_chat_wechat.setVisibility(View.GONE);
                chatLinkCommLin.setVisibility(View.VISIBLE);



                //解析 json
                Log.i("ChatsendViewholder", "data.getContent() === "+data.getContent());
                Gson gson = new Gson();
                // Content must be JSON for ChatCommLinkCode; malformed JSON makes Gson throw, and
                // that exception is not caught here.
                final ChatCommLinkCode chatCommLinkCode = gson.fromJson(data.getContent(), ChatCommLinkCode.class);
                if (chatCommLinkCode != null){
                    chatItemRightPrice.setText(chatCommLinkCode.getBatchPrice());
                    // The unit is shown after the price as " 元/" + batchUnit, so a batchUnit of
                    // "kg" reads " 元/kg".
                    chatItemRightUnit.setText(" 元/"+chatCommLinkCode.getBatchUnit());
                    chatItemRightTitle.setText(chatCommLinkCode.getTitle());
                    chatItemRightBusiness.setText(chatCommLinkCode.getBusinessName());


                    // totalSalesNum must be a numeric string; Double.parseDouble throws
                    // NumberFormatException on other text and NullPointerException on null.
                    double totalprice = Double.parseDouble(chatCommLinkCode.getTotalSalesNum());
                    //价格等于0不显示
                    if (totalprice == 0){
                        chatItemRightSales.setVisibility(View.GONE);
                    }else {
                        chatItemRightSales.setVisibility(View.VISIBLE);
                        //大于1W显示万
                        if (totalprice >= 10000){
                            // For 12345, 12345/10000 = 1.2345, which formats as "1.23" and shows
                            // "成交1.23万"; for 850 the else branch shows "成交850.0元", because a
                            // double concatenates with ".0". The format uses the default locale's
                            // decimal separator.
                            String sprice = String.format("%.2f", totalprice/10000);
                            chatItemRightSales.setText("成交"+ sprice  +"万");
                        }else {
                            chatItemRightSales.setText("成交"+totalprice+"元");
                        }
                    }
                    chatItemRightSales.setVisibility(View.GONE);
                    String img = chatCommLinkCode.getImages();

                    // images is a comma-separated list and only the first entry is loaded:
                    // "a.jpg,b.jpg" loads BASE_URL_IMG + "a.jpg" with only the top corners
                    // rounded; a null images value throws here.
                    String[] imgs = img.split(",");
                    if (imgs.length > 0 ){
                        //拼接 imgs[0]
                        String url = Constant.URLs.BASE_URL_IMG + imgs[0];

                        transformHead(url,chatItemRightImg,5, GlideRoundedCornersTransform.CornerType.TOP_LEFT_TOP_RIGHT);

                    }

                }



                // The tap reaches the listener only when it is set and the JSON parsed; it passes
                // the product id and distance.
                chatLinkCommLin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null && chatCommLinkCode != null){
                            onItemClickListener.onLinkComm(chatCommLinkCode.getProductId(),chatCommLinkCode.getDistance());
                        }
                    }
                });
                chatLinkCommLin.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemClickListener.onLongClick(data.getId(),getDataPosition());
                        return true;
                    }
                });

                break;

            case 5:/**微信名片**/
                chatItemVoice.setVisibility(View.GONE);
                chatItemVideoPlay.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);

                chatLinkCommLin.setVisibility(View.GONE);
                ll_chat_wechat.setVisibility(View.VISIBLE);
                ll_chat_wechat.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemClickListener.onLongClick(data.getId(),getDataPosition());
                        return true;
                    }
                });

                // The display name is chosen in order: username, then nickname when the username
                // is empty or the literal text "null", then a masked phone number.
                String nickname = User.getUser().getUsername() ;
                if(StringUtil.isEmpty(nickname) || nickname.equals("null")){
                    nickname = User.getUser().getNickname();
                }

                //用户为空取电话号码
                if((StringUtil.isEmpty(nickname) || nickname.equals("null")) && !StringUtil.isEmpty(User.getUser().getPhone())){
                    String phone = "";
                    try {
                        // The stored phone is decrypted with RSAEncrypt; on failure phone stays
                        // empty, so the nickname chosen above is kept.
                        phone = RSAEncrypt.decryptByPublicKey(User
                                        .getUser().getPhone(),
                                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDj47fVjrJbIGdZPTxZIhEYpHqRbACxfijS/wdg/gZee8Jq5rBfUmKUcnhVBFkBJy8GYcAjiVrdlj3zJLnC3z/5mUswabNY+DLr+OHmYD0CRlZSH3eyppDurG37VTqBLn9KTGCaGJFcHQeNGdi/RvuPo6CdfcwSvU8J7uAK7F4BVQIDAQAB");
                    } catch (Exception e) {
                        // 解密失败则保留原名称
                    }

                    // Numbers longer than 7 characters keep the first 3 and last 4, so
                    // "12345678901" becomes "123****8901"; shorter results leave the name
                    // unchanged.
                    if(!StringUtil.isEmpty(phone) && phone.length() > 7){
                        String prefix = phone.substring(0,3);
                        String suffix = phone.substring(phone.length()-4);
                        nickname = prefix +"****" + suffix;
                    }
                }
                // Concatenating with "" turns a null name into the visible text "null".
                tv_nickName.setText(""+nickname);
                tv_wechat.setText(User.getUser().getWeixinCode());
                tv_zw.setText(User.getUser().getUserPositionTypeName());

                // The card avatar is only loaded when the user has an image; otherwise the view
                // keeps what it last showed.
                if(!StringUtil.isEmpty(User.getUser().getImage())){
                    Utils.displayImage(Constant.URLs.BASE_URL_IMG+ User.getUser().getImage(),UserHeadIv,2);
                }

                break;
            default:
                break;
        }
        // Any code other than 3 or 4 hides both the spinner and the failure icon, the same as 5.
        switch (data.getSendState()) {
            case 3://发送中...
                chatItemProgress.setVisibility(View.VISIBLE);
                chatItemFail.setVisibility(View.GONE);
                break;
            case 4://发送失败
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.VISIBLE);
                break;
            case 5://发送成功
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.GONE);
                break;
            default:
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Uses icon_error as both the placeholder and the error image; optionalTransform applies the
     * rounded-corner transform only to resource types Glide can transform, instead of failing on
     * others.
     */
    private void transformHead(String url, ImageView imageView, float radius, GlideRoundedCornersTransform.CornerType cornerType){
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_error);
        options.placeholder(R.mipmap.icon_error);

        GlideRoundedCornersTransform mTransformation = new GlideRoundedCornersTransform(this.getContext(), radius, cornerType);
        options.optionalTransform(mTransformation);


        // into() cancels any earlier request on the same ImageView, so a recycled row does not
        // show a late-arriving image from its previous message.
        Glide.with(getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }


}
