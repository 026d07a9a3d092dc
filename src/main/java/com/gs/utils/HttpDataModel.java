/*
 * Wraps every server call the app makes as a static method. Each method builds a fresh
 * JDRequestParams from generateParams(), fills it with form fields and sometimes files, picks an
 * endpoint from Constant.URLs, and passes a parser to sendPost. RequestClient then posts the form,
 * OnParserCallback turns the reply into the callback's type, and the result reaches the caller's
 * ResponseCallback asynchronously. Password fields are hashed and split through getRsa, and image
 * uploads usually go through getFile, which shrinks and writes each bitmap to a cache file first.
 * Integer flags choose between endpoints, and a flag that matches no branch sends nothing, so the
 * callback never fires.
 */
package com.gs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.renvalor.core.BaseApplication;
import com.renvalor.core.Constant;
import com.renvalor.core.ResponseCallback;
import com.renvalor.http.JDRequestParams;
import com.renvalor.http.RequestClient;
import com.renvalor.http.RequestParams;
import com.renvalor.http.callback.BoolDataParser;
import com.renvalor.http.callback.BoolParser;
import com.renvalor.http.callback.OnParserCallback;
import com.renvalor.http.callback.Parser;
import com.renvalor.lib.JDSecret;
import com.renvalor.model.info.AccountMaInfo;
import com.renvalor.model.info.AdConfigInfo;
import com.renvalor.model.info.AddressInfo;
import com.renvalor.model.info.BusinessInfo;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.info.GategoryCommInfo;
import com.renvalor.model.info.GategoryListInfo;
import com.renvalor.model.info.GategoryListInfo2;
import com.renvalor.model.info.GategoryUnit;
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
import com.renvalor.model.parser.RefundParser;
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
import com.renvalor.model.parser.WechatParser;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.ImgUtil;
import com.renvalor.utils.StringUtil;
import com.gs.beans.CountDownCode;
import com.gs.beans.CountDownParser;
import com.gs.beans.FirstCommentCode;
import com.gs.beans.FirstCommentListParser;
import com.gs.beans.FriendCircleCode;
import com.gs.beans.FriendCircleContentCode;
import com.gs.beans.FriendCircleContentParser;
import com.gs.beans.FriendCircleListParser;
import com.gs.beans.FriendMsgListCode;
import com.gs.beans.FriendMsgListParser;
import com.gs.beans.FriendUserDetail;
import com.gs.beans.FriendUserDetailParser;
import com.gs.beans.IdentifyCode;
import com.gs.beans.IdentifyParser;
import com.gs.beans.IntentBuyCode;
import com.gs.beans.IntentBuyParser;
import com.gs.beans.MrsjPersonCode;
import com.gs.beans.MrsjPersonParser;
import com.gs.beans.MsgNumCode;
import com.gs.beans.MsgNumParser;
import com.gs.beans.MyFocursPersonCode;
import com.gs.beans.MyFocursPersonParser;
import com.gs.beans.NearByPersonCode;
import com.gs.beans.NearByPersonParser;
import com.gs.beans.PositionCode;
import com.gs.beans.PositionParser;
import com.gs.beans.PraiseContentCode;
import com.gs.beans.PraiseContentListParser;
import com.gs.beans.ScreenAdHistoryListCode;
import com.gs.beans.ScreenAdHistoryListParser;
import com.gs.beans.ScreenAdListCode;
import com.gs.beans.ScreenAdListParser;
import com.gs.beans.SearchPersonCode;
import com.gs.beans.SearchPersonParser;
import com.gs.beans.SecondCommentCode;
import com.gs.beans.SecondCommentListParser;
import com.gs.beans.YhjCode;
import com.gs.beans.YhjParser;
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
 * Everything here is static, so callers never create an instance. Per-request state lives only in
 * the JDRequestParams each method creates, which means concurrent calls from different screens
 * never share parameters. The only shared values are TAG and sCallback, plus whatever
 * User.getUser() holds for the current session's phone, token and id.
 */
public class HttpDataModel {
    /**
     * Log tag for most Log.i calls below; a few methods log under their own literal tags instead.
     */
    private static String TAG = "JDDataModel";

    /**
     * Fallback callback for the two-argument sendPost: it neither parses nor forwards a result, it
     * only logs. Errors are logged twice, once through the custom log class and once through
     * android.util.Log, followed by a stack trace.
     */
    public static StringCallback sCallback = new StringCallback(){
        @Override
        public void onError(Call call, Exception e) {
            log.e("error: " + e.getLocalizedMessage());
            Log.e("error:", "" + e.getLocalizedMessage());
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response) {
            // Key and IV are looked up on every response through the application instance, so
            // BaseApplication.getInstance() must already be set up before any reply arrives.
            String key = JDSecret.getSecretKey(BaseApplication.getInstance());
            String iv = JDSecret.getSecretIv(BaseApplication.getInstance());
            try {
                // decrypt takes the IV first and the key second. If it throws
                // GeneralSecurityException, the stack trace is printed and response keeps the raw
                // body, so the log line below then shows undecrypted text.
                response = AESCrypt.decrypt(iv,key,response);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            log.e("response: "+response);
        }
    };

    /**
     * Main path for almost every method: the parser class and the caller's callback are handed to
     * OnParserCallback, which parses the reply into T before rc sees it. RequestClient is a
     * process-wide singleton, so all requests share one client.
     */
    static <T> void sendPost(String url, RequestParams params, Class<? extends Parser<T>> cls, ResponseCallback<T> rc) {
        RequestClient.getInstance().post(url, params, new OnParserCallback<T>(cls, rc));
    }

    /**
     * Instance overload, used when the parser is an object rather than a class. updateUseInfo
     * passes an inline Parser, and login passes User.getUser(), which by overload resolution must
     * itself be a Parser<User>.
     */
    static <T> void sendPost(String url, RequestParams params,  Parser<T> parser, ResponseCallback<T> rc) {
        RequestClient.getInstance().post(url, params, new OnParserCallback<T>(parser, rc));
    }

    static void sendPost(String url, RequestParams params) {
        RequestClient.getInstance().post(url, params, sCallback);
    }


    //注册
    public static void register(String phone, String password, String verifyCode, String recommendCode,
                                String devId, ResponseCallback<Boolean> rc) {
        // The MD5 digest is split at index 7. The first seven characters go through getRsa and
        // travel as "rsa" with random padding, and the rest goes as "publickey". With a
        // 32-character digest, rsa is 25 characters long with the prefix at positions 9–15, and
        // publickey holds the remaining 25, so the full digest equals rsa.substring(9, 16) +
        // publickey.
        String pwd = MD5.Md5(password);
        String rsa = pwd.substring(0, 7);
        String publickey = pwd.substring(7);
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("phone", phone);
        params.put("phoneValidateCode", verifyCode);
        params.put("rsa", getRsa(rsa));
        params.put("publickey", publickey);
        params.put("invitationCode", recommendCode);
        // A fixed literal, also sent by login, realnameApply, goPlaceOrder, confirmGoods,
        // disposeRefund, offlinePayment and requestMsgList; order_pay is the only method that
        // takes it from the caller.
        params.put("platform", "2");
        params.put("devId",devId);

        // BoolParser reduces the reply to a Boolean for rc; the many Boolean endpoints below
        // follow the same pattern.
        sendPost(Constant.URLs.URL_USER_REGISTER, params, BoolParser.class, rc);

    }
    //重置密码
    public static void  resetPassword(String phone, String password, String verifyCode, ResponseCallback<Boolean> rc){
        // Same password encoding as register, but without invitation code, platform or device id;
        // the SMS code travels as phoneValidateCode.
        String pwd = MD5.Md5(password);
        String rsa = pwd.substring(0, 7);
        String publickey = pwd.substring(7);
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("phone", phone);
        params.put("phoneValidateCode", verifyCode);
        params.put("rsa", getRsa(rsa));
        params.put("publickey", publickey);
        sendPost(Constant.URLs.URL_RESETPASSWORD, params, BoolParser.class, rc);
    }
    //更新手机修改密码
    public static void  updatePhone(String phone, String password, String verifyCode, ResponseCallback<Boolean> rc){
        // Same encoding and fields as resetPassword, sent to a different endpoint, so the two
        // differ only by URL on the client side.
        String pwd = MD5.Md5(password);
        String rsa = pwd.substring(0, 7);
        String publickey = pwd.substring(7);
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("phone", phone);
        params.put("phoneValidateCode", verifyCode);
        params.put("rsa", getRsa(rsa));
        params.put("publickey", publickey);
        sendPost(Constant.URLs.URL_UPDATEPHONE, params, BoolParser.class, rc);
    }

    //登陆接口
    public static void login(String phone, String password, String uuid, ResponseCallback<User> rc) {
        // Same digest split as register, plus uuid and the fixed platform value. The reply is
        // parsed by the object User.getUser() returns, so that object must exist before login is
        // called.
        String pwd = MD5.Md5(password);
        String rsa = pwd.substring(0, 7);
        String publickey = pwd.substring(7);
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("phone", phone);
        params.put("rsa", getRsa(rsa));
        params.put("publickey", publickey);
        params.put("uuid", uuid);
        params.put("platform", "2");
        sendPost(Constant.URLs.URL_LOGIN, params, User.getUser(), rc);
    }
    //添加收货地址
    public static void addAddress(String consignee, String mobile, String fullAddress,
                                  String consigneeAddress, String type,ResponseCallback<Boolean> rc) {

        // Dereferences User.getUser() just to log the token, so a null current user throws here
        // before any request is built.
        Log.i(TAG, "User.getUser().getToken() == " + User.getUser().getToken());
        // All five address fields are put as given, with no emptiness checks; type is passed
        // through unchanged.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("consignee", consignee);
        params.put("mobile", mobile);
        params.put("fullAddress", fullAddress);
        params.put("consigneeAddress", consigneeAddress);
        params.put("type", type);
        sendPost(Constant.URLs.URL_ADDADDRESS, params, BoolParser.class, rc);
    }

    //修改收货地址
    public static void updateAddress(String deliverId, String consignee, String mobile, String fullAddress,
                                     String consigneeAddress, String type,ResponseCallback<Boolean> rc) {

        // Same fields as addAddress plus deliverId, which selects the address to change; only the
        // URL and that id differ.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("consignee", consignee);
        params.put("mobile", mobile);
        params.put("fullAddress", fullAddress);
        params.put("consigneeAddress", consigneeAddress);
        params.put("type", type);
        params.put("deliverId", deliverId);
        sendPost(Constant.URLs.URL_UPDATEADDRESS, params, BoolParser.class, rc);
    }

    //获取收货地址
    public static void addressList(ResponseCallback<ArrayList<AddressInfo>> rc) {
        // No fields beyond those generateParams() supplies; AddressParser yields the
        // ArrayList<AddressInfo> handed to rc.
        JDRequestParams params = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_ADDADDRESS_LIST, params, AddressParser.class, rc);
    }

    //前后各拼接9位随机字母、数字
    private static String getRsa(String rsa) {
        // Output length is the input length plus 18; a 7-character prefix becomes 25 characters,
        // with the prefix at indices 9 through 15. Because the padding is drawn anew on each call,
        // the same password produces a different rsa value on every request.
        return CalculateUtils.getCharAndNumr(9) + rsa + CalculateUtils.getCharAndNumr(9);
    }

    /**
     * 获取短信验证码
     *
     * @param phone 手机号码
     * @param type  验证码类型
     * @param rc
     */
    public static void fetchRegiterCode(String phone, String type, String encryValue, String devid, ResponseCallback<ModeCode> rc) {
        Log.i(TAG, "devid ==== " + devid);
        // Logs the device id, then sends phone, type, encryValue and devId as given; CodeParser
        // turns the reply into a ModeCode.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("phone", phone);
        params.put("type", type);
        params.put("encryValue", encryValue);
        params.put("devId", devid);
        sendPost(Constant.URLs.URL_REGISTER_CODE, params, CodeParser.class, rc);
    }

