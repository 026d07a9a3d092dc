/*
 * Holds the full state of one order as the server reports it: item, pricing and fees, payment,
 * buyer, seller, location, closing and dispute flags. It also holds optional nested cancel and
 * delivery-voucher records. Everything is set once by the JSON constructor and then only read
 * through getters; there are no setters, and the class is not Parcelable. OrderCancelInfo and
 * DeliveryVoucherCode are built only when the server sends an object for them, so callers must
 * check those two getters for null.
 */
package com.renvalor.model.models;

import com.renvalor.model.info.OrderCancelInfo;

import org.json.JSONObject;

/**
 * 订单详情, shared by the buyer and the seller detail screens.
 */
public class OrderDetailCode {

    /**
     * orderId and orderNum come from separate keys, and either is "" if the server omits it.
     */
    private String orderId;
    private String orderNum;
    private int status;                 // 1 待确认, 2 待付款, 3 待发货, 4 待收货, 5 退款中, 6 交易成功, 7 交易关闭
    private String title;
    private String showImages;
    private String specifications;
    /**
     * Prices are doubles read with optDouble, so any arithmetic on a missing one gives NaN. For
     * example, price 12.5 plus a missing incidentalPrice is NaN, not 12.5.
     */
    private double price;
    private String priceUnit;
    private int priceNum;
    private double pAomunt;             // 订单总额 (含杂费)
    private String itemId;
    private String productNo;
    private String createTime;
    private String payTime;
    private int paymentType;            // 0 线上, 1 线下
    private String paymentVoucher;      // 逗号分隔的付款凭证图片
    private String buyerId;
    private String buyerName;
    private String buyerPhone;
    private String buyerAddress;
    private String buyerMsg;
    private String sellerId;
    private String sellerName;
    private String sellerPhone;
    private String businessAddress;
    /**
     * Read from the keys "lon" and "lat"; the m prefix exists only on the fields and their
     * getters.
     */
    private double mLon;
    private double mLat;
    private double incidentalPrice;     // 杂费
    private String detailed;            // 杂费说明
    private double buyChargingPrice;    // 买家平台服务费
    private double sellChargingPrice;   // 卖家服务费
    private double thirdChargingPrice;  // 第三方支付手续费
    private double refundAmount;
    private int closeStatu;             // 1 关闭, 2 已退款
    private String closeTime;
    private boolean dispute;
    private boolean evaluatel;          // 是否已评价
    private OrderCancelInfo orderCancel;
    private DeliveryVoucherCode orderDeliveryVoucher;

    /**
     * A null object leaves every field at its default. Missing keys give "" for strings, 0 for
     * ints, false for booleans and NaN for doubles. orderCancel and orderDeliveryVoucher stay null
     * unless their key holds an object.
     */
    public OrderDetailCode(JSONObject jsonObject) {
        // Without this guard every opt call below would throw NullPointerException. With it,
        // strings stay null instead of "" and doubles stay 0 rather than NaN.
        if (jsonObject == null) {
            return;
        }
        orderId = jsonObject.optString("orderId");
        orderNum = jsonObject.optString("orderNum");
        // A numeric string status such as "3" is coerced to 3. An absent status gives 0, which
        // matches none of the listed states.
        status = jsonObject.optInt("status");
        title = jsonObject.optString("title");
        showImages = jsonObject.optString("showImages");
        specifications = jsonObject.optString("specifications");
        price = jsonObject.optDouble("price");
        priceUnit = jsonObject.optString("priceUnit");
        priceNum = jsonObject.optInt("priceNum");
        // The key must be spelled "pAomunt" exactly, or the total reads as NaN.
        pAomunt = jsonObject.optDouble("pAomunt");
        itemId = jsonObject.optString("itemId");
        productNo = jsonObject.optString("productNo");
        createTime = jsonObject.optString("createTime");
        payTime = jsonObject.optString("payTime");
        paymentType = jsonObject.optInt("paymentType");
        paymentVoucher = jsonObject.optString("paymentVoucher");
        buyerId = jsonObject.optString("buyerId");
        buyerName = jsonObject.optString("buyerName");
        buyerPhone = jsonObject.optString("buyerPhone");
        buyerAddress = jsonObject.optString("buyerAddress");
        buyerMsg = jsonObject.optString("buyerMsg");
        sellerId = jsonObject.optString("sellerId");
        sellerName = jsonObject.optString("sellerName");
        sellerPhone = jsonObject.optString("sellerPhone");
        businessAddress = jsonObject.optString("businessAddress");
        mLon = jsonObject.optDouble("lon");
        mLat = jsonObject.optDouble("lat");
        incidentalPrice = jsonObject.optDouble("incidentalPrice");
        detailed = jsonObject.optString("detailed");
        buyChargingPrice = jsonObject.optDouble("buyChargingPrice");
        sellChargingPrice = jsonObject.optDouble("sellChargingPrice");
        thirdChargingPrice = jsonObject.optDouble("thirdChargingPrice");
        refundAmount = jsonObject.optDouble("refundAmount");
        // The key is "closeStatu", and a missing value gives 0, which matches neither listed code.
        closeStatu = jsonObject.optInt("closeStatu");
        closeTime = jsonObject.optString("closeTime");
        // optBoolean also accepts the strings "true" and "false" in any case. Any other value,
        // including the number 1, gives false.
        dispute = jsonObject.optBoolean("dispute");
        evaluatel = jsonObject.optBoolean("evaluatel");

        // optJSONObject returns null for a missing key, a JSON null or a non-object value, so all
        // three leave orderCancel null instead of throwing.
        JSONObject cancelObject = jsonObject.optJSONObject("orderCancel");
        if (cancelObject != null) {
            orderCancel = new OrderCancelInfo(cancelObject);
        }
        // Follows the same pattern as orderCancel; the object is handed whole to the
        // DeliveryVoucherCode constructor.
        JSONObject voucherObject = jsonObject.optJSONObject("orderDeliveryVoucher");
        if (voucherObject != null) {
            orderDeliveryVoucher = new DeliveryVoucherCode(voucherObject);
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getShowImages() {
        return showImages;
    }

    public String getSpecifications() {
        return specifications;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public int getPriceNum() {
        return priceNum;
    }

    /**
     * Returns the order total. It is NaN when the server sent no pAomunt, and 0 when the whole
     * object was null.
     */
    public double getpAomunt() {
        return pAomunt;
    }

    public String getItemId() {
        return itemId;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public String getPaymentVoucher() {
        return paymentVoucher;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public String getBuyerMsg() {
        return buyerMsg;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public double getmLon() {
        return mLon;
    }

    public double getmLat() {
        return mLat;
    }

    public double getIncidentalPrice() {
        return incidentalPrice;
    }

    public String getDetailed() {
        return detailed;
    }

    public double getBuyChargingPrice() {
        return buyChargingPrice;
    }

    public double getSellChargingPrice() {
        return sellChargingPrice;
    }

    public double getThirdChargingPrice() {
        return thirdChargingPrice;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public int getCloseStatu() {
        return closeStatu;
    }

    public String getCloseTime() {
        return closeTime;
    }

    /**
     * Returns false both when the server says false and when "dispute" is missing or not a
     * boolean.
     */
    public boolean isDispute() {
        return dispute;
    }

    public boolean isEvaluatel() {
        return evaluatel;
    }

    /**
     * May return null; see the guarded construction above.
     */
    public OrderCancelInfo getOrderCancel() {
        return orderCancel;
    }

    /**
     * May return null when no delivery-voucher object was sent.
     */
    public DeliveryVoucherCode getOrderDeliveryVoucher() {
        return orderDeliveryVoucher;
    }
}
