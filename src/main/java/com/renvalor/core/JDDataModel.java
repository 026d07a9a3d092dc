/*
 * Builds and sends every client request to the backend. Each public static method packs its
 * arguments into a fresh JDRequestParams, picks an endpoint from Constant.URLs, and picks a Parser
 * that turns the JSON reply into the type the caller's ResponseCallback expects. All traffic goes
 * through the three package-private send helpers, which wrap parser and callback in an
 * OnParserCallback and hand the params to the RequestClient instance; only listMarketPrice uses
 * the unencrypted path. Password-bearing calls share one scheme: the MD5 of the secret is split
 * after seven characters, the prefix is padded with random characters by getRsa, and the remainder
 * is sent as publickey. Several methods read shared state from outside, namely the Constant
 * location strings and the current User for token, id and profile fields. The class keeps nothing
 * of its own between calls except a log tag and a standalone string callback.
 */
package com.renvalor.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.renvalor.http.JDRequestParams;
import com.renvalor.http.RequestClient;
import com.renvalor.http.RequestParams;
import com.renvalor.http.callback.BoolParser;
import com.renvalor.http.callback.OnParserCallback;
import com.renvalor.http.callback.Parser;
import com.renvalor.lib.JDSecret;
import com.renvalor.model.info.AccountMaInfo;
import com.renvalor.model.info.AdConfigInfo;
import com.renvalor.model.info.AddressInfo;
import com.renvalor.model.info.BusinessInfo;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.info.DynamicItemInfo;
import com.renvalor.model.info.GategoryCommInfo;
import com.renvalor.model.info.GategoryListInfo;
import com.renvalor.model.info.GategoryListInfo2;
import com.renvalor.model.info.GategoryUnit;
import com.renvalor.model.info.MarketCategoryListInfo;
import com.renvalor.model.info.MarketListInfo;
import com.renvalor.model.info.MyProxyInfo;
import com.renvalor.model.info.PayAmountInfo;
import com.renvalor.model.info.PayListInfo;
import com.renvalor.model.info.ProductDetailsInfo;
import com.renvalor.model.info.ReleaseInfo;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.model.models.ADDetailsInfo;
import com.renvalor.model.models.ADItemCode;
import com.renvalor.model.models.ADRecordCode;
import com.renvalor.model.models.BillCode;
import com.renvalor.model.models.ChatCustomersCode;
import com.renvalor.model.models.ChatCustomrsInfo;
import com.renvalor.model.models.ChatUserCode;
import com.renvalor.model.models.ComItemCode;
import com.renvalor.model.models.ConfigCode;
import com.renvalor.model.models.EvaluateCode;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.models.MarkPriceCode;
import com.renvalor.model.models.MessgeCode;
import com.renvalor.model.models.ModeCode;
import com.renvalor.model.models.ModeCodeCat;
import com.renvalor.model.models.MsgListCode;
import com.renvalor.model.models.OrderDetailCode;
import com.renvalor.model.models.OrderInfolCode;
import com.renvalor.model.models.PaySuccessCode;
import com.renvalor.model.models.PaySwitchCode;
import com.renvalor.model.models.ProductHallCode;
import com.renvalor.model.models.ProxyCode;
import com.renvalor.model.models.PurchaseItemCode;
import com.renvalor.model.models.PurchaseListCode;
import com.renvalor.model.models.RecommendItemCode;
import com.renvalor.model.models.RefundCode;
import com.renvalor.model.models.RewardRecordCode;
import com.renvalor.model.models.SearchItemCode;
import com.renvalor.model.models.TeamCode;
import com.renvalor.model.models.TeamDataCode;
import com.renvalor.model.models.TeamRewardCode;
import com.renvalor.model.models.UnreadNumCode;
import com.renvalor.model.models.UserBillCode;
import com.renvalor.model.models.UserMonthBillCode;
import com.renvalor.model.models.VersionCode;
import com.renvalor.model.models.VipImageCode;
import com.renvalor.model.models.WebCode;
import com.renvalor.model.parser.ADDetailsParser;
import com.renvalor.model.parser.AdChargeConfigParse;
import com.renvalor.model.parser.AdListParser;
import com.renvalor.model.parser.AddressParser;
import com.renvalor.model.parser.AmountMaParser;
import com.renvalor.model.parser.BooleanDateParser;
import com.renvalor.model.parser.ByUserParser;
import com.renvalor.model.parser.CateGroyParser;
import com.renvalor.model.parser.ChatListParser;
import com.renvalor.model.parser.CodeCatParser;
import com.renvalor.model.parser.CodeParser;
import com.renvalor.model.parser.CommListParser;
import com.renvalor.model.parser.ConfigParser;
import com.renvalor.model.parser.EvaluateParser;
import com.renvalor.model.parser.GateGroyUnitParser;
import com.renvalor.model.parser.HomeADRecordParser;
import com.renvalor.model.parser.ImgURlParser;
import com.renvalor.model.parser.LargerCommParser;
import com.renvalor.model.parser.LargerGateGroyParser;
import com.renvalor.model.parser.MarketGateGroyParser;
import com.renvalor.model.parser.MarketParser;
import com.renvalor.model.parser.MarketPriceParser;
import com.renvalor.model.parser.MessageParser;
import com.renvalor.model.parser.MsgListParse;
import com.renvalor.model.parser.OrderDetailParser;
import com.renvalor.model.parser.OrderInfoParser;
import com.renvalor.model.parser.OrderListParser;
import com.renvalor.model.parser.PayAmountParser;
import com.renvalor.model.parser.PayListParser;
import com.renvalor.model.parser.PaySuccessParser;
import com.renvalor.model.parser.PaySwitchParser;
import com.renvalor.model.parser.ProductDetailsParser;
import com.renvalor.model.parser.ProductHallParser;
import com.renvalor.model.parser.ProxyParser;
import com.renvalor.model.parser.PurchaseDetailsParser;
import com.renvalor.model.parser.PurchaseListParser;
import com.renvalor.model.parser.PurchaseParser;
import com.renvalor.model.parser.RecommendParser;
import com.renvalor.model.parser.RefundParser;
import com.renvalor.model.parser.RemainHoursParse;
import com.renvalor.model.parser.RewardRecordsParse;
import com.renvalor.model.parser.SearchListParser;
import com.renvalor.model.parser.StringParser;
import com.renvalor.model.parser.TeamDataParser;
import com.renvalor.model.parser.TeamListParser;
import com.renvalor.model.parser.TeamRewardParser;
import com.renvalor.model.parser.UnreadNumsParse;
import com.renvalor.model.parser.User;
import com.renvalor.model.parser.UserBillParser;
import com.renvalor.model.parser.UserMonthBill;
import com.renvalor.model.parser.UserProxyParser;
import com.renvalor.model.parser.VersionParser;
import com.renvalor.model.parser.VipImageParser;
import com.renvalor.model.parser.WebParser;
import com.renvalor.model.parser.WechatEnCryptParser;
import com.renvalor.model.parser.WechatParser;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.StringUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.telnozo.log.log;
import com.telnozo.utils.AESCrypt;
import com.telnozo.utils.MD5;
import com.telnozo.utils.Utility;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Every method is static and returns void, so a result reaches the caller only through the
 * ResponseCallback it passes in. Each call builds its own params object, so no request shares or
 * reuses another's payload.
 */
public class JDDataModel {

    /**
     * Log tag used by realnameApply, getChatRecords and myQuoteList; most other methods log under
     * a literal tag string instead, so filtering logs by this field misses much of the class's
     * output.
     */
    private static String TAG = "JDDataModel";