    public static void getEncryptionKey(String typeCode, ResponseCallback<String> rc) {
        // The reply is read by StringParser into a plain String; typeCode is forwarded as given.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("typeCode", typeCode);
        sendPost(Constant.URLs.URL_ENCRYPTIONKEY, params, StringParser.class, rc);
    }

    //品类选择
    public static void getCatList(ResponseCallback<ModeCodeCat> rc) {
        // No extra fields; CodeCatParser yields the ModeCodeCat delivered to rc.
        JDRequestParams params = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_CATLIST, params, CodeCatParser.class, rc);
    }

    //发布新供应
    public static void addCommdodity(CommodityItemInfo commodity, int flag, ResponseCallback<Boolean> rc) {
        Log.i("AddCommodity", "commodity.getFreightTemplateEnum() ==== " + commodity.getFreightTemplateEnum());
        // Builds one form shared by the add and edit endpoints. Numeric getters are turned into
        // text by concatenating "", so an int 5 is sent as "5".
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("id",commodity.getId());
        params.put("businessId", commodity.getBusinessId());
        params.put("title", commodity.getTitle());
        params.put("image", commodity.getImage());
        params.put("cid", commodity.getCid());
        params.put("businessAddress", commodity.getBusinessAddress());
        params.put("status", commodity.getStatus() + "");
        // The phone comes from the logged-in User, not from the commodity object, so a null
        // current user throws here.
        params.put("phone", User.getUser().getPhone());
        params.put("dateListing", commodity.getDateListing());
        params.put("specifications", commodity.getSpecifications());
        params.put("batchPrice", commodity.getBatchPrice() + "");
        params.put("batchNum", commodity.getBatchNum() + "");
        params.put("batchUnit", commodity.getBatchUnit());
        params.put("supplyStatus", commodity.getSupplyStatus() + "");
        params.put("productNo", commodity.getProductNo());
        params.put("itemDesc", commodity.getItemDesc());
        // Unlike searchProduct and releaseCommdodity, lon and lat are sent with Java's default
        // double text rather than six-decimal formatting; 116.4 goes as "116.4".
        params.put("lon", "" + commodity.getLon());
        params.put("lat", "" + commodity.getLat());
        params.put("freightTemplateEnum",commodity.getFreightTemplateEnum());
        // A null type falls back to "0"; any other value is sent unchanged.
        params.put("type",commodity.getType() != null?commodity.getType():"0");
        // Only 1 and 2 are handled: 1 posts to the add endpoint, and 2 posts the same form to the
        // update endpoint. Any other flag sends nothing, and rc is never called.
        if (flag == 1) {
            //发布新货源
            sendPost(Constant.URLs.URL_ADDCOMM, params, BoolParser.class, rc);

        } else if (flag == 2) {
            //编辑货源
            sendPost(Constant.URLs.URL_UPDATE_COMM, params, BoolParser.class, rc);

        }
    }

    //修改货源状态
    public static void updateStatusRequest(String itemId, int status, ResponseCallback<Boolean> rc) {
        // itemId is already a String, so concatenating "" only turns null into the text "null".
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("itemId", "" + itemId);
        params.put("status", "" + status);
        sendPost(Constant.URLs.URL_UPDATESTATUS, params, BoolParser.class, rc);
    }
    //编辑货源
    public static void updateCommdodity(CommodityItemInfo Commodity, ResponseCallback<Boolean> rc) {

        // Posts to the same update endpoint as addCommdodity with flag 2, but the field set
        // differs: this form adds num and leaves out lon, lat and freightTemplateEnum.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("id", Commodity.getId());
        params.put("businessId", Commodity.getBusinessId());
        params.put("title", Commodity.getTitle());
        params.put("image", Commodity.getImage());
        params.put("cid", Commodity.getCid());
        params.put("businessAddress", Commodity.getBusinessAddress());
        params.put("status", Commodity.getStatus() + "");
        params.put("phone", User.getUser().getPhone());
        params.put("dateListing", Commodity.getDateListing());
        params.put("specifications", Commodity.getSpecifications());
        params.put("batchPrice", Commodity.getBatchPrice() + "");
        params.put("batchNum", Commodity.getBatchNum() + "");
        params.put("batchUnit", Commodity.getBatchUnit());
        params.put("supplyStatus", Commodity.getSupplyStatus() + "");
        params.put("productNo", Commodity.getProductNo());
        params.put("itemDesc", Commodity.getItemDesc());
        params.put("num", Commodity.getNum());
        params.put("type",Commodity.getType() != null?Commodity.getType():"0");
        sendPost(Constant.URLs.URL_UPDATE_COMM, params, BoolParser.class, rc);

    }

    //商家产品列表

    /**
     * @param pageSize 页码
     * @param pageNo   每页记录数
     * @param status   货源状态
     */
    public static void commodity_mer_List(final int pageSize, final int pageNo, int status, final ResponseCallback<ComItemCode> rc) {
        // The first int goes out as "page" and the second as "rows" whatever the parameter names
        // say; commodity_mer_List(1, 20, s, rc) asks for page 1 with 20 rows.
        Log.i("SaleManagerFragment", "== /item/list == " + status);
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page", "" + pageSize);
        params.put("rows", "" + pageNo);
        params.put("status", "" + status);
        sendPost(Constant.URLs.URL_MER_COMMODITYLIST, params, CommListParser.class, rc);
    }

    //搜索产品

    /**
     * @param userId                       商家ID
     * @param identityAuthenticationType   实名认证筛选，0时不传
     * @param businessLicenseType          营业执照认证筛选，0时不传
     * @param vip                          VIP筛选，0时不传
     * @param rc
     */
    public static void searchProduct(String cId, final int pageSize, final int pageNum,
                                     String queryString, String sortName,
                                     double lng, double lat, String bottomPrice,
                                     String highestPrice,String distance,
                                     String businessAddress, String userId,
                                     int identityAuthenticationType, int businessLicenseType,int vip, final ResponseCallback<SearchItemCode> rc) {

        // As in commodity_mer_List, the first int is sent as "page" and the second as "rows".
        JDRequestParams params = JDRequestParams.generateParams();
        Log.i(TAG, "cid === " + cId);
        params.put("page", "" + pageSize);
        params.put("rows", "" + pageNum);
        params.put("sortName", sortName);
        params.put("userId", userId);
        // For each of these three filters, 0 means "no filter" and the key is left out; any other
        // value is sent as its decimal text, for example vip 2 becomes "2".
        if (identityAuthenticationType != 0) {
            params.put("identityAuthenticationType", "" + identityAuthenticationType);
        }
        if (businessLicenseType != 0) {
            params.put("businessLicenseType", "" + businessLicenseType);
        }
        if (vip != 0){
            params.put("vip",""+vip);
        }

        //分类id
        if (cId != null && !cId.isEmpty()) {
            params.put("cId", cId);
        }else {
            //若cid为空则用名称搜索
            params.put("queryString", queryString);
        }
        //经度纬度
        if (lng != 0) {
            params.put("lng", String.format("%.6f", lng));
            params.put("lat", String.format("%.6f", lat));
        }
        // Always put, even when null or empty, unlike the optional filters around it.
        params.put("businessAddress", businessAddress);

        // A price range is sent only when both bounds are non-empty: "10" with "" sends no price
        // filter at all. Neither bound may be null, because isEmpty() is called on both.
        if (!bottomPrice.isEmpty() && !highestPrice.isEmpty()) {
            Log.i(TAG, "bottomPrice === " + bottomPrice);
            Log.i(TAG, "highestPrice === " + highestPrice);
            params.put("bottomPrice", bottomPrice);
            params.put("highestPrice", highestPrice);
        }
        Log.i(TAG, "distance === " + distance);
        // distance must not be null; an empty string leaves the key out.
        if (!distance.isEmpty()){
            params.put("distance",distance);
        }
        // The same search endpoint also serves getProductConmm and getBussinessConmm, which just
        // fill different subsets of these fields.
        sendPost(Constant.URLs.URL_SEARCHPRODUCT, params, SearchListParser.class, rc);
    }

    //    产品详情页面，”相似好货“的接口
    public static void getProductConmm(final int pageSize, final int pageNum, double lng, double lat, String itemCategoryName, final ResponseCallback<SearchItemCode> rc) {

        // Searches by category name rather than id, and always sorts by distance; location follows
        // the same longitude-zero rule as searchProduct.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page", "" + pageSize);
        params.put("rows", "" + pageNum);
        params.put("itemCategoryName", itemCategoryName);
        params.put("sortName", "item_distance");//按距离排序
        if (lng != 0) {
            Log.i(TAG, "===lng !=0.0 === ");
            params.put("lng", String.format("%.6f", lng));
            params.put("lat", String.format("%.6f", lat));
        }
        sendPost(Constant.URLs.URL_SEARCHPRODUCT, params, SearchListParser.class, rc);
    }

    //查看更多(该商家产品的接口)
    public static void getBussinessConmm(final int pageSize, final int pageNum, double lng, double lat, String businessId, final ResponseCallback<SearchItemCode> rc) {

        // Restricts the shared search endpoint to one businessId. No sortName is sent, so ordering
        // is left to the endpoint's default.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page", "" + pageSize);
        params.put("rows", "" + pageNum);
        if (lng != 0) {
            Log.i(TAG, "===lng !=0.0 === ");
            params.put("lng", String.format("%.6f", lng));
            params.put("lat", String.format("%.6f", lat));
        }
        params.put("businessId", businessId);
        sendPost(Constant.URLs.URL_SEARCHPRODUCT, params, SearchListParser.class, rc);
    }

    //退出登陆
    public static void outLogin(final ResponseCallback<Boolean> rc) {
        // Only the request is sent; this method does not touch the local User object, so any local
        // logout state must be handled by the caller.
        JDRequestParams params = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_OUTLOGIN, params, BoolParser.class, rc);

    }

    //更新用户信息
    public static void updateUseInfo(ResponseCallback<JSONObject> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        // Logs the whole parameter map that generateParams() produced.
        Log.i(TAG, "==== 更新用户信息 === " + params.getParams());
        // Identity parser: the reply's JSONObject reaches rc unchanged, so the caller reads the
        // user fields itself.
        sendPost(Constant.URLs.URL_USER_LOGIN_INFO, params, new Parser<JSONObject>() {
            @Override
            public JSONObject parse(JSONObject jsonObject) {
                return jsonObject;
            }
        }, rc);

    }

    //产品图片上传
    public static void uploadImg(final Bitmap bitmap, String productNo, final ResponseCallback<ImgeUrl> rc) {
        // getFile may shrink the bitmap and then recycle the caller's original, so the passed
        // Bitmap must not be drawn after this call. The cache file is always named from
        // "commfile", so a second call overwrites the first one's file.
        File file = getFile(bitmap, "commfile");
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("uploadFile", file);
        params.put("productNo", productNo);

        sendPost(Constant.URLs.URL_UPLOAD_PIC, params, ImgURlParser.class, rc);

    }

    //实名认证
    public static void realNameFile(final File file, String productNo, final ResponseCallback<ImgeUrl> rc) {
        // The File is sent as given, with no decoding or resizing, unlike the bitmap-based
        // uploads.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("uploadFile", file);
        params.put("productNo", productNo);

        sendPost(Constant.URLs.URL_UPLOAD_REALNAME, params, ImgURlParser.class, rc);

    }

    //企业营业执照
    public static void businessLicensereCognition(final File file, String productNo, final ResponseCallback<ImgeUrl> rc) {
        // Same shape as realNameFile (a raw file plus productNo), sent to the business-licence
        // upload endpoint.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("uploadFile", file);
        params.put("productNo", productNo);

        sendPost(Constant.URLs.URL_UPLOAD_BLC, params, ImgURlParser.class, rc);

    }

    //用户头像上传
    public static void uploadHeadIcon(final File file, final ResponseCallback<ImgeUrl> rc) {
        // Sends only the file; ImgURlParser turns the reply into an ImgeUrl.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("uploadFile", file);

        sendPost(Constant.URLs.URL_HEADUPLOAD, params, ImgURlParser.class, rc);
    }

    //音频视频上传 接口
    public static void uploadFile(File file, String receiverId, String flagFolder, final ResponseCallback<ImgeUrl> rc) {
        // Shared upload endpoint, also used by uploadComplaintFile and uploadFileMeida; receiverId
        // and flagFolder are forwarded unchanged.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("receiverId", receiverId);
        params.put("uploadFile",file);
        params.put("flagFolder",flagFolder);
        sendPost(Constant.URLs.URL_UPLOAD_FILE, params, ImgURlParser.class, rc);
    }

    //投诉 凭证上传 接口
    public static void uploadComplaintFile(final Context context, ArrayList<String> pathList, String receiverId, String flagFolder, final ResponseCallback<ImgeUrl> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        File mFile;
        // Each path is turned into a content Uri, decoded to a Bitmap and shrunk through getFile
        // under the name of its index ("0", "1", ...). The same index names are used by the
        // voucher, purchase, quote and evaluate uploads, so a later upload overwrites the cache
        // files of an earlier one.
        for (int i = 0; i < pathList.size(); i++) {
            Bitmap bitmap = CalculateUtils.getBitmap(context, ImgUtil.getImageContentUri(context, new File(pathList.get(i))));
            mFile = getFile(bitmap, "" + i);
            // Keys follow list order: the first path becomes uploadFile0. An empty list sends only
            // receiverId and flagFolder.
            params.put("uploadFile"+i, mFile);
        }
        params.put("receiverId", receiverId);
        params.put("flagFolder", flagFolder);

        sendPost(Constant.URLs.URL_UPLOAD_FILE, params, ImgURlParser.class, rc);
    }

    //视频上传 接口
    public static void uploadFileMeida(String path, String receiverId, String flagFolder, ResponseCallback<ImgeUrl> rc) {
        // The path is wrapped directly in a File, with no bitmap decoding or resizing, so any file
        // type goes up byte for byte.
        File file = new File(path);
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("uploadFile", file);
        params.put("receiverId", receiverId);
        params.put("flagFolder", flagFolder);
        sendPost(Constant.URLs.URL_UPLOAD_FILE, params, ImgURlParser.class, rc);
    }

    //商家产品图片上传 接口
    public static void uploadImgs(String productNo, ArrayList<String> str, final ResponseCallback<ImgeUrl> rc) {

        // Sends the local files as they are, with no resizing, unlike the bitmap-based uploads.
        File mFile;
        JDRequestParams params = JDRequestParams.generateParams();
        for (int i = 0; i < str.size(); i++) {
            String photoStr = str.get(i);
            Log.i(TAG, "photoStr ===== " + photoStr);
            //以"user"开头的为已上传的图片，跳过
            if (photoStr.startsWith("user")) {
                continue;
            }

            mFile = new File(photoStr);
            params.put("uploadFile" + i, mFile);
        }

        params.put("productNo", productNo);
        sendPost(Constant.URLs.URL_UPLOAD_PIC, params, ImgURlParser.class, rc);
    }

    //产品图片文件上传
    public static void uploadPotos(String productNo, ArrayList<File> files, final ResponseCallback<ImgeUrl> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // The caller supplies ready Files, whose keys follow list order from uploadFile0 onward;
        // nothing is resized here.
        for (int i =0;i<files.size();i++){
            File file = files.get(i);
            params.put("uploadFile"+i,file);
        }
        params.put("productNo",productNo);
        sendPost(Constant.URLs.URL_UPLOAD_PIC,params,ImgURlParser.class,rc);

    }
    //收货异常上传图片 接口
    public static void uploadIncidentalImg(String productNo, String orderId, ArrayList<String> str, final ResponseCallback<ImgeUrl> rc) {

        File mFile;
        JDRequestParams params = JDRequestParams.generateParams();
        for (int i = 0; i < str.size(); i++) {
            // Reads the list back to front while i counts up, so for [a, b, c] it sends
            // uploadFile0 = c, uploadFile1 = b and uploadFile2 = a.
            String photoStr = str.get(str.size()-(i+1));
            mFile = new File(photoStr);
            params.put("uploadFile" + i, mFile);
        }

        params.put("productNo", productNo);
        params.put("orderId", orderId);
        sendPost(Constant.URLs.URL_UPLOAD_INCIDENTAL_IMG, params, ImgURlParser.class, rc);
    }
    //退款上传图片
    public static void uploadRefundsImg(String productNo, String orderId, ArrayList<String> str, final ResponseCallback<ImgeUrl> rc) {

        Log.i("RefundActivity","productNo ==== " + productNo);
        Log.i("RefundActivity","orderId ==== " + orderId);
        File mFile;
        JDRequestParams params = JDRequestParams.generateParams();
        // Same reversed order as uploadIncidentalImg: the last path in the list becomes
        // uploadFile0.
        for (int i = 0; i < str.size(); i++) {
            String photoStr = str.get(str.size()-(i+1));
            mFile = new File(photoStr);
            params.put("uploadFile" + i, mFile);
        }

        params.put("productNo", productNo);
        params.put("orderId", orderId);
        sendPost(Constant.URLs.URL_UPLOAD__REFUNDS_IMG, params, ImgURlParser.class, rc);

    }
    //凭证上传
    public static void voucherUploadImgs(final Context context, String productNo, String flagFolder, ArrayList<String> str, final ResponseCallback<ImgeUrl> rc) {

        File mFile;
        JDRequestParams params = JDRequestParams.generateParams();
        // Same decode-and-resize loop as uploadComplaintFile, including the index-named cache
        // files; productNo and flagFolder are added after all images.
        for (int i = 0; i < str.size(); i++) {
            Bitmap bitmap = CalculateUtils.getBitmap(context, ImgUtil.getImageContentUri(context, new File(str.get(i))));
            mFile = getFile(bitmap, "" + i);
            params.put("uploadFile" + i, mFile);
        }

        params.put("productNo", productNo);
        params.put("flagFolder", flagFolder);
        sendPost(Constant.URLs.URL_UPLOA_VOUCHER, params, ImgURlParser.class, rc);
    }

    //求购-上传图片 接口
    public static void uploadImgstoPurchase(final Context context, String productNo, ArrayList<String> str, final ResponseCallback<ImgeUrl> rc) {


        File mFile;
        JDRequestParams params = JDRequestParams.generateParams();
        // Decodes and resizes each path through getFile, with keys from uploadFile0 in list order.
        for (int i = 0; i < str.size(); i++) {
            Bitmap bitmap = CalculateUtils.getBitmap(context, ImgUtil.getImageContentUri(context, new File(str.get(i))));
            mFile = getFile(bitmap, "" + i);
            params.put("uploadFile" + i, mFile);
        }

        sendPost(Constant.URLs.URL_UPIMGTOPURCHASE, params, ImgURlParser.class, rc);
    }

    //报价上传图片 接口
    public static void quoteUploadImgs(final Context context, ArrayList<String> str, final ResponseCallback<ImgeUrl> rc) {


        File mFile;
        JDRequestParams params = JDRequestParams.generateParams();
        // Same index-keyed resize loop, posted to the quote image endpoint.
        for (int i = 0; i < str.size(); i++) {
            Bitmap bitmap = CalculateUtils.getBitmap(context, ImgUtil.getImageContentUri(context, new File(str.get(i))));
            mFile = getFile(bitmap, "" + i);
            params.put("uploadFile" + i, mFile);
        }
        sendPost(Constant.URLs.URL_QUOTEUPIMG, params, ImgURlParser.class, rc);
    }
    //评价 上传图片 接口
    public static void evaluatefileUpload(final Context context, String productNo, String orderId, ArrayList<String> str, final ResponseCallback<ImgeUrl> rc) {

        File mFile;
        JDRequestParams params = JDRequestParams.generateParams();
        // Same resize loop; productNo and orderId go along with the images.
        for (int i = 0; i < str.size(); i++) {
            Bitmap bitmap = CalculateUtils.getBitmap(context, ImgUtil.getImageContentUri(context, new File(str.get(i))));
            mFile = getFile(bitmap, "" + i);
            params.put("uploadFile" + i, mFile);
        }
        params.put("productNo",productNo);
        params.put("orderId", orderId);
        sendPost(Constant.URLs.URL_EVALUUPLOAD, params, ImgURlParser.class, rc);
    }
    //缩放到720x1080以内后写入缓存文件
    private static File getFile(Bitmap bitmap, String name) {
        // A null bitmap returns null without writing anything; callers then put that null into the
        // params under the image's key.
        if (bitmap == null)
            return null;
        int bitmapW = bitmap.getWidth();
        int bitmapH = bitmap.getHeight();
        Log.i(TAG, "width == " + bitmapW);
        Log.i(TAG, "height == " + bitmapH);
        // Resizes only when a side exceeds its limit: 1440×900 exceeds the width and is scaled
        // with sizes from Utility.getImageHeight, while 700×1000 is written unchanged.
        if (bitmapW > 720 || bitmapH > 1080) {
            Utility.Size size = Utility.getImageHeight(bitmapW, bitmapH, 720, 1080);
            Bitmap zoomedBitmap = Utility.ImageUtil.zoomBitmap(bitmap, size.width, size.height);
            // The caller's original bitmap is recycled once the scaled copy exists, so only the
            // scaled copy is written below.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = zoomedBitmap;
        }
        String filePath;
        // Picks the shared cache directory when Environment reports an external storage directory,
        // and otherwise a cache folder under the app's data directory. Both paths are built only
        // from name, so equal names map to the same file.
        if (Environment.getExternalStorageDirectory() != null) {
            filePath = Utility.getCacheDirectory() + "/idcard/idcard_photo+" + name + ".jpg";
        } else {
            filePath = Utility.getApplicationDataDirectory(BaseApplication.getInstance()) + "/cache/idcard_photo" + name + ".jpg";
        }
        // Logs the size of whatever file already sits at the path; File.length() is 0 when none
        // exists.
        Log.i(TAG, "file0 ===== " + new File(filePath).length());

        // The File is built from the path after writing; whether the write succeeded is not
        // checked here.
        Utility.FileUtils.writeBitmap(bitmap, filePath);
        File f = new File(filePath);
        Log.i(TAG, "file ===== " + f.length());
        return f;
    }

    //商家最末一级请求列表
    public static void getCategory(final String parentId, ResponseCallback<ArrayList<GategoryListInfo>> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        // The id is forwarded under the key "categoryId"; LargerGateGroyParser yields the list for
        // rc.
        params.put("categoryId", parentId);
        sendPost(Constant.URLs.URL_GATEGORY, params, LargerGateGroyParser.class, rc);
    }

    //(添加品类)联想获取分类
    public static void getCategoryList(String name, ResponseCallback<ArrayList<GategoryListInfo2>> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        // Sends the typed text as "name"; CateGroyParser returns the matching GategoryListInfo2
        // list.
        params.put("name", name);
        sendPost(Constant.URLs.URL_LISTVATEGORYBYNAME, params, CateGroyParser.class, rc);
    }

    public static void realnameApply(String positiveImagePath, String backImagePath, String encryValue, ResponseCallback<Boolean> rc){

        // Sends the two ID-card image paths as strings, not files, together with encryValue and
        // the fixed platform value; the encryption value is logged before sending.
        Log.i(TAG, "enctryKey ==== " + encryValue);
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("positiveImagePath", positiveImagePath);//身份证正面
        params.put("backImagePath", backImagePath);//身份证反面
        params.put("encryValue", encryValue);
        params.put("platform", "2");

        sendPost(Constant.URLs.URL_USER_REALNAME, params, BoolParser.class, rc);
    }

    public static void BusinessLicenApply(String imagePath, String encryptionKey, ResponseCallback<Boolean> rc){

        // The encryptionKey argument travels under the key "encryValue", the same key the other
        // methods use for their encryption values.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("imagePath", imagePath);
        params.put("encryValue", encryptionKey);
        sendPost(Constant.URLs.URL_USER_BUSINESSLICENSE, params, BoolParser.class, rc);

    }

    //商品详情
    public static void productDetails(String productId, String uuid, ResponseCallback<ProductDetailsInfo> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("productId", productId);
        params.put("uuid", uuid);
        // Adds the session token explicitly from User.getUser(), so a null current user throws
        // here; collection and collectionList do the same.
        params.put("token", User.getUser().getToken());
        sendPost(Constant.URLs.URL_PRODECUT_DETAILS, params, ProductDetailsParser.class, rc);
    }

    //收藏
    public static void collection(int flag, String productId, ResponseCallback<Boolean> rc){
                JDRequestParams params = JDRequestParams.generateParams();
        // flag is sent as the "type" field with no local check of its value.
        params.put("itemId", productId);
        params.put("type", "" + flag);
        params.put("token", User.getUser().getToken());
        sendPost(Constant.URLs.URL_COLLECTION, params, BoolParser.class, rc);
    }

    //收藏列表

    /**
     * @param pageSize
     * @param pageno
     * @param rc
     */
    public static void collectionList(final int pageSize, final int pageno, final ResponseCallback<ComItemCode> rc) {

        JDRequestParams params = JDRequestParams.generateParams();
        // First int is "page", second is "rows", as in the other list calls.
        params.put("page", "" + pageSize);
        params.put("rows", "" + pageno);
        params.put("token", User.getUser().getToken());

        sendPost(Constant.URLs.URL_COLLECTIONLIST, params, CommListParser.class, rc);

    }

    //  下单
    public static void goPlaceOrder(String productId, String addressId, String paymentType,
                                    String messageContent, String purchaseNumber,
                                    int controlPriceStatus, String supplyId, String supplyCount, ResponseCallback<String> rc) {
        // Logs the fields that drive the branch below before building the form.
        Log.i(TAG, "supplyId == " + supplyId);
        Log.i(TAG, "offerType == " + controlPriceStatus);
        Log.i(TAG, "price == " + supplyCount);
        Log.i(TAG, "paymentType == " + paymentType);
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("productId", productId);
        params.put("addressId", addressId);
        params.put("buyerMsg", messageContent);
        params.put("batchNum", purchaseNumber);
        params.put("platform", "2");

        // 1 is the bargained order, which adds price and supplyId and uses its own endpoint. 0 is
        // the normal order. Any other value sends nothing and never calls rc. The reply comes back
        // as a String.
        if (controlPriceStatus == 1) {
            params.put("price", supplyCount);
            params.put("supplyId", supplyId);
            sendPost(Constant.URLs.URL_DEMOAN_PLACEORDER, params, StringParser.class, rc);//议价-下单
        } else if (controlPriceStatus == 0) {
            sendPost(Constant.URLs.URL_PLACEORDER, params, StringParser.class, rc);
        }
    }

    //订单详情或者订单查看


    /**
     * @param orderId
     * @param rc
     */
    public static void billDetails(String orderId, final ResponseCallback<OrderDetailCode> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        // Buyer-side order detail; seller_billDetails posts the same field to the seller endpoint
        // and parses it with the same OrderDetailParser.
        params.put("orderId", orderId);
        sendPost(Constant.URLs.URL_BILLDETAILS, params, OrderDetailParser.class, rc);
    }

    public static void seller_billDetails(String orderId, final ResponseCallback<OrderDetailCode> rc) {
        // Same request and parser as billDetails, sent to the seller endpoint.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("orderId", orderId);
        sendPost(Constant.URLs.URL_SELLER_DETAILS, params, OrderDetailParser.class, rc);
    }

    //订单列表

    /**
     * @param pageIndex
     * @param pageSize
     * @param order_status 订单状态
     * @param rc
     */
    public static void billList(final int pageIndex, final int pageSize, final String order_status, final ResponseCallback<BillCode> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        // page and rows come from the ints; status is passed as a string exactly as given.
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        params.put("status", order_status);
        sendPost(Constant.URLs.URL_BILLLIST, params, OrderListParser.class, rc);
    }

    //订单列表

    /**
     * @param pageIndex
     * @param pageSize
     * @param order_status 订单状态
     * @param rc
     */
    public static void buyBillList(final int pageIndex, final int pageSize, final String order_status, final ResponseCallback<BillCode> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        // Same fields as billList, but posted to the seller order-list endpoint.
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        params.put("status", order_status);
        sendPost(Constant.URLs.URL_SELLER_BILLLIST, params, OrderListParser.class, rc);
    }

    //订单取消

    /**
     * @param type 0 买家订单取消 其他 卖家订单取消
     * @param rc
     */
    public static void billCancel(int type, String orderId, String reson, String other_reason, final ResponseCallback<Boolean> rc) {
        Log.i(TAG, "type === " + type);
        Log.i(TAG, "reson === " + reson);
        Log.i(TAG, "other_reason === " + other_reason);
        // The reason and the free-text reason are sent under "reason" and "otherReason" on both
        // branches.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("orderId", orderId);
        params.put("reason", reson);
        params.put("otherReason", other_reason);
        // 0 selects the buyer endpoint, and every other value, not just 1, selects the seller
        // endpoint.
        if (type == 0) {
            sendPost(Constant.URLs.URL_BUYER_CANCEL, params, BoolParser.class, rc);
        } else {
            sendPost(Constant.URLs.URL_SELLER_CANCEL, params, BoolParser.class, rc);
        }
    }

    //订单删除
    public static void billDelete(int type, String orderId, final ResponseCallback<Boolean> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("orderId", orderId);

        // Same split as billCancel: 0 goes to the buyer endpoint, and anything else goes to the
        // seller endpoint.
        if (type == 0) {
            sendPost(Constant.URLs.URL_BUYER_DELETE, params, BoolParser.class, rc);
        } else {
            sendPost(Constant.URLs.URL_SELLER_DELETE, params, BoolParser.class, rc);
        }
    }

    //投诉

    /**
     *
     * @param uid 投诉对象ID
     * @param orderid 订单ID
     * @param reason 投诉原因
     * @param remarks 备注
     * @param rc
     */
    public static void complaint(String uid,String orderid,String reason,String remarks, final ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // The uid argument travels under the key "itemId".
        params.put("itemId",uid);
        params.put("orderId",orderid);
        params.put("reason",reason);
        params.put("remarks",remarks);

        sendPost(Constant.URLs.URL_COMPLAINT, params, BoolParser.class, rc);
    }


    //确认订单

    /**
     * @param orderId
     * @param goodsprice
     * @param sundryprice
     * @param deliverprice
     * @param imgs
     * @param rc
     */
    public static void confirmOrder(String orderId, String goodsprice, String sundryprice,
                                    String deliverprice, String imgs, double serviceCharge, final ResponseCallback<Boolean> rc) {

        // An empty fee becomes "0" so the form never carries an empty incidentalPrice. A null fee
        // throws here, because isEmpty() is called on it.
        if (sundryprice.isEmpty()){
            sundryprice = "0";
        }else {
            sundryprice = sundryprice.toString();
        }
        Log.i(TAG,"杂费 ====== " + sundryprice);
        Log.i(TAG,"抽成 ====== " + serviceCharge);
        Double.parseDouble(sundryprice);

        JDRequestParams params = JDRequestParams.generateParams();
        // goodsprice is sent as "price" and deliverprice as "detailed"; imgs is one string,
        // formatted by the caller.
        params.put("orderId", orderId);
        params.put("price", goodsprice);
        params.put("incidentalPrice", sundryprice);
        params.put("detailed", deliverprice);
        params.put("imgs", imgs);

        sendPost(Constant.URLs.URL_SELLER_CONFIRM, params, BoolParser.class, rc);

    }


    public static void order_pay(String ordeid, int pay_type, int platform, final ResponseCallback<PaySuccessCode> rc) {
        // Unlike most calls, the platform value here comes from the caller instead of a literal;
        // both ints are sent as decimal text.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("orderId", ordeid);
        params.put("payType", "" + pay_type);
        params.put("platform", "" + platform);
        sendPost(Constant.URLs.URL_ORDER_PAY, params, PaySuccessParser.class, rc);
    }


    //确认送货


    /**
     * @param ordeId        记录ID
     * @param type          送货类型
     * @param drivername    司机姓名
     * @param driverphone   司机手机号码
     * @param platenumber   车牌号
     * @param goodsnature   货物外形
     * @param expressName   物流公司
     * @param expressNumber 物流单号
     * @param imglist       图片路径
     * @param rc
     */
    public static void confirmDeliverGoods(String ordeId, String type, String drivername, String driverphone,
                                           String platenumber, String goodsnature, String expressName,
                                           String expressNumber, String imglist, final ResponseCallback<Boolean> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        // Every field is logged before it is put. The goods-shape argument travels under the
        // literal key "ppearance".
        Log.i(TAG,"orderId == " + ordeId);
        Log.i(TAG,"type == " + type);
        Log.i(TAG,"name == " + drivername);
        Log.i(TAG,"phone == " + driverphone);
        Log.i(TAG,"licensePlateNumber == " + platenumber);
        Log.i(TAG,"ppearance == " + goodsnature);
        Log.i(TAG, "expressName == " + expressName);
        Log.i(TAG,"expressNum == " + expressNumber);
        Log.i(TAG,"imgs == " + imglist);
        params.put("orderId", ordeId);
        params.put("type", type);
        params.put("name", drivername);
        params.put("phone", driverphone);
        params.put("licensePlateNumber", platenumber);
        params.put("ppearance", goodsnature);
        params.put("expressName",expressName);
        params.put("expressNum",expressNumber);
        params.put("imgs",imglist);
        sendPost(Constant.URLs.URL_CONFIRMDELIVERGOODS, params, BoolParser.class, rc);
    }


    //确认收货
    public static void confirmGoods(String oid, int paytype, final ResponseCallback<Boolean> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("orderId", oid);
        params.put("platform", "2");
        Log.i(TAG,"payment_type == " + paytype);
        // 0 confirms receipt of an online-paid order and 1 an offline-paid one; any other paytype
        // sends nothing, and rc is not called.
        if (paytype == 0){
            //在线确认收货
            sendPost(Constant.URLs.URL_COLLECTGOODS_ONLINE, params, BoolParser.class, rc);
        }else if (paytype == 1){
            //线下确认收货
            sendPost(Constant.URLs.URL_COLLECTGOODS_OFFLINE, params, BoolParser.class, rc);
        }

    }
    //退款

    /**
     * @param oid           记录ID
     * @param refundAmount  退款金额
     * @param refundsReasons 退款原因
     * @param refundsText   退款文字描述
     * @param imgs          文件列表
     * @param rc
     */
    public static void refund(String oid, String refundAmount, String refundsReasons, String refundsText, String imgs, final ResponseCallback<RefundCode> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        // refundsText goes under "otherReasons", and imgs is a single caller-formatted string;
        // RefundParser parses the reply into a RefundCode.
        Log.i(TAG,"refundAmount == " + refundAmount);
        params.put("orderId", oid);
        params.put("refundAmount", refundAmount);
        params.put("refundsReasons", refundsReasons);
        params.put("otherReasons", refundsText);
        params.put("imgs", imgs);
        sendPost(Constant.URLs.URL_REFUND, params, RefundParser.class, rc);
    }

    //退款详情

    /**
     * @param rc
     */
    public static void refundDetails(String oid, final ResponseCallback<RefundCode> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        // Seller-side refund detail; buyerRefundDetails sends the same field to the buyer
        // endpoint.
        params.put("orderId", oid);
        sendPost(Constant.URLs.URL_REFUNDDETAILS, params, RefundParser.class, rc);
    }

    //退款详情
    public static void buyerRefundDetails(String oid, final ResponseCallback<RefundCode> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        // Same request and parser as refundDetails, aimed at the buyer endpoint.
        params.put("orderId", oid);
        sendPost(Constant.URLs.URL_BUYERREFUNDDETAILS, params, RefundParser.class, rc);
    }


    //退款处理


    /**
     * @param recordID
     * @param dispose_cs   是否同意退款
     * @param dispose_type 处理方式 0 在线支付 1 线下支付
     * @param rc
     */
    public static void disposeRefund(String recordID, boolean dispose_cs, int dispose_type, final ResponseCallback<Boolean> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("orderId", recordID);
        params.put("platform", "2");
        Log.i(TAG,"orderID=== "+recordID);
        Log.i(TAG,"agree=== "+dispose_cs);
        Log.i(TAG,"paymentType=== "+dispose_type);
        // When agreeing, the payment type picks the online (0) or offline (1) endpoint, and any
        // other type sends nothing. When declining, the type is ignored and the disagree endpoint
        // is always used.
        if (dispose_cs) {
            if (dispose_type == 0) {
                //在线付款
                sendPost(Constant.URLs.URL_APPROVAL_ONLINE, params, BoolParser.class, rc);
            } else if (dispose_type == 1) {
                //线下付款
                sendPost(Constant.URLs.URL_APPROVAL_OFFLINE, params, BoolParser.class, rc);
            }
        } else {
            //不同意
            sendPost(Constant.URLs.URL_DISAGREE, params, BoolParser.class, rc);
        }


    }


    //商品评论

    /**
     * @param recordID   订单ID
     * @param productId  商品ID
     * @param contents   评论内容
     * @param star       星级
     * @param prductName 图片
     * @param rc
     */
    public static void rating(String recordID, String productId, String contents, String star,
                              String store, String service, String anonymous, String prductName,String productNo, final ResponseCallback<RefundCode> rc) {
        // Logs under its own literal tag. Argument names differ from the keys: store is sent as
        // "status", service as "type", and prductName as "image".
        Log.i("JDDAtaModel","评论内容 === " + contents);
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("orderId", recordID);
        params.put("commodityid", productId);
        params.put("commentContent", contents);
        params.put("star", star);
        params.put("status", store);
        params.put("type", service);
        params.put("anonymous", anonymous);
        params.put("image", prductName);
        params.put("productNo",productNo);

        sendPost(Constant.URLs.URL_COMMENT, params, RefundParser.class, rc);
    }


    //获取聊天用户列表

    /**
     * @param pageIndex
     * @param pageSize
     * @param rc
     */
    public static void chatUsers(int pageIndex, int pageSize, final ResponseCallback<ChatUserCode> rc) {
        Log.i(TAG, "-PAGE------- " + pageIndex);
        Log.i(TAG, "-ROWS------- " + pageSize);
        // Logs the page and rows values, then sends them; ChatListParser builds the ChatUserCode.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        sendPost(Constant.URLs.URL_GETCHATUSERS, params, ChatListParser.class, rc);
    }
    //朋友圈-最新
    /**
     * @param pageIndex 页码
     * @param pageSize
     * @param lng
     * @param lat
     * @param userIdentityTypeId 身份类型ID，0时不传
     * @param userPositionTypeId 职业类型ID，0时不传
     * @param positionAddress    地址，为空时不传
     * @param rc
     */
    public static void friendCircleNew(int pageIndex, int pageSize, String lng, String lat, long userIdentityTypeId, long userPositionTypeId, String positionAddress,final ResponseCallback<FriendCircleCode> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        // lng and lat are already strings and are sent unformatted, unlike the double-based
        // searches.
        params.put("lon", lng);
        params.put("lat", lat);
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        // 0 means "no filter" for both type ids, and an empty address is left out as well; only
        // set filters reach the form.
        if (userIdentityTypeId != 0){
            params.put("userIdentityTypeId",""+userIdentityTypeId);
        }
        if (userPositionTypeId != 0){
            params.put("userPositionTypeId",""+userPositionTypeId);
        }
        if (!StringUtil.isEmpty(positionAddress)){
            params.put("positionAddress",positionAddress);
        }
       sendPost(Constant.URLs.URL_FRIENDCIRCLE_NEW,params,FriendCircleListParser.class,rc);

    }
    //用户截屏广告列表
    public static void getUserScreenList(int pageIndex, int pageSize, final ResponseCallback<ScreenAdListCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // page and rows only; ScreenAdListParser parses the reply.
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);

        sendPost(Constant.URLs.URL_USERSCREENLIST,params,ScreenAdListParser.class,rc);

    }
    //添加截屏广告
    public static void addScreenAd(String planName,String adImg,int jumpType,String jumpId,String startTime,String endTime,ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("planName", planName);
        params.put("adImg", adImg);
        // jumpType is turned into decimal text. startTime and endTime are already strings, so
        // adding "" only turns null into "null".
        params.put("jumpType", "" + jumpType);
        params.put("jumpId", jumpId);
        params.put("startTime",""+startTime);
        params.put("endTime",""+endTime);
        sendPost(Constant.URLs.URL_ADDSCREENAD,params,BoolParser.class,rc);

    }
    //发送报价信息
    public static void sendMrjsMsg(String ids, String detail,ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // ids is sent as one string under "businessItemId"; any joining of several ids is done by
        // the caller.
        params.put("businessItemId", ids);
        params.put("quotationContent", detail);

        sendPost(Constant.URLs.URL_ADDMRSJ,params,BoolParser.class,rc);

    }

    //获取截屏页面的历史记录
    public static void getAdHistoryList(int pageIndex, int pageSize, final ResponseCallback<ScreenAdHistoryListCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // page and rows only; the reply is parsed into a ScreenAdHistoryListCode.
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);

        sendPost(Constant.URLs.URL_AD_HISOTRY,params,ScreenAdHistoryListParser.class,rc);

    }

    //获取显示的广告
    public static void getShowAd( final ResponseCallback<CountDownCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // No extra fields; CountDownParser parses the reply.
        sendPost(Constant.URLs.URL_GETSHOWAD, params, CountDownParser.class, rc);

    }


    //获取消息条数
    public static void getMsgNum(final ResponseCallback<MsgNumCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // No extra fields; MsgNumParser parses the reply into a MsgNumCode.
        sendPost(Constant.URLs.URL_MSG_NUM, params,MsgNumParser.class, rc);

    }

    //获取消息列表

    public static void getMsgList(final ResponseCallback<FriendMsgListCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // No paging fields are sent for this list.
        sendPost(Constant.URLs.URL_MSG_LIST, params,FriendMsgListParser.class, rc);
    }

    //清空消息列表
    public static void clearMsg(String commentIds, String likeIds, ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // Both id strings are forwarded as given, in whatever format the caller built them.
        params.put("commentIds",commentIds);
        params.put("likeIds",likeIds);
        sendPost(Constant.URLs.URL_CLEAR_MSG,params,BoolParser.class,rc);
    }
    //朋友圈-关注

    /**
     * @param pageIndex
     * @param pageSize
     * @param rc
     */
    public static void friendCircleFocurs(int pageIndex, int pageSize,final ResponseCallback<FriendCircleCode> rc){
        // Logs paging under its own literal tag.
        Log.i("friendCircleFocurs", "-PAGE------- " + pageIndex);
        Log.i("friendCircleFocurs", "-ROWS------- " + pageSize);
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        sendPost(Constant.URLs.URL_FRIENDCIRCLE_FOLLOW,params,FriendCircleListParser.class,rc);
    }
    //朋友圈-用户发布列表

    /**
     * @param pageIndex
     * @param pageSize
     * @param focurUserId
     * @param rc
     */
    public static void friendCircleUserList(int pageIndex, int pageSize,String focurUserId,final ResponseCallback<FriendCircleCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        // The user id is sent as "messageUserId", the same key myFocursPersonList uses.
        params.put("messageUserId",focurUserId);
        sendPost(Constant.URLs.URL_FRIENDCIRCLE_USERLIST,params,FriendCircleListParser.class,rc);
    }

    //获取我关注的用户

    /**
     * @param pageIndex
     * @param pageSize
     * @param focurUserId 用户ID
     * @param rc
     */
    public static void myFocursPersonList(int pageIndex, int pageSize,String focurUserId,final ResponseCallback<MyFocursPersonCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // Shares the "messageUserId" key with friendCircleUserList but uses a different endpoint
        // and parser.
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        params.put("messageUserId",focurUserId);
        sendPost(Constant.URLs.URL_MYFOCURSPERSON,params,MyFocursPersonParser.class,rc);
    }

    //获取附近的人
    public static void  nearbyPersonList(int pageIndex, int pageSize,String lon,String lat,final ResponseCallback<NearByPersonCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        // Coordinates are strings and go out unformatted.
        params.put("lon",lon);
        params.put("lat",lat);
        sendPost(Constant.URLs.URL_NEARBYLIST,params,NearByPersonParser.class,rc);
    }
    //优惠劵列表
    public static void yhjList(int pageIndex, int pageSize,final ResponseCallback<YhjCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // page and rows only; YhjParser parses the reply.
        params.put("page",""+pageIndex);
        params.put("rows",""+pageSize);
        sendPost(Constant.URLs.URL_YHJLIST,params,YhjParser.class,rc);
    }

    public static void noUsedYhjList(int pageIndex,int pageSize,int mentionType,final ResponseCallback<YhjCode> rc){

        // mentionType is sent as "type" in decimal text.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page",""+pageIndex);
        params.put("rows",""+pageSize);
        params.put("type",""+mentionType);
        sendPost(Constant.URLs.URL_YHJLIST_NOUSED,params,YhjParser.class,rc);

    }
    //获取优惠劵列表
    public static void userCouponList(int pageIndex, int pageSize, int states, ResponseCallback<YhjCode> rc) {

        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page",""+pageIndex);
        params.put("rows",""+pageSize);
        // Maps 1 to NOT_USE, 2 to USE and 3 to EXPIRED; any other states value leaves couponType
        // out, and only paging is sent.
        if (states == 1){
            params.put("couponType","NOT_USE");
        }else if (states == 2){
            params.put("couponType","USE");
        }else if (states == 3){
            params.put("couponType","EXPIRED");
        }
        sendPost(Constant.URLs.URL_USER_COUPON_LIST,params,YhjParser.class,rc);
    }

    public static void mrsjPersonList(int pageIndex, int pageSize,String ids,final ResponseCallback<MrsjPersonCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        // Empty ids leave the filter out. When present, adding "" leaves the string unchanged.
        if (!StringUtil.isEmpty(ids)){
            params.put("businessItemId","" + ids);
        }
        sendPost(Constant.URLs.URL_MRSJ,params,MrsjPersonParser.class,rc);

    }

    //查询用户

    /**
     * @param querystring   搜索关键字
     * @param rc
     */
    public static void searchUserList(int pageIndex, int pageSize, String querystring, final ResponseCallback<SearchPersonCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        // The keyword is sent as "queryString" with no emptiness check.
        params.put("queryString",querystring);
        sendPost(Constant.URLs.URL_SEARCHUSER,params,SearchPersonParser.class,rc);
    }

    //意向采购列表
    public static void IntentBuyList(int pageIndex, int pageSize,final ResponseCallback<IntentBuyCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // page and rows only; IntentBuyParser parses the reply.
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        sendPost(Constant.URLs.URL_INTENTBUY,params,IntentBuyParser.class,rc);
    }

    //获取一级评论列表

    /**
     * @param pageIndex
     * @param pageSize
     * @param friendCircleId 发帖ID
     * @param rc
     */
    public static void friendCircleComment(int pageIndex, int pageSize, Long friendCircleId,final ResponseCallback<FirstCommentCode> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        // friendCircleId is a boxed Long, so a null becomes the text "null" here instead of
        // throwing.
        params.put("friendCircleMessageId",""+friendCircleId);
        sendPost(Constant.URLs.URL_FRIENDCIRCLE_FIRST_COMMENT,params,FirstCommentListParser.class,rc);
    }

    //获取二级评论列表

    /**
     * @param pageIndex
     * @param pageSize
     * @param firstCommentId
     * @param rc
     */
    public static void SecondCircleComment(int pageIndex, int pageSize, Long firstCommentId, final ResponseCallback<SecondCommentCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        // Same boxed-Long handling as the first-level list: null is sent as "null".
        params.put("friendCircleMessageCommentId",""+firstCommentId);
        sendPost(Constant.URLs.URL_FRIENDCIRCLE_SECOND_COMMENT,params,SecondCommentListParser.class,rc);
    }

    //获取点赞列表
    public static void friendCirclePraise(int pageIndex, int pageSize, Long friendCircleMessageId, final ResponseCallback<PraiseContentCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        // Another boxed Long, so null is sent as the text "null".
        params.put("friendCircleMessageId",""+friendCircleMessageId);
        sendPost(Constant.URLs.URL_FRIENDCIRCLE_PRAISE,params,PraiseContentListParser.class,rc);
    }
    //关注/取消关注
    public static void focursAndUnFocurs( long toUid,  ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // A single endpoint for both follow and unfollow; the form carries only the target id and
        // no direction flag.
        params.put("toUid",""+toUid);
        sendPost(Constant.URLs.URL_FOCURS_UNFOCURS,params,BoolParser.class,rc);
    }
    //置顶
    public static void addTop(long friendCircleMessageId, ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // Sends the post id as decimal text.
        params.put("friendCircleMessageId",""+friendCircleMessageId);
        sendPost(Constant.URLs.URL_ADD_TOP,params,BoolParser.class,rc);
    }
    public static void getReddot(ResponseCallback<Boolean> rc){
        // Uses BoolDataParser where claerReddot uses BoolParser, so the Boolean comes through a
        // different parser class.
        JDRequestParams params = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_GET_REDDOT,params,BoolDataParser.class,rc);

    }
    //清除小红点
    public static void claerReddot(ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // No extra fields; BoolParser parses the reply.
        sendPost(Constant.URLs.URL_CLEAN_REDDOT,params,BoolParser.class,rc);
    }

    //删除消息
    public static void deleteFriendMsg(long id,final ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // Sends the id as decimal text.
        params.put("id",""+id);
        sendPost(Constant.URLs.URL_FRIENDMSG_DELETE,params,BoolParser.class,rc);
    }

    //添加一级评论
    public static void addFirstComment(long friendCircleMessageId, String contents, final ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // The comment text goes under "content", next to the post id.
        params.put("friendCircleMessageId",""+friendCircleMessageId);
        params.put("content",contents);
        sendPost(Constant.URLs.URL_ADDFIRSTCOMMENT,params,BoolParser.class,rc);
    }

    //添加二级评论
    public static void addSecondComment(long friendCircleMessageCommentId, String contents, final ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
           // Same "content" key as addFirstComment, but keyed to a first-level comment id.
           params.put("friendCircleMessageCommentId",""+friendCircleMessageCommentId);
           params.put("content",contents);
        sendPost(Constant.URLs.URL_ADDSECONDCOMMENT,params,BoolParser.class,rc);
       }

    //点赞/取消点赞
    public static void praiseAndUnPraise(long friendCircleMessageId, final ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // As with following, one endpoint toggles the like, and no direction flag is sent.
        params.put("friendCircleMessageId",""+friendCircleMessageId);
        sendPost(Constant.URLs.URL_PRAISE_UNPRAISE,params,BoolParser.class,rc);
    }
    //删除截屏广告
    public static void delScreenAd(long adId, ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // The ad id travels under the plain key "id".
        params.put("id",""+adId);
        sendPost(Constant.URLs.URL_DEL_SCREENAD,params,BoolParser.class,rc);
    }

    //朋友圈详情
    public static void friendMsgDetail(long id,ResponseCallback<FriendCircleContentCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // Sends the id; FriendCircleContentParser builds the detail.
        params.put("id",""+id);
        sendPost(Constant.URLs.URL_FRIENDMSG_DETAIL,params,FriendCircleContentParser.class,rc);
    }
    public static void friendUserDetail(String detailUserId,ResponseCallback<FriendUserDetail> rc){
        // detailUserId is forwarded unchanged.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("detailUserId",detailUserId);
        sendPost(Constant.URLs.URL_FRIENDUSER_DETAIL,params,FriendUserDetailParser.class,rc);
    }

    //更新个人信息

    /**
     * @param nickName 名称
     * @param selectAuthenticationId 认证ID
     * @param userDescription 描述
     * @param selectPositionId  职业ID
     * @param address 经营地址
     * @param shopName 店名
     * @param weiXinNum 微信号
     * @param rc
     */
    public static void udpateUserInfo(String nickName,
                                      String selectAuthenticationId,
                                      String userDescription,
                                      String selectPositionId,
                                      String address,
                                      String shopName,
                                      String weiXinNum,
                                      ResponseCallback<FriendUserDetail> rc ){
        JDRequestParams params = JDRequestParams.generateParams();
        // Each field is added only when StringUtil.isEmpty is false, so empty values leave the
        // stored values untouched instead of clearing them. The reply is parsed into an updated
        // FriendUserDetail.
        if (!StringUtil.isEmpty(nickName)){
            params.put("nickname",nickName);
        }
        if (!StringUtil.isEmpty(selectAuthenticationId)){
            params.put("userIdentityTypeId",selectAuthenticationId);
        }

        if (!StringUtil.isEmpty(userDescription)){
            params.put("strengthIntroduction",userDescription);
        }
        if (!StringUtil.isEmpty(selectPositionId)){
            params.put("userPositionTypeId",selectPositionId);
        }
        if (!StringUtil.isEmpty(address)){
            params.put("address",address);
        }
        if (!StringUtil.isEmpty(shopName)){
            params.put("shopName",shopName);
        }
        if (!StringUtil.isEmpty(weiXinNum)){
            params.put("weixinCode",weiXinNum);
        }

        sendPost(Constant.URLs.URL_UPDATE_USERINFO,params,FriendUserDetailParser.class,rc);
    }
    //认证列表
    public static void listIdentify(final ResponseCallback<IdentifyCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // No extra fields; IdentifyParser parses the reply.
        sendPost(Constant.URLs.URL_LISTIDENTIFY,params,IdentifyParser.class,rc);
    }
    //职业
    public static void listPosition(final ResponseCallback<PositionCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // No extra fields; PositionParser parses the reply.
        sendPost(Constant.URLs.URL_POSITION,params,PositionParser.class,rc);
    }

    //商家信息
    public static void getByUserInfo(String businessId,final ResponseCallback<BusinessInfo> rc){

        JDRequestParams params = JDRequestParams.generateParams();
        // The business id travels under the key "userId".
        params.put("userId",businessId);
        sendPost(Constant.URLs.URL_BYUSERINFO,params,ByUserParser.class,rc);
    }
    //获取发送消息记录

    /**
     * @param receiveUserId
     * @param pageIndex
     * @param pageSize
     * @param oaId
     * @param rc
     */
    public static void getChatRecords(String receiveUserId,int pageIndex,int pageSize,String oaId, final ResponseCallback<MessgeCode> rc){
        // Logs the device id that drives the blacklist fields below.
        Log.i(TAG,"oaid ==== " + oaId);
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("receiveuserId", receiveUserId);
        params.put("page", pageIndex+"");
        params.put("rows", pageSize+"");
        // A null and an empty oaId both send the SIMULATOR type with the fixed number "2". Any
        // other value is sent as the IMEI type with oaId itself, so "" and null behave the same.
        if (oaId == null){
            //模拟器
            params.put("blacklistType","SIMULATOR");
            params.put("blacklistNo","2");
        }else if (oaId.isEmpty()){
            //模拟器
            params.put("blacklistType","SIMULATOR");
            params.put("blacklistNo","2");
        }else {
            params.put("blacklistType","IMEI");
            params.put("blacklistNo",oaId);
        }
        sendPost(Constant.URLs.URL_CHATRECORD, params, MessageParser.class, rc);
    }

    //修改消息阅读状态
    public static void updateChatRecordIsread(String chatRecordID, final ResponseCallback<Boolean> rc){

        // The record id goes under "id".
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("id",chatRecordID);
        sendPost(Constant.URLs.URL_RECORDISREAD, params, BoolParser.class, rc);

    }

    //首页推荐
    /**
     * @param page
     * @param rows
     * @param lng
     * @param lat
     * @param type 0 按距离 1 按时效 2 智能推荐
     * @param rc
     */
    public static void recommendProduct(final int page, final  int rows, double lng, double lat, int type,ResponseCallback<SearchItemCode> rc){
        Log.i(TAG, " ===== 首页推荐 ==== " + page);
        JDRequestParams params = JDRequestParams.generateParams();
        // userId comes from the current User, so a null user throws before paging is set.
        params.put("userId", User.getUser().getUserId());
        params.put("page",""+page);
        params.put("rows", "" + rows);
        //经度纬度
        if (lng != 0) {
            params.put("lng", String.format("%.6f", lng));
            params.put("lat", String.format("%.6f", lat));
        }
        // 0 and 1 both switch intelligence off and sort by distance or by update time. 2 switches
        // intelligence on and sends no sortName. Any other type sends neither key.
        switch (type) {
            case 0:
                //按距离
                params.put("intelligence", "0");
                params.put("sortName", "item_distance");
                break;
            case 1:
                //按时效
                params.put("intelligence", "0");
                params.put("sortName", "item_updated");
                break;
            case 2:
                //智能推荐
                params.put("intelligence", "1");
                break;
            default:
                break;
        }

        sendPost(Constant.URLs.URL_COMMRECOMM, params, SearchListParser.class, rc);
    }

    //广告接口
    public static void advertisement(String categoryId, final ResponseCallback<List<ADItemCode>> rc){

        JDRequestParams params = JDRequestParams.generateParams();
        // Sends categoryId; AdListParser produces the List<ADItemCode>.
        params.put("categoryId",categoryId);
        sendPost(Constant.URLs.URL_ADVERTISEMENT, params, AdListParser.class, rc);

    }

    //评论列表

    /**
     * @param page
     * @param rows
     * @param productId 产品ID
     * @param type 评论类型
     * @param rc
     */
    public static void evaluateList(int page, int rows, String productId,int type, ResponseCallback<EvaluateCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // type is sent as decimal text next to the product id.
        params.put("page", "" + page);
        params.put("rows", "" + rows);
        params.put("productId",productId);
        params.put("type",""+type);
        sendPost(Constant.URLs.URL_EVALUATE, params, EvaluateParser.class, rc);

    }
    //首页推荐二级三级品类
    public static void getRecommendByCatId(String category, ResponseCallback<ArrayList<GategoryCommInfo>> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        Log.i(TAG,"parentId == " + category);
        // The category argument is sent as "parentId".
        params.put("parentId", category);
        sendPost(Constant.URLs.URL_RECOMMBYPARENTID, params, LargerCommParser.class, rc);
    }

    //用户-账户流水-账户可用余额
    public static void getUserBill(int page,int rows,ResponseCallback<UserBillCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // page and rows only; UserBillParser parses the reply.
        params.put("page", "" + page);
        params.put("rows", "" + rows);
        sendPost(Constant.URLs.URL_USEERBILL, params, UserBillParser.class, rc);
    }
    //用户-月度收入
    public static void getUserCome(ResponseCallback<UserMonthBillCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // The reply class for this call is UserMonthBill, passed as the parser.
        sendPost(Constant.URLs.URL_USEERICOME, params, UserMonthBill.class, rc);
    }
    //提现
    public static void payAccountList(ResponseCallback<ArrayList<PayAmountInfo>> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // No extra fields; PayAmountParser returns the account list.
        sendPost(Constant.URLs.URL_PAYACCOUNTLIST, params, PayAmountParser.class, rc);
    }

    //提现 账号管理
    public static void getSubUsers(ResponseCallback<ArrayList<AccountMaInfo>> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // Logs the endpoint before posting.
        Log.i(TAG,"url ======== " + Constant.URLs.URL_SUBUSERLIST);
        sendPost(Constant.URLs.URL_SUBUSERLIST, params, AmountMaParser.class, rc);
    }

    //更新收款账号信息
    public static void updatePayAccount(String payeeName, String accountid, String userId,
                                        String account, String actype, String type,int flag,  ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        Log.i(TAG,"id == " + accountid);
        Log.i(TAG,"accountType == "+actype);
        // The same seven fields are built for both add and update; only the URL differs.
        params.put("id",accountid);
        params.put("userId",userId);
        params.put("payAccount",account);
        params.put("accountType",actype);
        params.put("type",type);
        params.put("payeeName",payeeName);
        // 0 updates an existing account (selected by id) and 1 adds one; any other flag sends
        // nothing, and rc is not called.
        if (flag == 0){
            //更新收款账号
            sendPost(Constant.URLs.URL_PAYACCOUNTUPDATE, params, BoolParser.class, rc);
        }else if (flag == 1){
            //添加收款账号
            sendPost(Constant.URLs.URL_PAYACCOUNTADD, params, BoolParser.class, rc);
        }

    }

    /**
     * 发布需求
     *
     * @param releaseInfo 需求信息
     */
    public static void releaseCommdodity(ReleaseInfo releaseInfo,ResponseCallback<Boolean> rc){
        Log.i(TAG,"发布需求经度 ==" + releaseInfo.getLon());
        Log.i(TAG,"发布需求纬度 ==" + releaseInfo.getLat());
        JDRequestParams params = JDRequestParams.generateParams();
        // num is turned into text by concatenating "", and the price bounds and image are
        // forwarded as given.
        params.put("buyerId",releaseInfo.getBuyerId());
        params.put("cid",releaseInfo.getCid());
        params.put("num",""+releaseInfo.getNum());
        params.put("businessAddress",releaseInfo.getBusinessAddress());
        params.put("specifications",releaseInfo.getSpecifications());
        params.put("minPrice",releaseInfo.getMinPrice());
        params.put("maxPrice",releaseInfo.getMaxPrice());
        params.put("image",releaseInfo.getImage());
        params.put("priceUnit",releaseInfo.getPriceUnit());
        params.put("otherDesc",releaseInfo.getOtherDesc());
        // Coordinates are added only when longitude is non-zero, formatted to six decimals like
        // searchProduct; lat alone is never checked.
        if (releaseInfo.getLon()!= 0){
            params.put("lon", String.format("%.6f", releaseInfo.getLon()));
            params.put("lat", String.format("%.6f", releaseInfo.getLat()));
        }
        sendPost(Constant.URLs.URL_RELEASE,params,BoolParser.class,rc);

    }


    //求购列表
    public static void purchase_list(final int pageIndex, final int pageSize, final int status,final ResponseCallback<PurchaseItemCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // status is sent as decimal text with paging.
        params.put("page",""+pageIndex);
        params.put("rows",""+pageSize);
        params.put("status",""+status);
        sendPost(Constant.URLs.URL_PURCHASELIST,params,PurchaseParser.class,rc);
    }
    //查询求购详情
    public static void purchase_detials(String demandId,ResponseCallback<ReleaseInfo> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // Sends demandId; PurchaseDetailsParser builds the ReleaseInfo.
        params.put("demandId",demandId);
        sendPost(Constant.URLs.URL_PURCHASEDETAILS,params,PurchaseDetailsParser.class,rc);
    }

    //完成求购
    public static void purchase_finish(String demandId,ResponseCallback<Boolean> rc){

        JDRequestParams params = JDRequestParams.generateParams();
        // Only demandId is sent.
        params.put("demandId",demandId);
        sendPost(Constant.URLs.URL_FINISHPRICE,params,BoolParser.class,rc);

    }
    //求购-详情报价
    public static void quote_price(String demandId, int status,String price, String image,String detailed,
                                   String priceUnit,ResponseCallback<Boolean> rc){

        Log.i(TAG,"User.getUser().getUserId() = " + User.getUser().getUserId());
        Log.i(TAG,"price = " + price);
        Log.i(TAG,"image = " + image);
        Log.i(TAG,"type = " + status);

        JDRequestParams params = JDRequestParams.generateParams();
        // businessId is taken from the current User. image must not be null, because isEmpty() is
        // called on it; an empty image leaves the key out.
        params.put("businessId",User.getUser().getUserId());
        params.put("demandId",demandId);
        params.put("type",""+status);
        params.put("price",price);
        if (!image.isEmpty()) {
            params.put("image", image);
        }
        params.put("explanation",detailed);
        params.put("priceUnit",priceUnit);
        sendPost(Constant.URLs.URL_QUOTEPRICE,params,BoolParser.class,rc);

    }
    //我的报价列表
    public static void myQuoteList(final int pageIndex, final int pageSize,String flag,
                                   final ResponseCallback<PurchaseItemCode> rc){
        Log.i(TAG,"需求状态 == " + flag);
        // flag is a string and is forwarded exactly as given.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page",""+pageIndex);
        params.put("rows",""+pageSize);
        params.put("flag",flag);
        sendPost(Constant.URLs.URL_MYQUOTELIST,params,PurchaseParser.class,rc);
    }

    //我的报价-详情
    public static void offerDetails(String demandId,ResponseCallback<ReleaseInfo> rc){
        Log.i(TAG,"demand_id = " + demandId);
        JDRequestParams params = JDRequestParams.generateParams();
        // Same parser and key as purchase_detials, aimed at the quote-detail endpoint.
        params.put("demandId",demandId);
        sendPost(Constant.URLs.URL_MYQUOTEDETAIL,params,PurchaseDetailsParser.class,rc);
    }

    //我的采购
    public static void myPurchaseQuoteList(final int pageIndex, final int pageSize,
                                           String demandId,final ResponseCallback<PurchaseListCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // Paged list for one demandId.
        params.put("page",""+pageIndex);
        params.put("rows",""+pageSize);
        params.put("demandId",demandId);
        sendPost(Constant.URLs.URL_PURCHASE_QUOTELIST,params,PurchaseListParser.class,rc);

    }
    //供应商报价详情
    public static void businessQuote(String demandId,String businessId, ResponseCallback<ReleaseInfo> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // Pairs a business and a demand; the reply is parsed into a ReleaseInfo, like the other
        // demand details.
        params.put("businessId",businessId);
        params.put("demandId",demandId);
        sendPost(Constant.URLs.URL_QUOTESELLERDETALS,params,PurchaseDetailsParser.class,rc);

    }

    //线下支付
    public static void offlinePayment(String order_id,String imgs, final ResponseCallback<PaySuccessCode> rc){

        JDRequestParams params = JDRequestParams.generateParams();
        // imgs is one caller-built string; the fixed platform value is added.
        params.put("orderId",order_id);
        params.put("platform","2");
        params.put("imgs",imgs);
        sendPost(Constant.URLs.URL_OFFLINEPAYMENT,params,PaySuccessParser.class,rc);
    }

    //支付开关
    public static void paySwitchPay(ResponseCallback<PaySwitchCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // No extra fields; PaySwitchParser parses the reply.
        sendPost(Constant.URLs.URL_GETSWITCHPAY, params, PaySwitchParser.class, rc);
    }

    //购买VIP朋友圈图片
    public static void payVipImage(ResponseCallback<VipImageCode> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        // The image address is built by joining two constants, so it changes with BASE_URL_IMG.
        params.put("proxyShareImg", Constant.URLs.BASE_URL_IMG + Constant.PROXY_SHARE_IMG);

        sendPost(Constant.URLs.URL_GETVIPIMAGE, params, VipImageParser.class, rc);
    }

    //版本更新
    public static void updateCode( ResponseCallback<VersionCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // versionType is always the literal "1".
        params.put("versionType","1");
        sendPost(Constant.URLs.URL_UPDATAVERSION, params, VersionParser.class, rc);
    }
    //获取支付账号列表
    public static void getPaylist( ResponseCallback<ArrayList<PayListInfo>> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // No extra fields; PayListParser returns the list.
        sendPost(Constant.URLs.URL_PAYLIST,params,PayListParser.class,rc);
    }

    //文章链接
    public static void fetchArticles(Constant.GCArticleType gcArticleType,ResponseCallback<List<WebCode>> rc) {
        JDRequestParams params = JDRequestParams.generateParams();
        // The enum's getVal() is sent as categoryId in decimal text.
        params.put("categoryId",""+gcArticleType.getVal());
        sendPost(Constant.URLs.URL_GETWEBURL,params,WebParser.class,rc);
    }

    //删除聊天记录

    /**
     * @param ids 记录ID
     * @param rc
     */
    public static void deleteChatRecord(String ids, final ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // ids is forwarded as a single string.
        params.put("ids",ids);
        sendPost(Constant.URLs.URL_DELETECHATRECORD,params,BoolParser.class,rc);
    }

    //客服列表
    public static void chatCustomerServerList(ResponseCallback<ArrayList<ChatCustomrsInfo>> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // The reply class for this call is ChatCustomersCode, passed as the parser.
        sendPost(Constant.URLs.URL_CUSTOMERSERVICE,params,ChatCustomersCode.class,rc);
    }
    //是否需要推送消息
    public static void isNeedMsgPush(int flag, ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // flag is sent as "type".
        params.put("type",""+flag);
        sendPost(Constant.URLs.URL_NEEDPUSHCHATMSG,params,BoolParser.class,rc);
    }

    //意见反馈
    public static void Feedback(String suggestion, String feedbackType, String image,String reportedId,
                                String reportedPhone, ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // reportedId and reportedPhone travel as "reportUserid" and "reportPhone".
        params.put("suggestion",suggestion);//反馈内容
        params.put("feedbackType",feedbackType);//反馈类型
        params.put("image",image);//图片
        params.put("reportUserid",reportedId);//举报的用户
        params.put("reportPhone",reportedPhone);//举报的用户手机号
        sendPost(Constant.URLs.URL_FEEDBCAK,params,BoolParser.class,rc);
    }

    //用户添加品类
    public static void addCategory(String catName, ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // The name goes under "itemCatName".
        params.put("itemCatName",catName);
        sendPost(Constant.URLs.URL_ADDCATEGORYNAME,params,BoolParser.class,rc);

    }

    //申请代理
    public static void applyProxy(String contacts, String phone, String cardnum, String mailbox,
                                  String recommendId, String proxyFee,
                                  ResponseCallback<Boolean> rc){
            JDRequestParams params = JDRequestParams.generateParams();
            params.put("contacts",contacts);//联系人
            params.put("phone",phone);//电话
            params.put("cardnum",cardnum);//身份证号码
            params.put("mailbox",mailbox);//邮箱
        sendPost(Constant.URLs.URL_APPLYPROXY, params, BoolParser.class, rc);

    }
    //获取代理的联系方式以及各类信息
    public static void getMyProxyInfo(final ResponseCallback<MyProxyInfo> rc){
        // No extra fields; ProxyParser yields the MyProxyInfo.
        JDRequestParams params = JDRequestParams.generateParams();
        sendPost(Constant.URLs.URL_GETPROXYINFO,params,ProxyParser.class,rc);

    }

    //获取我的团队信息

    /**
     * @param page
     * @param rows
     * @param rc
     */
    public static void getTeams(int page,int rows,final ResponseCallback<TeamCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // page and rows only; TeamListParser parses the reply.
        params.put("page", "" + page);
        params.put("rows", "" + rows);
        sendPost(Constant.URLs.URL_GETLOWPROXYS, params, TeamListParser.class, rc);
    }

    //获取我的数据
    public static void proxyMyData(final ResponseCallback<TeamDataCode> rc){

        JDRequestParams params = JDRequestParams.generateParams();

        // No extra fields; TeamDataParser parses the reply.
        sendPost(Constant.URLs.URL_PROXYAMOUNT, params, TeamDataParser.class, rc);

    }

    //获取提成数据
    public static void getRewardTeams(int page, int rows, ResponseCallback<TeamRewardCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // page and rows, sent as text.
        params.put("page",page+"");
        params.put("rows", rows+"");
        sendPost(Constant.URLs.URL_REWARD, params, TeamRewardParser.class, rc);
    }

    public static void getBuyerCharge(String orderId,String incidentalPrice,ResponseCallback<String> rc){

        // Sends orderId and incidentalPrice; StringParser delivers the reply as a String.
        JDRequestParams params = JDRequestParams.generateParams();

        params.put("orderId", orderId);
        params.put("incidentalPrice", incidentalPrice);

        sendPost(Constant.URLs.URL_BUYERCHARGE, params, StringParser.class, rc);

    }

    //获取通知列表

    /**
     * @param pageIndex
     * @param pageSize
     * @param rc
     */
    public static void requestMsgList(int pageIndex,int pageSize,final ResponseCallback<MsgListCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("page", "" + pageIndex);
        params.put("rows", "" + pageSize);
        // noticeTypeEnum is always "ALL", so the list is never filtered here.
        params.put("noticeTypeEnum", "ALL");
        params.put("platform", "2");

        sendPost(Constant.URLs.URL_NOTICES, params, MsgListParse.class, rc);
    }

    public static void getOrderUserInfo(String orderId,final ResponseCallback<OrderInfolCode> rc){
        // Sends orderId; OrderInfoParser builds the OrderInfolCode.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("orderId", orderId);
        sendPost(Constant.URLs.URL_ORDERUSERINFO, params, OrderInfoParser.class, rc);

    }

    /**
     * config配置信息
     * @param rc
     */
    public static void getConfig(ResponseCallback<ArrayList<ConfigCode>> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // No extra fields; ConfigParser returns the config list.
        sendPost(Constant.URLs.URL_CONFIG, params, ConfigParser.class, rc);
    }

    //产品大厅
    public static void getPurchaseUser(final int pageIndex, final int pageSize, String cid, String businessAddress, final ResponseCallback<ProductHallCode> rc){

        JDRequestParams params = JDRequestParams.generateParams();

        params.put("page",pageIndex+"");
        params.put("rows",pageSize+"");


        // Both fields are always put, even when null or empty, unlike searchProduct's cId
        // fallback.
        params.put("cId",cid);
        params.put("businessAddress",businessAddress);
        sendPost(Constant.URLs.URL_PURCHASE_USER, params, ProductHallParser.class, rc);

    }
    //获取计量单位

    /**
     * @param categoryId 品类ID
     * @param rc
     */
    public static void getCategoryUnits(String categoryId,ResponseCallback<ArrayList<GategoryUnit>> rc){


        JDRequestParams params = JDRequestParams.generateParams();

        // Only the category id is sent; GateGroyUnitParser returns the unit list.
        params.put("categoryId",categoryId);

        sendPost(Constant.URLs.URL_UNITS, params, GateGroyUnitParser.class, rc);

    }
    //请求批量刷新
    public static void requstBatchRefresh(String typeValue,ResponseCallback<String> rc){

        JDRequestParams params = JDRequestParams.generateParams();
        // typeValue travels under "downTimeEnd".
        params.put("downTimeEnd",typeValue);

        sendPost(Constant.URLs.URL_BATCH_REFRESH,params,StringParser.class,rc);

    }

    /**
     * 获取可用余额
     * @param rc
     */
    public static void getBalance(ResponseCallback<String> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // No extra fields; the reply is read by StringParser as text.
        sendPost(Constant.URLs.URL_GET_BALANCE,params,StringParser.class,rc);
    }

    //判断是否设置支付密码
    public static void isSetPassword(final ResponseCallback<Boolean> rc){

        JDRequestParams params = JDRequestParams.generateParams();

        // BooleanDateParser supplies the Boolean for rc here and in the pay-password calls below.
        sendPost(Constant.URLs.URL_ISSETPASSWORD, params, BooleanDateParser.class, rc);
    }

    //修改支付密码
    public static void alterPayPWD(String oldPWD,String newPWD,ResponseCallback<Boolean> rc){

        // The new password is sent as its whole digest under "newPassword", while only the old one
        // is split through getRsa. With 32-character digests, newPassword is 32 characters and
        // publickey is 25.
        String newrsa_md5 = MD5.Md5(newPWD);
        String rsa_md5 = MD5.Md5(oldPWD);

        String rsa = rsa_md5.substring(0, 7);
        String publickey = rsa_md5.substring(7);


        JDRequestParams params = JDRequestParams.generateParams();

        params.put("newPassword", newrsa_md5);
        params.put("rsa", getRsa(rsa));
        params.put("publickey", publickey);


        sendPost(Constant.URLs.URL_ALTER_PAYPWD, params, BooleanDateParser.class, rc);
    }
    //找回支付密码
    public static void FindPayPWD(String verifCode,String newPWD,ResponseCallback<Boolean> rc){

        // Same split as login, paired with the SMS code under "phoneValidateCode".
        String pwd = MD5.Md5(newPWD);
        String rsa = pwd.substring(0, 7);
        String publickey = pwd.substring(7);
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("phoneValidateCode", verifCode);
        params.put("rsa", getRsa(rsa));
        params.put("publickey", publickey);
        sendPost(Constant.URLs.URL_FIND_PAYPWD, params, BooleanDateParser.class, rc);
    }

    //提现记录
    public static void getCashRecord( final int page,int rows,ResponseCallback<RewardRecordCode> rc){

        JDRequestParams params = JDRequestParams.generateParams();

        // page and rows only; RewardRecordsParse parses the reply.
        params.put("page", "" + page);
        params.put("rows", "" + rows);
        sendPost(Constant.URLs.URL_WITHDRAWALSRECORD, params, RewardRecordsParse.class, rc);



    }

    //申请提现
    public static void requestWithdrawalsApply(String id,String amount,String pwd,String encryKey,ResponseCallback<Boolean> rc){

        // The withdrawal password is split like the login password. The account id and amount are
        // forwarded as given, and encryKey goes as "encryValue".
        String pwd_md5 = MD5.Md5(pwd);
        String rsa = pwd_md5.substring(0, 7);
        String publickey = pwd_md5.substring(7);


        JDRequestParams params = JDRequestParams.generateParams();

        params.put("payAccountId", id);
        params.put("amount", amount);
        params.put("rsa", getRsa(rsa));
        params.put("publickey", publickey);
        params.put("publickey", publickey);
        params.put("encryValue",encryKey);

        sendPost(Constant.URLs.URL_REQUEST_WITHDRAWALS,params,BooleanDateParser.class,rc);

    }

    //获取超级代理人列表

    /**
     *
     * @param proxyIdValue
     * @param rc
     */
    public static void getProxyList(String proxyIdValue,ResponseCallback<ArrayList<ProxyCode>> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // proxyIdValue is forwarded unchanged; UserProxyParser returns the list.
        params.put("proxyIdValue",proxyIdValue);
        sendPost(Constant.URLs.URL_REQUEST_SUPERPROXY,params,UserProxyParser.class,rc);
    }

    //设置超级代理人
    public static void setSupperProxy(String proxyId, String encryKey,ResponseCallback<Boolean> rc){

        // Logs both values before building the form.
        Log.i(TAG,"ProxyId -== " +proxyId);
        Log.i(TAG,"encry_value -== " +encryKey);
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("proxyId", proxyId);
        params.put("encryValue", encryKey);
        sendPost(Constant.URLs.URL_REQUEST_SETSUPERPROXY, params, BooleanDateParser.class, rc);



    }

    //是否允许接收系统来电
    public static void isAllowCalls(String userId,ResponseCallback<Boolean> rc){

        JDRequestParams params = JDRequestParams.generateParams();
        // Sends userId; the Boolean comes from BooleanDateParser.
        params.put("userId",userId);

        sendPost(Constant.URLs.URL_ISALLOWCALLS,params,BooleanDateParser.class,rc);
    }

    //是否允许接收系统来电-更新状态
    public static void updateAllowCalls(int isallow,ResponseCallback<Boolean> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // isallow is sent as "type" in decimal text.
        params.put("type",""+isallow);

        sendPost(Constant.URLs.URL_UPDATEALLOWCALLS,params,BooleanDateParser.class,rc);

    }

    //获取未读消息数量
    public static void getUnreadNums(ResponseCallback<UnreadNumCode> rc){

        JDRequestParams params = JDRequestParams.generateParams();
        // No extra fields; UnreadNumsParse parses the reply.
        sendPost(Constant.URLs.URL_UNREADNUMBS,params,UnreadNumsParse.class,rc);
    }

    //设置未读消息为已读
    public static void setClearUnreadNums(int roleStatus,ResponseCallback<UnreadNumCode> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // roleStatus is sent as "userRoleStatus"; the reply is parsed like getUnreadNums.
        params.put("userRoleStatus",""+roleStatus);//用户角色状态

        sendPost(Constant.URLs.URL_CLEARUNREADNUMBS,params,UnreadNumsParse.class,rc);

    }

    //获取有效期
    public static void getAdEffecivenum(String initPositionEnum, String enumType, ResponseCallback<ArrayList<AdConfigInfo>> rc){

        JDRequestParams params = JDRequestParams.generateParams();
        // initPositionEnum is sent as "adDateStr" and enumType as "effectiveTypeEnum".
        params.put("adDateStr",initPositionEnum);
        params.put("effectiveTypeEnum",enumType);


        sendPost(Constant.URLs.URL_ADEFFECTIVENUM,params,AdChargeConfigParse.class,rc);

    }

    //商家首页促销广告
    public static void HomeADWechatPay(String itemId,String adImage,String adDateHourNums,String payType,
                                              ResponseCallback<WechatInfo> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // All four fields are forwarded as given; WechatParser turns the reply into a WechatInfo.
        params.put("itemId",itemId);
        params.put("adImage",adImage);
        params.put("adDateHourNums",adDateHourNums);
        params.put("payType",payType);

        sendPost(Constant.URLs.URL_HOME_AD_AROUSE,params,WechatParser.class,rc);

    }
    //商家广告置顶
    public static void TOPADWechatPay(String itemId,String topDateDays,String payType,
                                       ResponseCallback<WechatInfo> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // Same reply type as HomeADWechatPay, with topDateDays in place of image and hours.
        params.put("itemId",itemId);
        params.put("topDateDays",topDateDays);
        params.put("payType",payType);

        sendPost(Constant.URLs.URL_TOP_AD,params,WechatParser.class,rc);

    }
    //申请经销商
    public static void applyProxyWechatPay(String cardnum, String contacts, String phone, String mailbox, String proxyPriceTypeEnum, String payType,
                                           ResponseCallback<WechatInfo> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // All six fields are forwarded unchanged to the proxy endpoint.
        params.put("cardnum",cardnum);
        params.put("payType",payType);
        params.put("contacts",contacts);
        params.put("phone",phone);
        params.put("mailbox",mailbox);
        params.put("proxyPriceTypeEnum",proxyPriceTypeEnum);
        sendPost(Constant.URLs.URL_PROXY_AGENCY,params,WechatParser.class,rc);

    }

    public static void applyVipWechatPay(String payType, ResponseCallback<WechatInfo> rc){

        // Only payType is sent.
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("payType",payType);
        sendPost(Constant.URLs.URL_APPLY_VIP,params,WechatParser.class,rc);

    }

    //创建订单号
    public static void createPayOrderNum(String itemId,String adImage,String adDateHourNums,
                                         ResponseCallback<String> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        // Same item, image and hours fields as HomeADWechatPay but without payType; the reply is a
        // String.
        params.put("itemId",itemId);
        params.put("adImage",adImage);
        params.put("adDateHourNums",adDateHourNums);
        sendPost(Constant.URLs.URL_CREATE_ORDERNUM,params,StringParser.class,rc);

    }

    //商家-首页广告明细
    public static void getHomeADRecord(String itemId,int page,int rows, ResponseCallback<ADRecordCode> rc){

        JDRequestParams params = JDRequestParams.generateParams();
        // Paged by page and rows as decimal text.
        params.put("itemId",itemId);
        params.put("page",""+page);
        params.put("rows",""+rows);
        sendPost(Constant.URLs.URL_HOME_ADRECORD,params,HomeADRecordParser.class,rc);

    }

    //商家-广告置顶明细
    public static void getTopADRecord(String itemId,int page,int rows, ResponseCallback<ADRecordCode> rc){

        JDRequestParams params = JDRequestParams.generateParams();
        // Same request and parser as getHomeADRecord, aimed at the top-ad record endpoint.
        params.put("itemId",itemId);
        params.put("page",""+page);
        params.put("rows",""+rows);
        sendPost(Constant.URLs.URL_TOP_ADRECORD,params,HomeADRecordParser.class,rc);

    }

    //获取商家首页促销广告(type为1)或者广告置顶的详情
    public static void getADDetails(String itemId,int type ,ResponseCallback<ADDetailsInfo> rc){
        JDRequestParams params = JDRequestParams.generateParams();
        params.put("itemId",itemId);
        // 1 selects the home promotion detail, and every other value selects the top-ad detail.
        if (type == 1) {
            sendPost(Constant.URLs.URL_HOME_AD_DETAILS, params, ADDetailsParser.class, rc);
        }else {
            sendPost(Constant.URLs.URL_TOP_AD_DETAILS, params, ADDetailsParser.class, rc);
        }
    }

}