    /**
     * Standalone string callback. It decrypts a response body with the AES key and IV from
     * JDSecret and only writes the result to the log, handing nothing on to any ResponseCallback.
     */
    public static StringCallback sCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e) {
            // Failures go to both the custom log and Android's Log. The empty-string concatenation
            // turns a null localized message into the text null instead of passing null straight
            // to Log.e.
            log.e("error: " + e.getLocalizedMessage());
            Log.e("error:", "" + e.getLocalizedMessage());
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response) {
            // Key and IV are fetched again for every response using the application instance, so
            // this callback relies on BaseApplication.getInstance already being available when a
            // reply arrives.
            String s = JDSecret.getSecretKey(BaseApplication.getInstance());
            String iv = JDSecret.getSecretIv(BaseApplication.getInstance());
            // Only GeneralSecurityException is caught; any other exception thrown while decrypting
            // is not handled here.
            try {
                // Decryption overwrites the response variable in place. The IV is passed first and
                // the key second, which is the order AESCrypt.decrypt takes here.
                response = AESCrypt.decrypt(iv, s, response);
            } catch (GeneralSecurityException e) {
                // After a crypto failure the stack trace is printed and the still-encrypted text
                // falls through unchanged to the log line below, so the log can show either plain
                // or cipher text.
                e.printStackTrace();
            }
            log.e("response: " + response);
        }
    };


    /**
     * Overload that takes the parser as a class. The class and the callback go together into a new
     * OnParserCallback, and the params are sent with RequestClient.post, the path nearly every
     * endpoint in this class uses.
     */
    static <T> void sendPost(String url, RequestParams paramas, Class<? extends Parser<T>> parser,
                             ResponseCallback<T> callback) {
        RequestClient.getInstance().post(url, paramas, new OnParserCallback<T>(parser, callback));
    }
    /**
     * Same wiring as sendPost, but routed through postNoEncrypt. Only listMarketPrice uses it, for
     * a request to a fixed outside address rather than a Constant.URLs endpoint.
     */
    static <T> void sendPostNoEncrypt(String url, RequestParams paramas, Class<? extends Parser<T>> parser,
                             ResponseCallback<T> callback) {
        RequestClient.getInstance().postNoEncrypt(url, paramas, new OnParserCallback<T>(parser, callback));
    }
    /**
     * Overload taking a ready Parser object instead of a class. login uses it to pass the object
     * from User.getUser(), and updateUseInfo uses it to pass an inline anonymous parser.
     */
    static <T> void sendPost(String url, RequestParams paramas, Parser<T> parser,
                             ResponseCallback<T> callback) {
        RequestClient.getInstance().post(url, paramas, new OnParserCallback<T>(parser, callback));
    }

    /**
     * 注册
     *
     * @param phone
     * @param password
     * @param code         验证码
     * @param codeId
     * @param devId
     * @param callback
     */
    public static void register(String phone, String password, String code,
                                String codeId, String devId, ResponseCallback<Boolean> callback) {
        // Location comes from the shared Constant.CUR_LON and CUR_LAT. When either is empty, or
        // either is exactly the string 0.0, both are replaced by empty strings, so the pair is
        // always sent together or blank together. For example, lon 0.0 with lat 30.5 sends two
        // blanks.
        String lon = Constant.CUR_LON;
        String lat = Constant.CUR_LAT;
        if (StringUtil.isEmpty(lon) || StringUtil.isEmpty(lat) || lon.equals("0.0") || lat.equals("0.0")) {
            lon = "";
            lat = "";
        }
        // The plain password is never put into the params. Its MD5 is split after the seventh
        // character: the prefix is wrapped by getRsa and the remainder goes out as publickey. For
        // a 32-character hex digest that is 7 and 25 characters.
        String md5 = MD5.Md5(password);

        String rsa = md5.substring(0, 7);
        String publickey = md5.substring(7);

        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("phone", phone);
        ps.put("phoneValidateCode", code);
        ps.put("rsa", getRsa(rsa));
        ps.put("publickey", publickey);
        ps.put("invitationCode", codeId);
        // platform is the literal 2 wherever this class sends it, except order_pay, which takes
        // the value as an argument.
        ps.put("platform", "2");
        ps.put("devId", devId);
        ps.put("lon", lon);
        ps.put("lat", lat);
        ps.put("devId", devId);
        // BoolParser reduces the reply to a Boolean, which is then passed to the callback.
        sendPost(Constant.URLs.URL_USER_REGISTER, ps, BoolParser.class, callback);
    }

    /**
     * Uses the same MD5 split as register but sends no location, device or platform fields. The
     * verification code is sent as phoneValidateCode.
     */
    public static void resetPassword(String phone, String password, String code, ResponseCallback<Boolean> callback) {
        String md5 = MD5.Md5(password);
        String rsa = md5.substring(0, 7);
        String publickey = md5.substring(7);
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("phone", phone);
        ps.put("phoneValidateCode", code);
        ps.put("rsa", getRsa(rsa));
        ps.put("publickey", publickey);
        sendPost(Constant.URLs.URL_RESETPASSWORD, ps, BoolParser.class, callback);
    }
    /**
     * Payload is field for field the same as resetPassword's, and only the endpoint differs, so a
     * change to the password split has to be repeated in both methods.
     */
    public static void updatePhone(String phone, String password, String code, ResponseCallback<Boolean> callback) {
        String md5 = MD5.Md5(password);
        String rsa = md5.substring(0, 7);
        String publickey = md5.substring(7);
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("phone", phone);
        ps.put("phoneValidateCode", code);
        ps.put("rsa", getRsa(rsa));
        ps.put("publickey", publickey);
        sendPost(Constant.URLs.URL_UPDATEPHONE, ps, BoolParser.class, callback);
    }


    /**
     * Same password split as register. uuid is forwarded exactly as given, and platform is fixed
     * at 2.
     */
    public static void login(String phone, String password, String uuid, ResponseCallback<User> callback) {
        String md5 = MD5.Md5(password);
        String rsa = md5.substring(0, 7);
        String publickey = md5.substring(7);
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("phone", phone);
        ps.put("rsa", getRsa(rsa));
        ps.put("publickey", publickey);
        ps.put("uuid", uuid);
        ps.put("platform", "2");
        // Passing the object from User.getUser() as the parser selects the instance overload of
        // sendPost, and the callback receives a User.
        sendPost(Constant.URLs.URL_LOGIN, ps, User.getUser(), callback);
    }

    /**
     * consignee_address is sent under the camel-case key consigneeAddress. The two address strings
     * are separate fields, and type is passed through unchecked.
     */
    public static void addAddress(String consignee, String mobile, String fullAddress, String consignee_address, String type, ResponseCallback<Boolean> callback) {
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("consignee", consignee);
        ps.put("mobile", mobile);
        ps.put("fullAddress", fullAddress);
        ps.put("consigneeAddress", consignee_address);
        ps.put("type", type);
        sendPost(Constant.URLs.URL_ADDADDRESS, ps, BoolParser.class, callback);
    }
    /**
     * Sends the same five fields as addAddress plus deliverId, to a separate update endpoint. All
     * keys are distinct, so the order of the put calls has no effect.
     */
    public static void updateAddress(String deliverId,String consignee, String mobile, String fullAddress, String consignee_address, String type, ResponseCallback<Boolean> callback) {
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("consignee", consignee);
        ps.put("mobile", mobile);
        ps.put("fullAddress", fullAddress);
        ps.put("consigneeAddress", consignee_address);
        ps.put("type", type);
        ps.put("deliverId",deliverId);
        sendPost(Constant.URLs.URL_UPDATEADDRESS, ps, BoolParser.class, callback);
    }
    /**
     * Sends only the params that generateParams supplies. AddressParser turns the reply into the
     * ArrayList of AddressInfo handed to the callback.
     */
    public static void addressList(ResponseCallback<ArrayList<AddressInfo>> callback) {
        JDRequestParams ps = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_ADDADDRESS_LIST, ps, AddressParser.class, callback);
    }


    /**
     * 注册加密
     * rsa ：在md5后的前7位字符串的前面和尾部各加9位由0-9，a-z  A-Z组成的随机字符串
     */
    private static String getRsa(String rsa) {
        // The result is nine random characters, the seven-character digest prefix, then nine more,
        // which is 25 characters if getCharAndNumr(9) returns nine. Fresh padding is drawn on
        // every call, so the same password gives a different rsa value each time; only the middle
        // seven characters stay stable.
        return CalculateUtils.getCharAndNumr(9)
                + rsa + CalculateUtils.getCharAndNumr(9);
    }


    public static void fetchRegiterCode(String phone,String type,String encryValue,String devId, ResponseCallback<ModeCode> callback) {
        // type and encryValue are forwarded untouched along with the device id. CodeParser maps
        // the reply to a ModeCode for the callback.
        Log.i("JDDataModel", "devid ==== " + devId);
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("phone", phone);
        ps.put("type", type);
        ps.put("encryValue", encryValue);
        ps.put("devId", devId);
        sendPost(Constant.URLs.URL_REGISTER_CODE, ps, CodeParser.class, callback);
    }

    /**
     * 获取加密秘钥
     * @param typeCode 类型
     * @param callback 回调
     */
    public static void getEncryptionKey(String typeCode ,  ResponseCallback<String> callback){
        // typeCode is the only added field. StringParser hands the reply to the callback as a
        // plain String.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("typeCode" , typeCode);
        sendPost(Constant.URLs.URL_ENCRYPTIONKEY , params, StringParser.class , callback);
    }
    /**
     * 农副产品列表
     */
    public static void getCatList(ResponseCallback<ModeCodeCat> callback) {
        // Sends only the default params. CodeCatParser maps the reply to a ModeCodeCat.
        JDRequestParams ps = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_CATLIST, ps, CodeCatParser.class, callback);
    }

    /**
     * 添加商品 ,上架商品
     *
     * @param commodity
     * @param method    1：添加  2：修改
     * @param callback
     */
    public static void addCommdodity(CommodityItemInfo commodity, int method, ResponseCallback<Boolean> callback) {
        // One payload serves both adding and editing. method 1 posts to URL_ADDCOMM and method 2
        // to URL_UPDATE_COMM. Any other value builds the params but sends nothing, and the
        // callback is not called from here.
        Log.i("AddCommodity", "commodity.getFreightTemplateEnum() ==== " + commodity.getFreightTemplateEnum());
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("id", commodity.getId());
        ps.put("businessId", commodity.getBusinessId());
        ps.put("title", commodity.getTitle());
        ps.put("image", commodity.getImage());
        ps.put("cid", commodity.getCid());
        ps.put("businessAddress", commodity.getBusinessAddress());
        // Non-String fields are sent as their string form by concatenating an empty string; for
        // example, status 1 goes out as the text 1.
        ps.put("status", commodity.getStatus() + "");
        // phone is taken from the logged-in User, not from the commodity.
        ps.put("phone", User.getUser().getPhone());
        ps.put("dateListing", commodity.getDateListing());
        ps.put("specifications", commodity.getSpecifications());
        ps.put("batchPrice", commodity.getBatchPrice() + "");
        ps.put("batchNum", commodity.getBatchNum() + "");
        ps.put("batchUnit", commodity.getBatchUnit());
        ps.put("supplyStatus", commodity.getSupplyStatus() + "");
        ps.put("productNo", commodity.getProductNo());
        ps.put("itemDesc", commodity.getItemDesc());
        ps.put("lon", commodity.getLon()+"");
        ps.put("lat", commodity.getLat()+"");
        ps.put("freightTemplateEnum" , commodity.getFreightTemplateEnum());
        // A null commodity type is sent as 0, so the key is always present.
        ps.put("type", commodity.getType() != null ? commodity.getType() : "0");
        // video is always part of the payload, as an empty string when the commodity has none, so
        // both add and edit send the same key set.
        if (!StringUtil.isEmpty(commodity.getVideo())) {
            ps.put("video", commodity.getVideo());
        } else {
            ps.put("video", "");
        }
        // Branching comes last so that the identical params object serves both endpoints.
        if (method == 1) {
            sendPost(Constant.URLs.URL_ADDCOMM, ps, BoolParser.class, callback);
        } else if (method == 2) {
            sendPost(Constant.URLs.URL_UPDATE_COMM, ps, BoolParser.class, callback);
        }
    }

    /**
     * 添加朋友圈
     * @param mFriendCircleInfo
     * @param callback
     */
    public static void addFriendCircle(DynamicItemInfo mFriendCircleInfo, ResponseCallback<Boolean> callback) {
        // isPosition and allowCalls are stringified with an empty-string concatenation. The
        // content, image and platform fields are sent as given.
        Log.i("addFriendCircle","addFriendCircle ==== "+mFriendCircleInfo.toString());
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("content", mFriendCircleInfo.getContent());
        ps.put("image", mFriendCircleInfo.getImage());
        ps.put("isPosition", mFriendCircleInfo.getIsPosition()+"");

        String lon = "";
        String lat = "";
        if (StringUtil.isEmpty(lon) || StringUtil.isEmpty(lat) || lon.equals("0.0") || lat.equals("0.0")) {
            lon = "";
            lat = "";
        }
        ps.put("lon", lon);
        ps.put("lat", lat);

        // positionAddress and video are always sent, blank when absent, so the request carries the
        // same keys whether or not a place or a video was attached.
        if (!StringUtil.isEmpty(mFriendCircleInfo.getPositionAddress())){
            ps.put("positionAddress", mFriendCircleInfo.getPositionAddress());
        }else {
            ps.put("positionAddress", "");
        }

        if (!StringUtil.isEmpty(mFriendCircleInfo.getVideo())) {
            ps.put("video", mFriendCircleInfo.getVideo());
        } else {
            ps.put("video", "");
        }

        ps.put("platform", "2");
        ps.put("allowCalls", mFriendCircleInfo.getAllowCalls()+"");

        sendPost(Constant.URLs.URL_ADDFRIENDCIRCLE, ps, BoolParser.class, callback);

    }

    /**
     * 更新商品上下架状态
     * @param itemId
     * @param status
     * @param callback
     */
    public static void updateStatusRequest(String itemId, int status,  ResponseCallback<Boolean> callback) {
        // Both values are sent as decimal strings. The status codes are the listing states
        // described for commodity_mer_List.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("itemId", itemId + "");
        ps.put("status", status + "");
        sendPost(Constant.URLs.URL_UPDATESTATUS, ps, BoolParser.class, callback);
    }

    /**
     * 修改商品
     *
     * @param commodity
     * @param callback
     */
    public static void updateCommdodity(CommodityItemInfo commodity, ResponseCallback<Boolean> callback) {
        // Compared with addCommdodity using method 2, this also posts to URL_UPDATE_COMM but adds
        // num and leaves out lon, lat and freightTemplateEnum. Callers therefore get different
        // payloads depending on which of the two they use.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("id", commodity.getId());
        ps.put("businessId", commodity.getBusinessId());
        ps.put("title", commodity.getTitle());
        ps.put("image", commodity.getImage());
        ps.put("cid", commodity.getCid());
        ps.put("businessAddress", commodity.getBusinessAddress());
        ps.put("status", commodity.getStatus() + "");
        ps.put("phone", User.getUser().getPhone());
        ps.put("dateListing", commodity.getDateListing());
        ps.put("specifications", commodity.getSpecifications());
        ps.put("batchPrice", commodity.getBatchPrice() + "");
        ps.put("batchNum", commodity.getBatchNum() + "");
        ps.put("batchUnit", commodity.getBatchUnit());
        ps.put("supplyStatus", commodity.getSupplyStatus() + "");
        ps.put("productNo", commodity.getProductNo());
        ps.put("itemDesc", commodity.getItemDesc());
        ps.put("num", commodity.getNum());
        ps.put("type", commodity.getType() != null ? commodity.getType() : "0");
        if (!StringUtil.isEmpty(commodity.getVideo())) {
            ps.put("video", commodity.getVideo());
        } else {
            ps.put("video", "");
        }
        sendPost(Constant.URLs.URL_UPDATE_COMM, ps, BoolParser.class, callback);
    }

    /**
     * 查询本商家全部商品列表
     *
     * @param page
     * @param rows
     * @param status   0 仓库中  1 出售中  2：下架状态
     * @param callback
     */
    public static void commodity_mer_List(int page, int rows, int status, ResponseCallback<ComItemCode> callback) {
        // page, rows and status are sent as decimal strings. CommListParser turns the reply into a
        // ComItemCode.
        Log.i("SaleManagerFragment", "== /item/list == " + status);
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("page", "" + page);
        ps.put("rows", "" + rows);
        ps.put("status", "" + status);
        sendPost(Constant.URLs.URL_MER_COMMODITYLIST, ps, CommListParser.class, callback);
    }

    /**
     * 热门搜索款
     *
     * @param page
     * @param rows
     * @param status
     * @param lon
     * @param lat
     * @param callback
     */
    public static void commodity_mer_List_hotsearch(int page, int rows, int status, double lon, double lat, ResponseCallback<SearchItemCode> callback) {
        // Always sets hotSearch to 1 and posts to the product search endpoint, not the merchant
        // list. The position is sent under the key lng, not lon.
        Log.i("SaleManagerFragment", "== /item/list == " + status);
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("page", "" + page);
        ps.put("rows", "" + rows);
        ps.put("status", "" + status);
        ps.put("hotSearch", "1");
        // The position is added only when lon is not exactly 0.0. Each coordinate is formatted to
        // six decimals using the default locale, so 116.4 becomes 116.400000.
        if (lon != 0.0) {
            Log.i("JDDataModel", "===lng !=0.0 === ");
            ps.put("lng", String.format("%.6f", lon));
            ps.put("lat", String.format("%.6f", lat));
        }


        sendPost(Constant.URLs.URL_SEARCHPRODUCT, ps, SearchListParser.class, callback);
    }

    /**
     * 商品搜索
     *
     * @param page
     * @param rows
     * @param queryString
     * @param sortName
     * @param lng
     * @param lat
     * @param bottomPrice
     * @param highestPrice
     * @param bottomNum
     * @param highestNum
     * @param freeShippingFlag
     * @param supplyStatusFlag
     * @param callback
     */
    public static void   searchProduct(String cid, int page, int rows, String queryString, String sortName, double lng, double lat, String bottomPrice,
                                    String highestPrice, String bottomNum, String highestNum, String freeShippingFlag, String supplyStatusFlag, String userId, int videoFlag, int is_company, int vip, long cIdentityTypeId, long cPositionTypeId, String freeShipping, String supplyStatus, int type,
                                    ResponseCallback<SearchItemCode> callback) {
        // Optional filters are added only when set. type is sent when above 0; videoFlag,
        // is_company, vip and the two id longs are sent when nonzero; freeShipping and
        // supplyStatus are sent when non-empty. A zero or empty argument therefore means no
        // filter, not a filter on zero.
        JDRequestParams ps = JDRequestParams.generateParams();
        Log.i("JDDataModel", "cid === "+cid);
        ps.put("page", "" + page);
        ps.put("rows", "" + rows);
        ps.put("sortName", sortName);
        ps.put("userId", userId);
        if (type>0){
            ps.put("type", "" + type);//类型  1：普通 2：出国劳务
        }
        if (videoFlag != 0) {
            ps.put("video", videoFlag + "");
        }
        if (is_company != 0) {
            ps.put("businessLicenseType", is_company + "");
        }
        if (cIdentityTypeId != 0l) {
            ps.put("userIdentityTypeId", cIdentityTypeId + "");
        }

        if (cPositionTypeId != 0l) {
            ps.put("userPositionTypeId", cPositionTypeId + "");
        }

        if (vip != 0){
            ps.put("vip", vip + "");
        }

        //包邮
        if (!StringUtil.isEmpty(freeShipping)){
            ps.put("freeShipping", freeShipping);
        }
        //代售
        if (!StringUtil.isEmpty(supplyStatus)){
            ps.put("supplyStatus",supplyStatus);
        }

        // cid and queryString are exclusive. With no category id the text query is sent, as an
        // empty string if null. With a category id only cId is sent and the query text is dropped.
        if (cid == null || cid.isEmpty()) {
            ps.put("queryString", queryString != null ? queryString : "");
        }else {
             ps.put("cId", cid);
        }
        // A sort name containing hot_search also turns on the hotSearch flag, matching what
        // commodity_mer_List_hotsearch sends.
        if (!StringUtil.isEmpty(sortName) && sortName.contains("hot_search")) {
            ps.put("hotSearch", "1");
        }
        // The position is sent only when lng is nonzero; lat is not checked on its own, so a zero
        // lat is still sent alongside a nonzero lng.
        if (lng != 0.0) {
            ps.put("lng", String.format("%.6f", lng));
            ps.put("lat", String.format("%.6f", lat));
        }

        // supplyStatusFlag goes out under the key businessAddress, with no empty check.
        ps.put("businessAddress", supplyStatusFlag);

        // A price range needs both bounds: if either string is empty, neither is sent. These
        // strings and the two num bounds must be non-null, because isEmpty is called on them
        // directly.
        if (!bottomPrice.isEmpty() && !highestPrice.isEmpty()) {
            Log.i("JDDataModel", "bottomPrice === " + bottomPrice);
            Log.i("JDDataModel", "highestPrice === " + highestPrice);
            ps.put("bottomPrice", bottomPrice);
            ps.put("highestPrice", highestPrice);
        }

        // The quantity bounds follow the same rule as the price bounds: both or nothing.
        if (!bottomNum.isEmpty() && !highestNum.isEmpty()) {
            Log.i("JDDataModel", "bottomNum === " + bottomNum);
            Log.i("JDDataModel", "highestNum === " + highestNum);
            ps.put("bottomNum", bottomNum);
            ps.put("highestNum", highestNum);
        }
        Log.i("JDDataModel", "distance === " + freeShippingFlag);
        // freeShippingFlag is sent as the distance key, and only when it is non-empty.
        if (!freeShippingFlag.isEmpty()) {
            ps.put("distance", freeShippingFlag);
        }

        Log.i("JDDataModel", "searchProduct params: " + ps.getParams());
        sendPost(Constant.URLs.URL_SEARCHPRODUCT, ps, SearchListParser.class, callback);
    }

    /**
     * 农副产品查询商品公卖
     *
     * @param page
     * @param rows
     * @param lng
     * @param lat
     * @param itemCategoryName
     * @param callback
     */
    public static void getProductConmm(int page, int rows, double lng, double lat,
                                       String itemCategoryName, ResponseCallback<SearchItemCode> callback) {
        // The sort is always item_distance, so the ordering depends on the position. The position
        // is added only when lng is nonzero.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("page", "" + page);
        ps.put("rows", "" + rows);
        ps.put("itemCategoryName", itemCategoryName);
        ps.put("sortName", "item_distance");
        if (lng != 0.0) {
            Log.i("JDDataModel", "===lng !=0.0 === ");
            ps.put("lng", String.format("%.6f", lng));
            ps.put("lat", String.format("%.6f", lat));
        }
        sendPost(Constant.URLs.URL_SEARCHPRODUCT, ps, SearchListParser.class, callback);
    }

    /**
     * 根据businessId查询商家商品
     *
     * @param page
     * @param rows
     * @param lng
     * @param lat
     * @param businessId
     * @param callback
     */
    public static void getBussinessConmm(int page, int rows, double lng, double lat,
                                         String businessId, ResponseCallback<SearchItemCode> callback) {
        // Narrows the shared search endpoint by businessId. No sort name is set, so the server's
        // default ordering applies.
        JDRequestParams ps = JDRequestParams.generateParams();

        ps.put("page", "" + page);

        ps.put("rows", "" + rows);
        if (lng != 0.0) {
            Log.i("JDDataModel", "===lng !=0.0 === ");
            ps.put("lng", String.format("%.6f", lng));
            ps.put("lat", String.format("%.6f", lat));
        }

        ps.put("businessId", businessId);
        sendPost(Constant.URLs.URL_SEARCHPRODUCT, ps, SearchListParser.class, callback);
    }


    /**
     * 退出账号
     *
     * @param callback
     */
    public static void outLogin(ResponseCallback<Boolean> callback) {
        // Sends only the default params to the logout endpoint.
        JDRequestParams ps = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_OUTLOGIN, ps, BoolParser.class, callback);
    }

    public static void userReset(ResponseCallback<Boolean> callback) {
        // Puts the current User's token into the body explicitly and posts to URL_LOGOU, an
        // endpoint separate from the one outLogin uses.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("token", User.getUser().getToken());
        sendPost(Constant.URLs.URL_LOGOU, ps, BoolParser.class, callback);
    }


    /**
     * 刷新用户信息
     *
     * @param callback
     */
    public static void updateUseInfo(ResponseCallback<JSONObject> callback) {
        // The params are logged before sending.
        JDRequestParams ps = JDRequestParams.generateParams();
        Log.i("JDDataModel", "==== 更新用户信息 === " + ps.getParams());
        // The inline parser returns the JSON object untouched, so the callback receives the raw
        // reply and has to read the fields itself.
        sendPost(Constant.URLs.URL_USER_LOGIN_INFO, ps, new Parser<JSONObject>() {
            @Override
            public JSONObject parse(JSONObject json) {
                return json;
            }
        }, callback);
    }

    public static void uploadImg(Bitmap uploadFile, String productNo,
                                 ResponseCallback<ImgeUrl> callback) {
        // getFile first scales the bitmap and writes it to a fixed cache file. Because the name
        // commfile never changes, each call overwrites the previous file. A null bitmap gives a
        // null file, which is still put under uploadFile.
        File commfile = getFile(uploadFile, "commfile");
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("uploadFile", commfile);
        ps.put("productNo", productNo);
        sendPost(Constant.URLs.URL_UPLOAD_PIC, ps, ImgURlParser.class, callback);
    }

    public static void realNameFile(File file, String productNo,
                                    ResponseCallback<ImgeUrl> callback) {
        // Sends the given file as it is, with no scaling, unlike uploadImg. productNo accompanies
        // it.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("uploadFile", file);
        ps.put("productNo", productNo);
        sendPost(Constant.URLs.URL_UPLOAD_REALNAME, ps, ImgURlParser.class, callback);
    }

    public static void businessLicensereCognition(File file, String productNo,
                                                  ResponseCallback<ImgeUrl> callback) {
        // Same shape as realNameFile, but posts to URL_UPLOAD_BLC.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("uploadFile", file);
        ps.put("productNo", productNo);
        sendPost(Constant.URLs.URL_UPLOAD_BLC, ps, ImgURlParser.class, callback);
    }

    //上传头像
    public static void uploadHeadIcon(File file, ResponseCallback<ImgeUrl> callback) {
        // A single file and no other fields.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("uploadFile", file);
        sendPost(Constant.URLs.URL_HEADUPLOAD, ps, ImgURlParser.class, callback);
    }

    //上传开屏广告图
    public static void uploadScreenAdImage(File file, ResponseCallback<ImgeUrl> callback) {
        // A single file to the screen-ad image endpoint.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("uploadFile", file);
        sendPost(Constant.URLs.URL_SCREENAD_IMAGE, ps, ImgURlParser.class, callback);
    }

    /**
     * 单个上传图片
     *
     * @param file            上传的文件
     * @param receiverId      接收人Id
     * @param flagFolder      文件类型(其他UNKNOWN;聊天图片CHAT_IMAGE;聊天语音CHAT_VOICE)
     * @param callback
     */
    public static void uploadFile(File file, String receiverId, String flagFolder, ResponseCallback<ImgeUrl> callback) {
        // The file goes under the plain key uploadFile, next to the receiver id and folder flag.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("receiverId", receiverId);
        ps.put("uploadFile", file);
        ps.put("flagFolder", flagFolder);
        sendPost(Constant.URLs.URL_UPLOAD_FILE, ps, ImgURlParser.class, callback);
    }

    /**
     * 多个文件上传（投诉上传图片用）
     *
     * @param context         上下文句柄
     * @param paths           上传图片的多个本地路径
     * @param receiverId      接收人Id
     * @param flagFolder      文件类型(其他UNKNOWN;聊天图片CHAT_IMAGE;聊天语音CHAT_VOICE)
     * @param callback
     */
    public static void uploadComplaintFile(Context context, ArrayList<String> paths, String receiverId, String flagFolder, ResponseCallback<ImgeUrl> callback) {
        // Each path becomes uploadFile0, uploadFile1 and so on, in list order. An empty list still
        // sends receiverId and flagFolder, with no files.
        JDRequestParams ps = JDRequestParams.generateParams();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            ps.put("uploadFile"+i, file);
        }
        ps.put("receiverId", receiverId);
        ps.put("flagFolder", flagFolder);
        sendPost(Constant.URLs.URL_UPLOAD_FILE, ps, ImgURlParser.class, callback);
    }

    /**
     * 发送聊天媒体文件
     *
     * @param path            本地路径
     * @param receiverId      接收人Id
     * @param flagFolder      文件类型(其他UNKNOWN;聊天图片CHAT_IMAGE;聊天语音CHAT_VOICE)
     * @param callback
     */
    public static void uploadFileMeida(String path, String receiverId, String flagFolder, ResponseCallback<ImgeUrl> callback) {
        // The path is wrapped in a File without checking that it exists, and sent under the
        // unindexed key uploadFile.
        File file = new File(path);
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("uploadFile", file);
        ps.put("receiverId", receiverId);
        ps.put("flagFolder", flagFolder);
        sendPost(Constant.URLs.URL_UPLOAD_FILE, ps, ImgURlParser.class, callback);
    }

    /**
     * 多个图片上传
     *
     * @param productNo
     * @param paths
     * @param callback
     */
    public static void uploadImgs(String productNo, ArrayList<String> paths, ResponseCallback<ImgeUrl> callback) {
        // Paths that start with user are skipped, but the indexes are not compacted. For [a,
        // user/b, c] the keys are uploadFile0 and uploadFile2, with no uploadFile1.
        JDRequestParams ps = JDRequestParams.generateParams();
        for (int i = 0; i < paths.size(); i++) {
            String photoStr = paths.get(i);
            Log.i("JDDataModel", "photoStr ===== " + photoStr);
            if (!photoStr.startsWith("user")) {
                File file = new File(photoStr);
                ps.put("uploadFile" + i, file);
            }
        }
        ps.put("productNo", productNo);
        sendPost(Constant.URLs.URL_UPLOAD_PIC, ps, ImgURlParser.class, callback);

    }

    /**
     * Files are keyed by their list index and followed by productNo.
     */
    public static void uploadPotos(String productNo, ArrayList<File> file, ResponseCallback<ImgeUrl> callback) {
        JDRequestParams ps = JDRequestParams.generateParams();
        for (int i = 0; i < file.size(); i++) {
            File file1 = file.get(i);
            ps.put("uploadFile" + i, file1);
        }
        ps.put("productNo", productNo);
        sendPost(Constant.URLs.URL_UPLOAD_PIC, ps, ImgURlParser.class, callback);
    }

    //朋友圈多文件上传
    public static void uploadFriendCirclePotos(String productNo, ArrayList<File> file, ResponseCallback<ImgeUrl> callback) {
        // Sends only the indexed files to the friend-circle upload endpoint.
        JDRequestParams ps = JDRequestParams.generateParams();
        for (int i = 0; i < file.size(); i++) {
            File file1 = file.get(i);
            ps.put("uploadFile" + i, file1);
        }
        sendPost(Constant.URLs.URL_UPLOAD_FRIENDCIRCLE_PIC, ps, ImgURlParser.class, callback);
    }

    /**
     * 杂费抽成上传图片（按倒序上传）
     *
     * @param productNo
     * @param orderId
     * @param paths
     * @param callback
     */
    public static void uploadIncidentalImg(String productNo, String orderId, ArrayList<String> paths,
                                           ResponseCallback<ImgeUrl> callback) {
        // Files are keyed in reverse order: paths.size() - i - 1 maps index 0 to the last path.
        // For [a, b, c], uploadFile0 is c, uploadFile1 is b and uploadFile2 is a.
        JDRequestParams ps = JDRequestParams.generateParams();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(paths.size() - i - 1));
            ps.put("uploadFile" + i, file);
        }
        ps.put("productNo", productNo);
        ps.put("orderId", orderId);
        sendPost(Constant.URLs.URL_UPLOAD_INCIDENTAL_IMG, ps, ImgURlParser.class, callback);
    }

    /**
     * 退款上传图片（按倒序上传）
     *
     * @param productNo
     * @param orderId
     * @param paths
     * @param callback
     */
    public static void uploadRefundsImg(String productNo, String orderId, ArrayList<String> paths, final ResponseCallback<ImgeUrl> callback) {
        // The inputs are logged before sending.
        Log.i("RefundActivity", "productNo ==== " + productNo);
        Log.i("RefundActivity", "orderId ==== " + orderId);
        // Uses the same reversed keying as uploadIncidentalImg; only the endpoint differs.
        JDRequestParams ps = JDRequestParams.generateParams();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(paths.size() - i - 1));
            ps.put("uploadFile" + i, file);
        }
        ps.put("productNo", productNo);
        ps.put("orderId", orderId);
        sendPost(Constant.URLs.URL_UPLOAD__REFUNDS_IMG, ps, ImgURlParser.class, callback);
    }

    /**
     * 用来上传供货的扫码图片
     *
     * @param context
     * @param productNo
     * @param orderId   作为flagFolder上传
     * @param paths
     * @param callback
     */
    public static void voucherUploadImgs(Context context, String productNo, String orderId, ArrayList<String> paths,
                                         ResponseCallback<ImgeUrl> callback) {
        // Files are keyed in list order, and orderId is sent under the key flagFolder, not
        // orderId.
        JDRequestParams ps = JDRequestParams.generateParams();

        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            ps.put("uploadFile" + i, file);
        }
        ps.put("productNo", productNo);
        ps.put("flagFolder", orderId);
        sendPost(Constant.URLs.URL_UPLOA_VOUCHER, ps, ImgURlParser.class, callback);
    }

    public static void uploadImgstoPurchase(Context context, String productNo, ArrayList<String> paths,
                                            ResponseCallback<ImgeUrl> callback) {
        // Only the indexed files are sent to the purchase image endpoint; each path is logged
        // first.
        JDRequestParams ps = JDRequestParams.generateParams();
        for (int i = 0; i < paths.size(); i++) {
            String photoStr = paths.get(i);
            Log.i("JDDataModel", "photoStr ===== " + photoStr);
            File file = new File(photoStr);
            ps.put("uploadFile" + i, file);
        }
        sendPost(Constant.URLs.URL_UPIMGTOPURCHASE, ps, ImgURlParser.class, callback);
    }

    /**
     * 上传图片在报价上
     *
     * @param context
     * @param paths
     * @param callback
     */
    public static void quoteUploadImgs(Context context, ArrayList<String> paths,
                                       ResponseCallback<ImgeUrl> callback) {
        // Only the indexed files, in list order, are sent to the quote image endpoint.
        JDRequestParams ps = JDRequestParams.generateParams();

        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            ps.put("uploadFile" + i, file);
        }
        sendPost(Constant.URLs.URL_QUOTEUPIMG, ps, ImgURlParser.class, callback);
    }

    /**
     * 评价图片上传
     */
    public static void evaluatefileUpload(Context context, String productNo, String orderId, ArrayList<String> paths,
                                          ResponseCallback<ImgeUrl> callback) {
        // The indexed files are sent in list order with productNo and orderId, to the evaluation
        // upload endpoint.
        JDRequestParams ps = JDRequestParams.generateParams();

        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            ps.put("uploadFile" + i, file);
        }
        ps.put("productNo", productNo);
        ps.put("orderId", orderId);
        sendPost(Constant.URLs.URL_EVALUUPLOAD, ps, ImgURlParser.class, callback);
    }


    /**
     * Returns null for a null bitmap. The source bitmap is recycled whenever scaling happens, so a
     * caller must not draw the passed bitmap again after handing in one larger than 720x1080.
     */
    private static File getFile(Bitmap bitmap, String filename) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Log.i("JDDataModel", "width == " + width);
        Log.i("JDDataModel", "height == " + height);
        // 超过720x1080时按比例缩小
        if (width > 720 || height > 1080) {
            // Per the note above, the size is reduced in proportion. If it keeps the aspect ratio,
            // a 1440x2160 bitmap comes out at 720x1080.
            Utility.Size result = Utility.getImageHeight(width, height, 720, 1080);
            Bitmap newBitmap = Utility.ImageUtil.zoomBitmap(bitmap, result.width, result.height);
            // Recycling releases the original's pixels now that newBitmap replaces it; the check
            // avoids recycling an already recycled bitmap.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = newBitmap;
        }
        // The external and internal paths are built differently, so the same filename lands at two
        // distinct locations depending on which branch runs.
        String path = "";
        if (Environment.getExternalStorageDirectory() != null) {
            // 外部存储
            path = Utility.getCacheDirectory() + "/idcard/idcard_photo+" + filename + ".jpg";
        } else {
            // getApplicationDataDirectory获取内部存储的应用路径
            path = Utility.getApplicationDataDirectory(BaseApplication.getInstance())
                    + "/cache/idcard_photo" + filename + ".jpg";
        }
        // Logs the length of any file left from an earlier call before it is overwritten.
        Log.i("JDDataModel", "file0 ===== " + new File(path).length());
        // The bitmap is written before the File is created, so the size logged next reflects the
        // new content.
        Utility.FileUtils.writeBitmap(bitmap, path);
        File file = new File(path);
        Log.i("JDDataModel", "file ===== " + file.length());
        return file;
    }

    /**
     * 农副产品分类查询
     *
     * @param cid
     * @param callback
     */
    public static void getCategory(String cid, ResponseCallback<ArrayList<GategoryListInfo>> callback) {
        // cid is sent under the key categoryId. LargerGateGroyParser returns a list of
        // GategoryListInfo.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("categoryId", cid);
        sendPost(Constant.URLs.URL_GATEGORY, ps, LargerGateGroyParser.class, callback);
    }

    /**
     * 行情 农副产品查询分类
     * @param callback
     */
    public static void getAllCategory(String  fatherIndex,ResponseCallback<ArrayList<MarketCategoryListInfo>> callback) {
        // varietyCode is left out when fatherIndex is empty or null, so the request then carries
        // no filter.
        JDRequestParams ps = JDRequestParams.generateParams();
        if (!StringUtil.isEmpty(fatherIndex))
            ps.put("varietyCode" , fatherIndex);
        sendPost(Constant.URLs.URL_MARKET_GATEGORY, ps, MarketGateGroyParser.class, callback);
    }

    /**
     * 行情  农副产品查询分类 根据名字
     * @param name
     * @param callback
     */
    public static void getCategoryByName(String  name,ResponseCallback<ArrayList<MarketCategoryListInfo>> callback) {
        // name is sent as varietyName, to a separate by-name endpoint that shares the parser with
        // getAllCategory.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("varietyName" , name);
        sendPost(Constant.URLs.URL_MARKET_GATEGORY_NAME, ps, MarketGateGroyParser.class, callback);
    }

    /**
     * 获取市场信息
     * @param callback
     */
    public static void getAllMaket( ResponseCallback<ArrayList<MarketListInfo>> callback) {
        // Sends only the default params. MarketParser returns the market list.
        JDRequestParams ps = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_MARKET, ps, MarketParser.class, callback);
    }


    /**
     * 商品分类查询
     *
     * @param name     （可以是空的）
     * @param callback
     */
    public static void getCategoryList(String name, ResponseCallback<ArrayList<GategoryListInfo2>> callback) {
        // name is sent as given, even when blank.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("name", name);
        sendPost(Constant.URLs.URL_LISTVATEGORYBYNAME, ps, CateGroyParser.class, callback);
    }

    /**
     * 实名认证
     *
     * @param positiveImagePath
     * @param backImagePath
     * @param callback
     */
    public static void realnameApply(String positiveImagePath, String backImagePath, String encryValue, ResponseCallback<Boolean> callback) {
        // The image arguments are path strings, not files. encryValue is sent alongside them, and
        // platform is fixed at 2.
        Log.i(TAG, "enctryKey ==== " + encryValue);
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("positiveImagePath", positiveImagePath);
        ps.put("backImagePath", backImagePath);
        ps.put("encryValue", encryValue);
        ps.put("platform", "2");
        sendPost(Constant.URLs.URL_USER_REALNAME, ps, BoolParser.class, callback);
    }

    /**
     * 实名认证
     *
     * @param name     //姓名
     * @param id       //身份证号
     * @param   videoUrl //视频地址
     * @param callback
     */
    public static void realNameAuthentication(String name, String id , String videoUrl,
                                              ResponseCallback<Boolean> callback) {
        // videoUrl is optional and is sent only when it is non-null and non-empty. The reply is
        // read by BooleanDateParser, not BoolParser.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("name", name);
        ps.put("idCard", id);
        if (videoUrl!= null && !videoUrl.isEmpty())
            ps.put("videoUrl", videoUrl);
        sendPost(Constant.URLs.URL_USER_REALNAME_AUTHENTICATION, ps, BooleanDateParser.class, callback);
    }

    /**
     * 营业执照认证
     *
     * @param imagePath
     * @param callback
     */
    public static void BusinessLicenApply(String imagePath, String encryValue, ResponseCallback<Boolean> callback) {
        // Sends the licence image path and encryValue, and BoolParser reads the reply.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("imagePath", imagePath);
        ps.put("encryValue", encryValue);
        sendPost(Constant.URLs.URL_USER_BUSINESSLICENSE, ps, BoolParser.class, callback);
    }


    /**
     * 商品详情
     *
     * @param id
     * @param callback
     */
    public static void productDetails(String id, String uuid, ResponseCallback<ProductDetailsInfo> callback) {
        // uuid is sent only when non-empty. The token is read from the current User and added
        // explicitly.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("productId", id);
        if (!StringUtil.isEmpty(uuid)) {
            ps.put("uuid", uuid);
        }
        ps.put("token", User.getUser().getToken());
        sendPost(Constant.URLs.URL_PRODECUT_DETAILS, ps, ProductDetailsParser.class, callback);
    }


    /**
     * 商品收藏(收藏商品与取消)
     *
     * @param type 0：收藏   1：取消收藏
     * @param id   商品id
     */
    public static void collection(int type, String id, ResponseCallback<Boolean> callback) {
        // The id is sent as itemId, type as a string, and the token comes from the current User.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("itemId", id);
        ps.put("type", type + "");
        ps.put("token", User.getUser().getToken());
        sendPost(Constant.URLs.URL_COLLECTION, ps, BoolParser.class, callback);
    }

    /**
     * 商品收藏列表
     *
     * @param page
     * @param rows
     * @param callback
     */
    public static void collectionList(int page, int rows, ResponseCallback<ComItemCode> callback) {
        // Paging values are sent as strings, with the current token; the reply shares
        // CommListParser with the merchant list.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("page", page + "");
        ps.put("rows", rows + "");
        ps.put("token", User.getUser().getToken());
        sendPost(Constant.URLs.URL_COLLECTIONLIST, ps, CommListParser.class, callback);
    }

    /**
     * 确认下单
     *
     * @param callback
     */
    public static void goPlaceOrder(String productId, String addressId, String paymentType,
                                    String buyerMsg, String batchNum, int isCunsingPrice,
                                    String supplyId, String price,
                                    ResponseCallback<String> callback) {
        // Inputs are logged before the params are built.
        Log.i("JDDataModel", "supplyId == " + supplyId);
        Log.i("JDDataModel", "offerType == " + isCunsingPrice);
        Log.i("JDDataModel", "price == " + price);
        Log.i("JDDataModel", "paymentType == " + paymentType);
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("productId", productId);
        ps.put("addressId", addressId);
        ps.put("buyerMsg", buyerMsg);
        ps.put("batchNum", batchNum);
        ps.put("platform", "2");
        // isCunsingPrice 1 adds price and supplyId and posts to the demand-order endpoint; 0 posts
        // a plain order without them. Any other value sends nothing. StringParser hands the reply
        // string to the callback.
        if (isCunsingPrice == 1) {
            ps.put("price", price);
            ps.put("supplyId", supplyId);
            sendPost(Constant.URLs.URL_DEMOAN_PLACEORDER, ps, StringParser.class, callback);
        } else if (isCunsingPrice == 0) {
            sendPost(Constant.URLs.URL_PLACEORDER, ps, StringParser.class, callback);
        }
    }

    /**
     * 订单详情
     *
     * @param id
     * @param callback
     */
    public static void billDetails(String id, ResponseCallback<OrderDetailCode> callback) {
        // orderId is the only added field; the reply becomes an OrderDetailCode.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("orderId", id);
        sendPost(Constant.URLs.URL_BILLDETAILS, ps, OrderDetailParser.class, callback);
    }

    /**
     * 卖家订单详情
     *
     * @param id
     * @param callback
     */
    public static void seller_billDetails(String id, ResponseCallback<OrderDetailCode> callback) {
        // Same payload and parser as billDetails, but sent to the seller-side endpoint.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("orderId", id);
        sendPost(Constant.URLs.URL_SELLER_DETAILS, ps, OrderDetailParser.class, callback);
    }

    /**
     * 查询订单列表
     *
     * @param page
     * @param rows
     * @param status   0：所有  1：待付款   2：待发货  3：待收货  4:已收货5: 退款 6：完成 7：已取消(作废)
     * @param callback
     */
    public static void billList(int page, int rows, String status, ResponseCallback<BillCode> callback) {
        // status is forwarded as a string; the codes are listed in the doc above.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("page", "" + page);
        ps.put("rows", "" + rows);
        ps.put("status", status);
        sendPost(Constant.URLs.URL_BILLLIST, ps, OrderListParser.class, callback);
    }

    /**
     * 卖家订单列表
     *
     * @param page
     * @param rows
     * @param status
     * @param callback
     */
    public static void buyBillList(int page, int rows, String status, ResponseCallback<BillCode> callback) {
        // Same payload and parser as billList, sent to the seller list endpoint.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("page", "" + page);
        ps.put("rows", "" + rows);
        ps.put("status", status);
        sendPost(Constant.URLs.URL_SELLER_BILLLIST, ps, OrderListParser.class, callback);
    }

    /**
     * 取消订单
     *
     * @param type         0：买家取消  其他：卖家取消
     * @param orderId
     * @param chooseReason
     * @param reason
     * @param callback
     */
    public static void billCancel(int type, String orderId, String chooseReason, String reason,
                                  ResponseCallback<Boolean> callback) {
        Log.i("JDDataModel", "type === " + type);
        Log.i("JDDataModel", "reson === " + chooseReason);
        Log.i("JDDataModel", "other_reason === " + reason);

        // chooseReason is sent under reason and the free text under otherReason.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("orderId", orderId);
        ps.put("reason", chooseReason);
        ps.put("otherReason", reason);

        // type 0 routes to the buyer endpoint; any other value, including negatives, routes to the
        // seller one.
        if (type == 0) {
            sendPost(Constant.URLs.URL_BUYER_CANCEL, ps, BoolParser.class, callback);
        } else {
            sendPost(Constant.URLs.URL_SELLER_CANCEL, ps, BoolParser.class, callback);
        }
    }


    /**
     * 删除订单
     *
     * @param type     0：买家删除  其他：卖家删除
     * @param orderId
     * @param callback
     */
    public static void billDelete(int type, String orderId, ResponseCallback<Boolean> callback) {
        // As in billCancel, type 0 means buyer and any other value means seller.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("orderId", orderId);
        if (type == 0) {
            sendPost(Constant.URLs.URL_BUYER_DELETE, ps, BoolParser.class, callback);
        } else {
            sendPost(Constant.URLs.URL_SELLER_DELETE, ps, BoolParser.class, callback);
        }
    }


    /**
     * 买家投诉
     *
     * @param itemId
     * @param orderId
     * @param reason
     * @param remarks
     * @param callback
     */
    public static void complaint(String itemId, String orderId, String reason,
                                 String remarks, ResponseCallback<Boolean> callback) {
        // Sends four fields as given to the complaint endpoint.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("itemId", itemId);
        ps.put("orderId", orderId);
        ps.put("reason", reason);
        ps.put("remarks", remarks);
        sendPost(Constant.URLs.URL_COMPLAINT, ps, BoolParser.class, callback);
    }

    public static void confirmOrder(String orderId, String price, String incidentalPrice_str,
                                    String detailed, String imgs,
                                    double bankCharge,
                                    ResponseCallback<Boolean> callback) {

        // An empty incidental price is sent as 0 so the field is never blank. The argument must be
        // non-null because isEmpty is called on it.
        String incidentalPrice = "";
        if (incidentalPrice_str.isEmpty()) {
            incidentalPrice = "0";
        } else {
            incidentalPrice = incidentalPrice_str.toString();
        }
        Log.i("JDDataModel", "杂费 ====== " + incidentalPrice);
        Log.i("JDDataModel", "抽成 ====== " + bankCharge);

        Double.parseDouble(incidentalPrice);

        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("orderId", orderId);
        ps.put("price", price);
        ps.put("incidentalPrice", incidentalPrice);
        ps.put("detailed", detailed);
        ps.put("imgs", imgs);
        sendPost(Constant.URLs.URL_SELLER_CONFIRM, ps, BoolParser.class, callback);
    }

    /**
     * 获取订单支付信息
     * @param orderId
     * @param payType 0：微信)  1：支付宝)  2:微信公众号支付）
     * @param platformType //1：商家  2：买家
     */

    public static void order_pay(String orderId, int payType, int platformType, ResponseCallback<PaySuccessCode> callback) {
        // platform is taken from the argument here, not fixed at 2 as in the other calls.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("orderId", orderId);
        ps.put("payType", "" + payType);
        ps.put("platform", "" + platformType);
        sendPost(Constant.URLs.URL_ORDER_PAY, ps, PaySuccessParser.class, callback);
    }

    /**
     * 确认发货
     *
     * @param orderId
     * @param type    //0、表示只需要 传  orderId、imgs
     *                //1、表示 传  orderId、type、name、phone、licensePlateNumber
     *                //2、 表示 传  orderId、type、ppearance、name、phone、licensePlateNumber
     *                //3、表示 传  orderId、type、expressName、expressNum
     * @param name
     * @param phone
     * @param licensePlateNumber 车牌号
     * @param ppearance          车型款式
     * @param expressName        快递公司
     * @param expressNum         快递单号
     * @param imgs               图片地址
     * @param callback
     */
    public static void confirmDeliverGoods(String orderId, String type, String name,
                                           String phone, String licensePlateNumber,
                                           String ppearance, String expressName, String expressNum,
                                           String imgs,
                                           ResponseCallback<Boolean> callback) {
        // All nine fields are put whatever type says; the doc above lists which ones each type
        // uses.
        JDRequestParams ps = JDRequestParams.generateParams();
        Log.i("JDDataModel", "orderId == " + orderId);
        Log.i("JDDataModel", "type == " + type);
        Log.i("JDDataModel", "name == " + name);
        Log.i("JDDataModel", "phone == " + phone);
        Log.i("JDDataModel", "licensePlateNumber == " + licensePlateNumber);
        Log.i("JDDataModel", "ppearance == " + ppearance);
        Log.i("JDDataModel", "expressName == " + expressName);
        Log.i("JDDataModel", "expressNum == " + expressNum);
        Log.i("JDDataModel", "imgs == " + imgs);
        ps.put("orderId", orderId);
        ps.put("type", type);
        ps.put("name", name);
        ps.put("phone", phone);
        ps.put("licensePlateNumber", licensePlateNumber);
        ps.put("ppearance", ppearance);
        ps.put("expressName", expressName);
        ps.put("expressNum", expressNum);
        ps.put("imgs", imgs);
        sendPost(Constant.URLs.URL_CONFIRMDELIVERGOODS, ps, BoolParser.class, callback);
    }

    /**
     * 买家确认收货
     *
     * @param orderId
     * @param payment_type 0：线上支付  1：线下支付
     * @param callback
     */
    public static void confirmGoods(String orderId, int payment_type,
                                    ResponseCallback<Boolean> callback) {
        // payment_type 0 selects the online endpoint and 1 the offline one. Any other value sends
        // nothing.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("orderId", orderId);
        ps.put("platform", "2");
        Log.i("JDDataModel", "payment_type == " + payment_type);
        if (payment_type == 0) {
            sendPost(Constant.URLs.URL_COLLECTGOODS_ONLINE, ps, BoolParser.class, callback);
        } else if (payment_type == 1) {
            sendPost(Constant.URLs.URL_COLLECTGOODS_OFFLINE, ps, BoolParser.class, callback);
        }
    }

    /**
     * 退款
     *
     * @param orderId
     * @param refundFee
     * @param reason
     * @param remark     备注（其他原因）
     * @param imgs       图片地址
     * @param callback
     */
    public static void refund(String orderId, String refundFee,
                              String reason,
                              String remark, String imgs,
                              ResponseCallback<RefundCode> callback) {
        // refundFee is sent as refundAmount, reason as refundsReasons and remark as otherReasons.
        // RefundParser yields a RefundCode.
        JDRequestParams ps = JDRequestParams.generateParams();
        Log.i("JDDataModel", "refundAmount == " + refundFee);
        ps.put("orderId", orderId);
        ps.put("refundAmount", refundFee);
        ps.put("refundsReasons", reason);
        ps.put("otherReasons", remark);
        ps.put("imgs", imgs);
        sendPost(Constant.URLs.URL_REFUND, ps, RefundParser.class, callback);
    }

    /**
     * 卖家退款 退款详情
     *
     * @param orderid
     * @param callback
     */
    public static void refundDetails(String orderid, final ResponseCallback<RefundCode> callback) {
        // orderId is the only added field; the request goes to the seller-side refund details
        // endpoint.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("orderId", orderid);
        sendPost(Constant.URLs.URL_REFUNDDETAILS, ps, RefundParser.class, callback);
    }

    /**
     * 买家退款详情
     *
     * @param orderid
     * @param callback
     */
    public static void buyerRefundDetails(String orderid, ResponseCallback<RefundCode> callback) {
        // Same payload and parser as refundDetails, but sent to the buyer endpoint.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("orderId", orderid);
        sendPost(Constant.URLs.URL_BUYERREFUNDDETAILS, ps, RefundParser.class, callback);
    }

    /**
     * 卖家处理退款
     *
     * @param orderId  订单id
     * @param isAgree  是否同意退款 true 同意  false 不同意
     * @param payment_type 0：线上支付  1：线下支付
     * @param callback
     */
    public static void disposeRefund(String orderId, boolean isAgree,
                                     int payment_type,
                                     ResponseCallback<Boolean> callback) {
        // platform is fixed at 2, and the inputs are logged before the endpoint is chosen.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("orderId", orderId);
        ps.put("platform", "2");
        Log.i("JDDataModel", "orderID=== " + orderId);
        Log.i("JDDataModel", "agree=== " + isAgree);
        Log.i("JDDataModel", "paymentType=== " + payment_type);
        // Agreeing splits by payment type into two endpoints, while refusing has one endpoint
        // whatever the type. Agreeing with a type other than 0 or 1 sends nothing.
        if (isAgree) {
            if (payment_type == 0) {
                sendPost(Constant.URLs.URL_APPROVAL_ONLINE, ps, BoolParser.class, callback);
            } else if (payment_type == 1) {
                sendPost(Constant.URLs.URL_APPROVAL_OFFLINE, ps, BoolParser.class, callback);
            }
        } else {
            sendPost(Constant.URLs.URL_DISAGREE, ps, BoolParser.class, callback);
        }

    }

    /**
     * 评论
     *
     * @param orderId
     * @param commondityId
     * @param comment
     * @param star         评分 ：好评 5分 中评 3-4分 差评 1-2分
     * @param status       中差评1代表差评，2代表中评
     * @param type
     * @param anonymous    1:非匿名 2，匿名
     * @param image
     * @param productNo    业务名称 xj
     * @param callback
     */
    public static void rating(String orderId, String commondityId,
                              String comment, String star, String status,
                              String type, String anonymous, String image, String productNo,
                              ResponseCallback<RefundCode> callback) {
        // The commodity id is sent under the lowercase key commodityid. The reply is parsed by
        // RefundParser into a RefundCode.
        Log.i("JDDAtaModel", "评论内容 === " + comment);
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("orderId", orderId);
        ps.put("commodityid", commondityId);
        ps.put("commentContent", comment);
        ps.put("star", star);
        ps.put("status", status);
        ps.put("type", type);
        ps.put("anonymous", anonymous);
        ps.put("image", image);
        ps.put("productNo", productNo);
        sendPost(Constant.URLs.URL_COMMENT, ps, RefundParser.class, callback);

    }

    /**
     * 留言列表
     *
     * @param page
     * @param rows
     * @param callback
     */
    public static void chatUsers(int page, int rows, ResponseCallback<ChatUserCode> callback) {
        // page and rows are logged, then sent as strings; ChatListParser returns a ChatUserCode.
        Log.i("JDDataModel", "-PAGE------- " + page);
        Log.i("JDDataModel", "-ROWS------- " + rows);
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("page", "" + page);
        ps.put("rows", "" + rows);
        sendPost(Constant.URLs.URL_GETCHATUSERS, ps, ChatListParser.class, callback);
    }


    /**
     * 根据ID 查询发布信息
     */
    public static void getByUserInfo(String userId, final ResponseCallback<BusinessInfo> callback) {
        // userId is the only added field; ByUserParser returns a BusinessInfo.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("userId", userId);
        sendPost(Constant.URLs.URL_BYUSERINFO, ps, ByUserParser.class, callback);
    }

    /**
     * 获取聊天记录
     *
     * @param receiveId
     * @param page
     * @param rows
     * @param imei
     * @param callback
     */
    public static void getChatRecords(String receiveId, int page, int rows, String imei,
                                      ResponseCallback<MessgeCode> callback) {
        // The device id decides the blacklist fields sent with the chat page.
        Log.i(TAG, "oaid ==== " + imei);
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("receiveuserId", receiveId);
        ps.put("page", "" + page);
        ps.put("rows", "" + rows);
        // A null or empty id sends type SIMULATOR with number 2; otherwise type IMEI is sent with
        // the id itself. The two branches that send SIMULATOR set identical values.
        if (imei == null) {
            ps.put("blacklistType", "SIMULATOR");
            ps.put("blacklistNo", "2");
        } else if (imei.isEmpty()) {
            ps.put("blacklistType", "SIMULATOR");
            ps.put("blacklistNo", "2");
        } else {
            ps.put("blacklistType", "IMEI");
            ps.put("blacklistNo", imei);
        }
        sendPost(Constant.URLs.URL_CHATRECORD, ps, MessageParser.class, callback);
    }

    /**
     * 更新聊天记录的已读状态
     *
     * @param id
     * @param callback
     */
    public static void updateChatRecordIsread(String id, ResponseCallback<Boolean> callback) {
        // The id is sent unchanged; BoolParser reads the result.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("id", id);
        sendPost(Constant.URLs.URL_RECORDISREAD, ps, BoolParser.class, callback);
    }

    /**
     * 推荐商品列表
     *
     * @param page
     * @param rows
     * @param lng
     * @param lat
     * @param intelligence 0：按item_vip排序  1：按item_updated排序  2：智能推荐
     * @param callback
     */
    public static void recommendProduct(int page, int rows, double lng, double lat, int intelligence,
                                        ResponseCallback<SearchItemCode> callback) {
        Log.i("JDDataModel", " ===== 首页推荐 ==== " + page);
        JDRequestParams ps = JDRequestParams.generateParams();
        // userId is read from the current User.
        ps.put("userId", User.getUser().getUserId());
        ps.put("page", "" + page);
        ps.put("rows", "" + rows);
        if (lng != 0.0) {
            ps.put("lng", String.format("%.6f", lng));
            ps.put("lat", String.format("%.6f", lat));
        }
        // Maps intelligence to request fields: 2 sends intelligence 1 with no sort, 1 sends 0 with
        // item_updated, and 0 sends 0 with item_vip. Any other value adds neither key.
        switch (intelligence) {
            case 2:
                ps.put("intelligence", "1");
                break;
            case 1:
                ps.put("intelligence", "0");
                ps.put("sortName", "item_updated");
                break;
            case 0:
                ps.put("intelligence", "0");
                ps.put("sortName", "item_vip");
                break;
        }
        sendPost(Constant.URLs.URL_COMMRECOMM, ps, SearchListParser.class, callback);
    }

    /**
     * 首页推荐
     *
     * @param page
     * @param rows
     * @param lng
     * @param lat
     * @param callback
     */
    public static void gussyoulike(int page, int rows, double lng, double lat,
                                   ResponseCallback<RecommendItemCode> callback) {
        Log.i("JDDataModel", " ===== 首页推荐 ==== " + page);
        JDRequestParams ps = JDRequestParams.generateParams();
        // Same endpoint and fields as recommendProduct's case 2, but parsed by RecommendParser
        // into a RecommendItemCode.
        ps.put("userId", User.getUser().getUserId());
        ps.put("page", "" + page);
        ps.put("rows", "" + rows);
        if (lng != 0.0) {
            ps.put("lng", String.format("%.6f", lng));
            ps.put("lat", String.format("%.6f", lat));
        }
        ps.put("intelligence", "1");
        sendPost(Constant.URLs.URL_COMMRECOMM, ps, RecommendParser.class, callback);
    }

    /**
     * 广告接口
     *
     * @param id
     * @param callback
     */
    public static void advertisement(String id, ResponseCallback<List<ADItemCode>> callback) {
        // id is sent as categoryId, and AdListParser returns the list of ADItemCode.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("categoryId", id);
        sendPost(Constant.URLs.URL_ADVERTISEMENT, ps, AdListParser.class, callback);
    }

    /**
     * 评论列表
     *
     * @param page
     * @param rows
     * @param productId
     * @param status
     * @param callback
     */
    public static void evaluateList(int page, int rows, String productId, int status,
                                    ResponseCallback<EvaluateCode> callback) {
        // status is sent under the key type, not status.
        JDRequestParams ps = JDRequestParams.generateParams();

        ps.put("page", "" + page);
        ps.put("rows", "" + rows);
        ps.put("productId", productId);
        ps.put("type", "" + status);
        sendPost(Constant.URLs.URL_EVALUATE, ps, EvaluateParser.class, callback);
    }

    /**
     * 各个种类推荐查询
     *
     * @param parentId
     * @param callback
     */
    public static void getRecommendByCatId(String parentId, ResponseCallback<ArrayList<GategoryCommInfo>> callback) {
        // parentId is logged and sent as is; LargerCommParser returns the category
        // recommendations.
        JDRequestParams ps = JDRequestParams.generateParams();
        Log.i("JDDataModel", "parentId == " + parentId);
        ps.put("parentId", parentId);
        sendPost(Constant.URLs.URL_RECOMMBYPARENTID, ps, LargerCommParser.class, callback);
    }

    /**
     * 收支查询
     *
     * @param page
     * @param rows
     * @param callback
     */
    public static void getUserBill(int page, int rows, ResponseCallback<UserBillCode> callback) {
        // Paging only; UserBillParser returns the entries.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("page", "" + page);
        ps.put("rows", "" + rows);
        sendPost(Constant.URLs.URL_USEERBILL, ps, UserBillParser.class, callback);
    }

    /**
     * 月收入查询
     *
     * @param callback
     */
    public static void getUserCome(ResponseCallback<UserMonthBillCode> callback) {
        // Sends only the default params; UserMonthBill is the parser class.
        JDRequestParams ps = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_USEERICOME, ps, UserMonthBill.class, callback);
    }

    //我的收款账户列表
    public static void payAccountList(ResponseCallback<ArrayList<PayAmountInfo>> callback) {
        // Sends only the default params; PayAmountParser returns the accounts.
        JDRequestParams ps = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_PAYACCOUNTLIST, ps, PayAmountParser.class, callback);
    }

    /**
     * 子账户列表
     *
     * @param callback
     */
    public static void getSubUsers(ResponseCallback<ArrayList<AccountMaInfo>> callback) {
        // The endpoint is logged, and only the default params are sent.
        JDRequestParams ps = JDRequestParams.generateParams();
        Log.i("JDDataModel", "url ======== " + Constant.URLs.URL_SUBUSERLIST);
        sendPost(Constant.URLs.URL_SUBUSERLIST, ps, AmountMaParser.class, callback);
    }

    /**
     * 更新收款账号
     *
     * @param method 0：修改  1：添加
     */
    public static void updatePayAccount(String name, String id, String userId, String account_name,
                                        String accountType, String type, int method, final ResponseCallback<Boolean> callback) {
        // name is sent as payeeName and account_name as payAccount.
        JDRequestParams ps = JDRequestParams.generateParams();
        Log.i("JDDataModel", "id == " + id);
        Log.i("JDDataModel", "accountType == " + accountType);
        ps.put("id", id);
        ps.put("userId", userId);
        ps.put("payAccount", account_name);
        ps.put("accountType", accountType);
        ps.put("type", type);
        ps.put("payeeName", name);
        // method 0 posts to the update endpoint and 1 to the add endpoint, with the same payload.
        // Other values send nothing.
        if (method == 0) {
            sendPost(Constant.URLs.URL_PAYACCOUNTUPDATE, ps, BoolParser.class, callback);
        } else if (method == 1) {
            sendPost(Constant.URLs.URL_PAYACCOUNTADD, ps, BoolParser.class, callback);
        }
    }

    /**
     * 发布需求
     *
     * @param info
     * @param callback
     */
    public static void releaseCommdodity(ReleaseInfo info, ResponseCallback<Boolean> callback) {
        // The coordinates are logged before sending.
        Log.i("JDDataModel", "发布需求经度 ==" + info.getLon());
        Log.i("JDDataModel", "发布需求纬度 ==" + info.getLat());
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("buyerId", info.getBuyerId());
        ps.put("cid", info.getCid());
        // num is stringified; the price bounds and the other fields are sent as given.
        ps.put("num", info.getNum() + "");
        ps.put("businessAddress", info.getBusinessAddress());
        ps.put("specifications", info.getSpecifications());
        ps.put("minPrice", info.getMinPrice());
        ps.put("maxPrice", info.getMaxPrice());
        ps.put("image", info.getImage());
        ps.put("priceUnit", info.getPriceUnit());
        ps.put("otherDesc", info.getOtherDesc());
        // lon and lat are sent only when lon is nonzero, each with six decimals.
        if (info.getLon() != 0.0) {
            ps.put("lon", String.format("%.6f", info.getLon()));
            ps.put("lat", String.format("%.6f", info.getLat()));
        }
        sendPost(Constant.URLs.URL_RELEASE, ps, BoolParser.class, callback);
    }

    /**
     * 成本采购管理
     *
     * @param page     从0开始
     * @param rows     //每页展示条数
     * @param status   " 0：待截流  1：报价阶段 2:需求失效"
     * @param callback
     */
    public static void purchase_list(int page, int rows, int status, ResponseCallback<PurchaseItemCode> callback) {
        // The three values are sent as strings; PurchaseParser returns a PurchaseItemCode.
        JDRequestParams ps = JDRequestParams.generateParams();

        ps.put("page", page + "");
        ps.put("rows", rows + "");
        ps.put("status", status + "");
        sendPost(Constant.URLs.URL_PURCHASELIST, ps, PurchaseParser.class, callback);
    }

    public static void purchase_detials(String demandId, ResponseCallback<ReleaseInfo> callback) {
        // demandId is the only added field; PurchaseDetailsParser returns a ReleaseInfo.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("demandId", demandId);
        sendPost(Constant.URLs.URL_PURCHASEDETAILS, ps, PurchaseDetailsParser.class, callback);
    }

    /**
     * 完成截流
     *
     * @param demandId
     * @param callback
     */
    public static void purchase_finish(String demandId, ResponseCallback<Boolean> callback) {
        // demandId is sent to the finish endpoint.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("demandId", demandId);
        sendPost(Constant.URLs.URL_FINISHPRICE, ps, BoolParser.class, callback);
    }

    /**
     * 报价
     *
     * @param demandId
     * @param callback
     */
    public static void quote_price(String demandId, int isAgreement, String quotePrice, String images, String quotePriceExplain, String unit,
                                   ResponseCallback<Boolean> callback) {
        Log.i("JDDataModel", "User.getUser().getUserId() = " + User.getUser().getUserId());
        Log.i("JDDataModel", "price = " + quotePrice);
        Log.i("JDDataModel", "image = " + images);
        Log.i("JDDataModel", "type = " + isAgreement);
        JDRequestParams ps = JDRequestParams.generateParams();
        // businessId is the current User's id, not an argument.
        ps.put("businessId", User.getUser().getUserId());
        ps.put("demandId", demandId);
        //是否可代入（1:可代入，0:不可代入）
        ps.put("type", isAgreement + "");
        ps.put("price", quotePrice);
        // image is sent only when images is non-empty, and images must be non-null because isEmpty
        // is called on it.
        if (!images.isEmpty())
            ps.put("image", images);
        ps.put("explanation", quotePriceExplain);
        ps.put("priceUnit", unit);
        sendPost(Constant.URLs.URL_QUOTEPRICE, ps, BoolParser.class, callback);
    }

    /**
     * 我的报价列表
     *
     * @param page
     * @param rows
     * @param flag     一位：flag 代表需求的状态 0:进行中；1:已失效；2:已完成
     * @param callback
     */
    public static void myQuoteList(int page, int rows, String flag, ResponseCallback<PurchaseItemCode> callback) {
        // flag is logged and sent with paging; the reply shares PurchaseParser with purchase_list.
        Log.i(TAG, "需求状态 == " + flag);
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("page", page + "");
        ps.put("rows", rows + "");
        ps.put("flag", flag);
        sendPost(Constant.URLs.URL_MYQUOTELIST, ps, PurchaseParser.class, callback);
    }

    /**
     * 我的报价列表详情
     *
     * @param demand_id
     * @param callback
     */
    public static void offerDetails(String demand_id, ResponseCallback<ReleaseInfo> callback) {
        // Shares its payload and parser with purchase_detials, but uses the quote detail endpoint.
        Log.i("JDDataModel", "demand_id = " + demand_id);
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("demandId", demand_id);
        sendPost(Constant.URLs.URL_MYQUOTEDETAIL, ps, PurchaseDetailsParser.class, callback);
    }


    /**
     * 查询对应采购需求的报价信息列表
     *
     * @param page
     * @param rows
     * @param demandId
     * @param callback
     */
    public static void myPurchaseQuoteList(int page, int rows, String demandId,
                                           ResponseCallback<PurchaseListCode> callback) {
        // Paging plus demandId; PurchaseListParser returns a PurchaseListCode.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("page", page + "");
        ps.put("rows", rows + "");
        ps.put("demandId", demandId);
        sendPost(Constant.URLs.URL_PURCHASE_QUOTELIST, ps, PurchaseListParser.class, callback);
    }

    /**
     * 卖家报价详情
     *
     * @param demandId
     * @param businessId
     * @param callback
     */
    public static void businessQuote(String demandId, String businessId,
                                     ResponseCallback<ReleaseInfo> callback) {
        // Sends businessId and demandId; the parser is shared with purchase_detials.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("businessId", businessId);
        ps.put("demandId", demandId);
        sendPost(Constant.URLs.URL_QUOTESELLERDETALS, ps, PurchaseDetailsParser.class, callback);
    }

    /**
     * 线下付款
     *
     * @param orderId
     * @param callback
     */
    public static void offlinePayment(String orderId, String imgs, ResponseCallback<PaySuccessCode> callback) {
        // imgs and the order id are sent with platform 2, and PaySuccessParser reads the reply.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("orderId", orderId);
        ps.put("platform", "2");
        ps.put("imgs", imgs);
        sendPost(Constant.URLs.URL_OFFLINEPAYMENT, ps, PaySuccessParser.class, callback);
    }


    public static void paySwitchPay(final ResponseCallback<PaySwitchCode> callback) {
        // Sends only the default params; PaySwitchParser returns a PaySwitchCode.
        JDRequestParams ps = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_GETSWITCHPAY, ps, PaySwitchParser.class, callback);
    }


    public static void payVipImage(final ResponseCallback<VipImageCode> callback) {
        JDRequestParams ps = JDRequestParams.generateParams();

        // proxyShareImg is the image base URL joined directly to the share image path from
        // Constant.
        ps.put("proxyShareImg", Constant.URLs.BASE_URL_IMG + Constant.PROXY_SHARE_IMG);
        sendPost(Constant.URLs.URL_GETVIPIMAGE, ps, VipImageParser.class, callback);
    }

    public static void updateCode(ResponseCallback<VersionCode> callback) {
        JDRequestParams ps = JDRequestParams.generateParams();
        // versionType is fixed at 1.
        ps.put("versionType", "1");
        sendPost(Constant.URLs.URL_UPDATAVERSION, ps, VersionParser.class, callback);
    }

    public static void getPaylist(ResponseCallback<ArrayList<PayListInfo>> callback) {
        // Sends only the default params; PayListParser returns the list.
        JDRequestParams ps = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_PAYLIST, ps, PayListParser.class, callback);
    }


    /**
     * 通过ID获取对应的列表数据
     */
    public static void fetchArticles(Constant.GCArticleType type , ResponseCallback<List<WebCode>> callback) {
        // The enum's getVal value, as a string, becomes categoryId.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("categoryId" , type.getVal() + "");
        sendPost(Constant.URLs.URL_GETWEBURL, params, WebParser.class, callback);
    }


    public static void deleteChatRecord(String ids,ResponseCallback<Boolean> callback){
        // ids is sent as a single string.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("ids",ids);
        sendPost(Constant.URLs.URL_DELETECHATRECORD,params,BoolParser.class,callback);
    }


    public static void chatCustomerServerList(final ResponseCallback<ArrayList<ChatCustomrsInfo>> callback){
        JDRequestParams params = JDRequestParams.generateParams();
        // ChatCustomersCode is passed in the parser position here.
        sendPost(Constant.URLs.URL_CUSTOMERSERVICE,params,ChatCustomersCode.class,callback);
    }

    public static void isNeedMsgPush(int type,final ResponseCallback<Boolean> callback) {
        // type is stringified and sent alone.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("type", "" + type);
        sendPost(Constant.URLs.URL_NEEDPUSHCHATMSG, params, BoolParser.class, callback);
    }

    public static void wechatPay(String orderId, final ResponseCallback<WechatInfo> callback){
        // Payment fields are fixed as wxPay, transaction type APP and platform 2, and the current
        // token is added. The reply is read by WechatEnCryptParser, while the other pay calls use
        // WechatParser.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("orderId", orderId);
        params.put("payType","wxPay");
        params.put("token",User.getUser().getToken());
        params.put("transactionType","APP");
        params.put("platform","2");
        sendPost(Constant.URLs.URL_PAY_GETINFO,params,WechatEnCryptParser.class,callback);
    }


    public static void Feedback(String suggestion,String feedbackType,String image,String reportUserid,String reportPhone,
                                final ResponseCallback<Boolean> callback){
        // All five fields are sent as given.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("suggestion",suggestion);
        params.put("feedbackType",feedbackType);
        params.put("image",image);
        params.put("reportUserid",reportUserid);
        params.put("reportPhone",reportPhone);
        sendPost(Constant.URLs.URL_FEEDBCAK,params,BoolParser.class,callback);
    }

    public static void addCategory(String categaryName,final ResponseCallback<Boolean> callback){
        // categaryName is sent as itemCatName.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("itemCatName",categaryName);
        sendPost(Constant.URLs.URL_ADDCATEGORYNAME,params,BoolParser.class,callback);
    }

    public static void applyProxy(String name,String phone,String cardnum,String email,String mailbox,String zipCode, final ResponseCallback<Boolean> callback){
        // name is sent as contacts and email as mailbox.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("contacts",name);
        params.put("phone",phone);
        params.put("cardnum",cardnum);
        params.put("mailbox",email);
        sendPost(Constant.URLs.URL_APPLYPROXY,params,BoolParser.class,callback);
    }

    public static void getMyProxyInfo(final ResponseCallback<MyProxyInfo> callback){
        // Sends only the default params; ProxyParser returns a MyProxyInfo.
        JDRequestParams params = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_GETPROXYINFO,params,ProxyParser.class,callback);
    }

    public static void getTeams(int page,int rows, final ResponseCallback<TeamCode> callback){
        // Paging only; TeamListParser returns a TeamCode.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page",""+page);
        params.put("rows",""+rows);
        sendPost(Constant.URLs.URL_GETLOWPROXYS,params,TeamListParser.class,callback);
    }

    public static void proxyMyData(  final ResponseCallback<TeamDataCode> callback){
        // Sends only the default params; TeamDataParser returns a TeamDataCode.
        JDRequestParams params = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_PROXYAMOUNT,params,TeamDataParser.class,callback);
    }

    public static void getRewardTeams(int page,int rows, final ResponseCallback<TeamRewardCode> callback){
        // Paging only; TeamRewardParser returns a TeamRewardCode.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page",""+page);
        params.put("rows",""+rows);
        sendPost(Constant.URLs.URL_REWARD,params,TeamRewardParser.class,callback);
    }


    public static void getBuyerCharge(String orderId,String fee, final ResponseCallback<String> callback){
        // fee is sent under incidentalPrice, the same key confirmOrder uses, and StringParser
        // returns the reply as a string.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("orderId",orderId);
        params.put("incidentalPrice",fee);
        sendPost(Constant.URLs.URL_BUYERCHARGE,params,StringParser.class,callback);
    }

    public static void requestMsgList( int page  , int rows , ResponseCallback<MsgListCode> callback){
        // noticeTypeEnum is fixed at ALL, so all notice types come back in one paged list.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page",page + "");
        params.put("rows",rows + "");
        params.put("noticeTypeEnum" , "ALL");
        params.put("platform" , "2");
        sendPost(Constant.URLs.URL_NOTICES , params , MsgListParse.class , callback);
    }


    public static void getOrderUserInfo(String orderId, ResponseCallback<OrderInfolCode> callback){
        // orderId is the only added field.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("orderId",orderId);
        sendPost(Constant.URLs.URL_ORDERUSERINFO,params,OrderInfoParser.class,callback);
    }

    /**
     * 获取配置
     * @param callback
     */

    public static void getConfig(ResponseCallback<ArrayList<ConfigCode>> callback){
        // Sends only the default params; ConfigParser returns the list.
        JDRequestParams params = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_CONFIG,params,ConfigParser.class,callback);
    }

    /**
     * 获取买家的求购列表
     * @param p
     * @param rows
     * @param cid
     * @param businessAddress
     * @param callback
     */
    public static void getPurchaseUser(int p , int rows , String cid, String businessAddress , ResponseCallback<ProductHallCode> callback){
        // cid is sent as cId, together with businessAddress and paging.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page" , p + "");
        params.put("rows" , rows + "");
        params.put("cId" , cid);
        params.put("businessAddress" , businessAddress);
        sendPost(Constant.URLs.URL_PURCHASE_USER, params, ProductHallParser.class , callback);
    }

    /**
     * 查询价格行情
     * @param pageIndex
     * @param id
     * @param nm
     * @param cId
     * @param nm2
     * @param callback
     */
    public static void listMarketPrice(   int pageIndex,String id, String nm , String cId , String nm2  ,ResponseCallback<MarkPriceCode> callback) {
        // This posts unencrypted to an outside price service at a fixed address, not to a
        // Constant.URLs endpoint. pageSize is fixed at 20, queryDateType at 0, and timeRange is
        // left blank.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("pageNo" , pageIndex + "");
        params.put("pageSize" , "20");
        params.put("pIndex" , id);
        params.put("eudName" , nm);
        params.put("craftIndex" , cId);
        params.put("craftName" , nm2);
        params.put("queryDateType" , "0");
        params.put("timeRange" , "");
        // sortColumns carries a JSON fragment without braces that asks for ascending order on
        // GET_P_DATE.
        params.put("sortColumns" , "\"column\":\"GET_P_DATE\",\"ordername\":\"asc\"");
        sendPostNoEncrypt("http://nc.mofcom.gov.cn/jghq/priceList", params, MarketPriceParser.class, callback);
    }

    public static void getCategoryUnits(String categroyId,ResponseCallback<ArrayList<GategoryUnit>> callback){
        // categroyId is sent as categoryId.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("categoryId" ,categroyId);
        sendPost(Constant.URLs.URL_UNITS , params , GateGroyUnitParser.class , callback);
    }

    public static void requstBatchRefresh(String down_end_typeId  ,ResponseCallback<String> callback){
        // down_end_typeId is sent as downTimeEnd.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("downTimeEnd" ,down_end_typeId);
        sendPost(Constant.URLs.URL_BATCH_REFRESH , params , StringParser.class , callback);
    }

    /**
     * 获取账户余额
     * @param callback
     */
    public static void getBalance( final ResponseCallback<String> callback){
        // Sends only the default params; the balance arrives as a string.
        JDRequestParams params = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_GET_BALANCE , params , StringParser.class , callback);
    }

    /**
     * 判断是否设置了交易密码
     * @param callback
     */
    public static void isSetPassword(ResponseCallback<Boolean> callback){
        // Sends only the default params; BooleanDateParser reads the flag.
        JDRequestParams params = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_ISSETPASSWORD , params , BooleanDateParser.class , callback);
    }

    /**
     * 修改/设置交易密码
     * @param oldPw
     * @param newPw
     * @param callback
     */
    public static void alterPayPWD(String oldPw, String newPw, ResponseCallback<Boolean> callback) {

        // The new password goes out as its full MD5 digest, while the old one uses the split rsa
        // and publickey form. Both are hashed before any params are built.
        String newMd5 = MD5.Md5(newPw);

        String oldMd5 = MD5.Md5(oldPw);
        String rsa = oldMd5.substring(0, 7);
        String publickey = oldMd5.substring(7);

        JDRequestParams params = JDRequestParams.generateParams();
        params.put("newPassword" ,newMd5);
        params.put("rsa", getRsa(rsa));
        params.put("publickey", publickey);
        sendPost(Constant.URLs.URL_ALTER_PAYPWD, params, BooleanDateParser.class, callback);
    }

   public static void FindPayPWD(String vCode, String pwd, ResponseCallback<Boolean> callback){
       // Recovery sends the verification code and the new password split the usual way; no old
       // password is sent.
       String md5 = MD5.Md5(pwd);
       String rsa = md5.substring(0, 7);
       String publickey = md5.substring(7);
       JDRequestParams params = JDRequestParams.generateParams();
       params.put("phoneValidateCode" , vCode);
       params.put("rsa", getRsa(rsa));
       params.put("publickey", publickey);
       sendPost(Constant.URLs.URL_FIND_PAYPWD, params, BooleanDateParser.class, callback);
   }


    public static void getCashRecord(int  page, int rows, ResponseCallback<RewardRecordCode> callback){
       // Paging only; RewardRecordsParse returns the records.
       JDRequestParams params = JDRequestParams.generateParams();
       params.put("page" , page + "");
       params.put("rows" , rows + "");
       sendPost(Constant.URLs.URL_WITHDRAWALSRECORD , params ,RewardRecordsParse.class, callback );
   }


    /**
     * 申请提现
     * @param paccount_id
     * @param amount
     * @param paypd
     * @param encry_value
     * @param callback
     */
    public static void requestWithdrawalsApply(String paccount_id, String amount, String paypd, String encry_value, ResponseCallback<Boolean> callback){
        // The payment password is hashed and split as in login, and encryValue and the amount are
        // sent alongside.
        String md5 = MD5.Md5(paypd);
        String rsa = md5.substring(0, 7);
        String publickey = md5.substring(7);
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("payAccountId" , paccount_id);
        params.put("amount" , amount);
        params.put("rsa" , getRsa(rsa));
        params.put("publickey" , publickey);
        params.put("publickey" , publickey);
        params.put("encryValue" , encry_value);

        sendPost(Constant.URLs.URL_REQUEST_WITHDRAWALS, params , BooleanDateParser.class ,callback);
    }


    /**
     * 查询上级代理信息
     * @param proxy_Id_value
     * @param callback
     */
    public static void getProxyList(String proxy_Id_value , ResponseCallback<ArrayList<ProxyCode>> callback){
        // proxy_Id_value is sent as proxyIdValue; UserProxyParser returns the list.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("proxyIdValue" , proxy_Id_value);
        sendPost(Constant.URLs.URL_REQUEST_SUPERPROXY , params , UserProxyParser.class , callback);
    }

    /**
     * 设置上级代理信息
     * @param proxy_Id  proxyIdValue
     * @param encru_value
     * @param callback
     */
    public static void setSupperProxy(String  proxy_Id ,String encru_value , ResponseCallback<Boolean> callback){
        // Both inputs are logged before sending.
        Log.i("JDDataModel" ,"ProxyId -== "+proxy_Id);
        Log.i("JDDataModel" ,"encry_value -== "+encru_value);

        JDRequestParams params = JDRequestParams.generateParams();
        // proxy_Id is sent as proxyId and encru_value as encryValue.
        params.put("proxyId" , proxy_Id);
        params.put("encryValue" , encru_value);
        sendPost(Constant.URLs.URL_REQUEST_SETSUPERPROXY , params , BooleanDateParser.class ,callback);

    }


    public static void isAllowCalls( String user_id , final ResponseCallback<Boolean> callback){
        // user_id is sent as userId; BooleanDateParser reads the flag.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("userId" , user_id);
        sendPost(Constant.URLs.URL_ISALLOWCALLS , params , BooleanDateParser.class , callback);
    }

    public static void updateAllowCalls(int type , final ResponseCallback<Boolean> callback){
        // type is stringified; the reply is read as a Boolean.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("type" ,type +"");
        sendPost(Constant.URLs.URL_UPDATEALLOWCALLS , params , BooleanDateParser.class , callback);
    }

    public static void updatePushType(int type , final ResponseCallback<Boolean> callback){
        // Same shape as updateAllowCalls, to the push-type endpoint.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("type" ,type + "");
        sendPost(Constant.URLs.URL_UPDATEPUSHTYPE , params , BooleanDateParser.class , callback);
    }

    public static void updateAdvice(int type , final ResponseCallback<Boolean> callback){
        // Same shape again, to the advice endpoint.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("type" ,type+"");
        sendPost(Constant.URLs.URL_UPDATEADVICE , params , BooleanDateParser.class , callback);
    }


    /**
     * 获取未读消息数量
     * @param callback
     */
    public static void getUnreadNums(final ResponseCallback<UnreadNumCode> callback){
        // Sends only the default params; UnreadNumsParse returns an UnreadNumCode.
        JDRequestParams params = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_UNREADNUMBS , params , UnreadNumsParse.class , callback);
    }

    /**
     * 获取剩余推荐时长
     * @param callback
     */
    public static void getRemainHours(final ResponseCallback<Integer> callback){
        // Sends only the default params; RemainHoursParse returns an Integer.
        JDRequestParams params = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_GETREMAINHOURS , params , RemainHoursParse.class , callback);
    }

    /**
     * 已读未读消息条数请求
     * @param userRoleStatus //用户的角色状态  0:买家,1:卖家
     * @param callback
     */
    public static void setClearUnreadNums(int userRoleStatus, final ResponseCallback<UnreadNumCode> callback){
        // The role status is stringified; the reply shares UnreadNumsParse with getUnreadNums.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("userRoleStatus", userRoleStatus+"");
        sendPost(Constant.URLs.URL_CLEARUNREADNUMBS, params , UnreadNumsParse.class , callback);
    }

    /**
     * 有效广告接口
     * @param maxNum//获取周期内有效期数
     * @param typeEnum //充值方式 ：DAY 天数充值 ，HOURS 小时充值
     * @param callback
     */
    public static void getAdEffecivenum(String maxNum,String typeEnum,ResponseCallback<ArrayList<AdConfigInfo>> callback){
        // maxNum is sent as adDateStr and typeEnum as effectiveTypeEnum.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("adDateStr" , maxNum);
        ps.put("effectiveTypeEnum" , typeEnum);
        sendPost(Constant.URLs.URL_ADEFFECTIVENUM, ps, AdChargeConfigParse.class, callback);
    }


    public static void HomeADWechatPay(String itemId,String adImage,String adDateHourNums,String payType,ResponseCallback<WechatInfo> callback){
        // The four values are sent as given; WechatParser returns a WechatInfo.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("itemId", itemId);
        ps.put("adImage", adImage);
        ps.put("adDateHourNums", adDateHourNums);
        ps.put("payType", payType);
        sendPost(Constant.URLs.URL_HOME_AD_AROUSE, ps, WechatParser.class, callback);
    }

    public static void TOPADWechatPay(String itemId,String topDateDays ,String payType,ResponseCallback<WechatInfo> callback){
        // itemId, topDateDays and payType are sent to the top-ad endpoint.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("itemId", itemId);
        ps.put("topDateDays", topDateDays);
        ps.put("payType", payType);
        sendPost(Constant.URLs.URL_TOP_AD, ps, WechatParser.class, callback);
    }


    public static void applyProxyWechatPay(String proxyCard,String proxyAccount,String proxyPhone
            ,String proxyEmail , String proxyPriceTypeEnum ,  String payType,Long couponId,
                                           ResponseCallback<WechatInfo> callback){
        // proxyAccount is sent as contacts and proxyCard as cardnum.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("cardnum",proxyCard);
        ps.put("payType",payType);
        ps.put("contacts",proxyAccount);
        ps.put("phone",proxyPhone);
        ps.put("mailbox",proxyEmail);
        ps.put("proxyPriceTypeEnum",proxyPriceTypeEnum);
        // A coupon is optional: only a non-null, nonzero id is sent as userCouponId, so 0 and null
        // both mean no coupon.
        if (couponId!= null && couponId != 0l){
            ps.put("userCouponId", couponId+"");
        }
        sendPost(Constant.URLs.URL_PROXY_AGENCY, ps, WechatParser.class, callback);
    }

    public static void applyVipWechatPay(String payType,String vipTypeEnum,Long couponId,int proxyOrVip,ResponseCallback<WechatInfo> callback){
        // vipTypeEnum is sent as payPriceType and proxyOrVip as vipType.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("payType",payType);
        ps.put("payPriceType",vipTypeEnum);
        ps.put("vipType",proxyOrVip+"");
        if (couponId!= null && couponId != 0l){
            ps.put("userCouponId", couponId+"");
        }
        sendPost(Constant.URLs.URL_APPLY_VIP, ps, WechatParser.class, callback);
    }

    public static void applyAdvanceWechatPay(String payType,String vipTypeEnum,String deductionTypeEnum,Long couponId,ResponseCallback<WechatInfo> callback){
        // vipTypeEnum is sent as payPurpose and deductionTypeEnum as payPriceType.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("payType",payType);
        ps.put("payPurpose",vipTypeEnum);
        ps.put("payPriceType",deductionTypeEnum);
        if (couponId!= null && couponId != 0l){
            ps.put("userCouponId", couponId+"");
        }
        // The profile fields from the current User are stringified with an empty-string
        // concatenation, so a null field arrives as the text null instead of being left out.
        ps.put("userIdentityTypeId",User.getUser().getUserIdentityTypeId()+"");
        ps.put("nickname",User.getUser().getNickname()+"");
        ps.put("address",User.getUser().getAddress()+"");
        ps.put("shopName",User.getUser().getShopName()+"");
        ps.put("weixinCode",User.getUser().getWeixinCode()+"");
        ps.put("userPositionTypeId",User.getUser().getUserPositionTypeId()+"");
        ps.put("strengthIntroduction",User.getUser().getStrengthIntroduction()+"");
        sendPost(Constant.URLs.URL_ADVANCE_PAY, ps, WechatParser.class, callback);
    }


    public static void applyAdWechatPay(String ad_payType,String ad_type,Long couponId,ResponseCallback<WechatInfo> callback){
        // ad_type is sent as rechargeType; the coupon rule is the same as above.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("payType",ad_payType);
        ps.put("rechargeType",ad_type);
        if (couponId!= null && couponId != 0l){
            ps.put("userCouponId", couponId+"");
        }
        sendPost(Constant.URLs.URL_APPLY_AD, ps, WechatParser.class, callback);
    }

    public static void applyWechatPay(String vipPayType,String ad_type,
                                      String ad_payType, Long couponId,
                                      ResponseCallback<WechatInfo> callback){
        // ad_type fills both payPriceType and rechargeType, and ad_payType is sent as payPurpose.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("payType",vipPayType);
        ps.put("payPriceType",ad_type);
        ps.put("rechargeType",ad_type);
        ps.put("payPurpose",ad_payType);
        if (couponId!= null && couponId != 0l){
            ps.put("userCouponId", couponId+"");
        }
        sendPost(Constant.URLs.URL_PAY, ps, WechatParser.class, callback);
    }

    /**
     * @param vipPayType
     * @param ad_type  //充值定金传RECHARGE，充值押金传DEPOSIT
     * @param ad_payType  // CASH  充值定金  DEPOSIT 充值押金
     * @param couponId
     * @param depositOtherPrice // DEPOSIT 充值押金  自由金额以元为单位
     * @param callback
     */
    public static void applyWechatPay_BZJ(String vipPayType,String ad_type,
                                      String ad_payType, Long couponId,String depositOtherPrice,
                                      ResponseCallback<WechatInfo> callback){
        // Same mapping as applyWechatPay. depositOtherPrice is added only when it is non-empty.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("payType",vipPayType);
        ps.put("payPriceType",ad_type);
        ps.put("rechargeType",ad_type);
        ps.put("payPurpose",ad_payType);
        if (!StringUtil.isEmpty(depositOtherPrice)){
            ps.put("depositOtherPrice",depositOtherPrice);
        }
        if (couponId!= null && couponId != 0l){
            ps.put("userCouponId", couponId+"");
        }
        sendPost(Constant.URLs.URL_PAY, ps, WechatParser.class, callback);
    }

    /**
     * @param vipPayType
     * @param ad_type  //充值定金传RECHARGE，充值押金传DEPOSIT
     * @param ad_payType  // CASH  充值定金  DEPOSIT 充值押金
     * @param couponId
     * @param open_id  作为weixinCode上传
     * @param callback
     */
    public static void applyWechatPay_WXMP(String vipPayType,String ad_type,
                                      String ad_payType, Long couponId,String open_id,
                                      ResponseCallback<WechatInfo> callback){
        // Same mapping as applyWechatPay. open_id is sent as weixinCode only when it is non-empty.
        JDRequestParams ps = JDRequestParams.generateParams();
        ps.put("payType",vipPayType);
        ps.put("payPriceType",ad_type);
        ps.put("rechargeType",ad_type);
        ps.put("payPurpose",ad_payType);
        if (!StringUtil.isEmpty(open_id)){
            ps.put("weixinCode",open_id);
        }
        if (couponId!= null && couponId != 0l){
            ps.put("userCouponId", couponId+"");
        }
        sendPost(Constant.URLs.URL_PAY, ps, WechatParser.class, callback);
    }

    /**
     * 创建广告订单编号
     * @param item_id
     * @param adImage
     * @param adDateHourNums
     * @param callback
     */
    public static void createPayOrderNum(String item_id, String adImage, String adDateHourNums,
                                         ResponseCallback<String> callback){
        // item_id is sent as itemId; StringParser returns the order number.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("itemId",item_id);
        params.put("adImage",adImage);
        params.put("adDateHourNums",adDateHourNums);
        sendPost(Constant.URLs.URL_CREATE_ORDERNUM, params, StringParser.class, callback);
    }

    /**
     * 首页广告记录
     * @param itemId
     * @param page
     * @param rows
     * @param callback
     */
    public static void getHomeADRecord(String itemId, int page, int rows, ResponseCallback<ADRecordCode> callback){
        // itemId plus paging; HomeADRecordParser returns an ADRecordCode.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("itemId", itemId);
        params.put("page", "" + page);
        params.put("rows", "" + rows);
        sendPost(Constant.URLs.URL_HOME_ADRECORD, params, HomeADRecordParser.class, callback);
    }

    /**
     * 置顶广告记录
     * @param itemId
     * @param page
     * @param rows
     * @param callback
     */
    public static void getTopADRecord(String itemId, int page, int rows, ResponseCallback<ADRecordCode> callback){
        // Same payload and parser as getHomeADRecord; only the endpoint differs.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("itemId", itemId);
        params.put("page", "" + page);
        params.put("rows", "" + rows);
        sendPost(Constant.URLs.URL_TOP_ADRECORD, params, HomeADRecordParser.class, callback);
    }

    /**
     * 广告详情
     * @param itemId
     * @param type  1：首页广告  其他：置顶广告
     * @param callback
     */
    public static void getADDetails(String itemId, int type, ResponseCallback<ADDetailsInfo> callback){
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("itemId", itemId);
        // type 1 picks the home-ad details endpoint; any other value picks the top-ad one.
        if (type == 1) {
            sendPost(Constant.URLs.URL_HOME_AD_DETAILS, params, ADDetailsParser.class, callback);
        } else {
            sendPost(Constant.URLs.URL_TOP_AD_DETAILS, params, ADDetailsParser.class, callback);
        }
    }

}
