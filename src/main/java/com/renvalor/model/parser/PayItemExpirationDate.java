/*
 * Holds one expiry date for each of seven paid services, kept as plain strings with a getter and a
 * setter per field and no parsing or checks of its own. It implements Serializable, so every field
 * must stay serializable for the whole object to be written out. Nothing here fills the fields;
 * callers set them one by one, and any field never set stays null.
 */
package com.renvalor.model.parser;

import java.io.Serializable;

/**
 * 各项服务到期
 */

public class PayItemExpirationDate implements Serializable {

    /**
     * No date format is enforced; whatever string the setter receives is returned unchanged.
     */
    private String openShopExpirationDate;                          //我要开店到期日
    private String wechatCardExpirationDate;                        //微信名片到期日
    private String openOrderExpirationDate;                         //接单设置到期日
    private String advancedExpirationDate;                          //高级卖场到期日
    private String dailyBusinessExpirationDate;                     //生意日报到期日
    private String hotSearchExpirationDate;                         //热搜到期日
    private String accurateSelectionExpirationDate;                 //精选到期日

    /**
     * Returns null until setOpenShopExpirationDate has been called.
     */
    public String getOpenShopExpirationDate() {
        return openShopExpirationDate;
    }

    public void setOpenShopExpirationDate(String openShopExpirationDate) {
        this.openShopExpirationDate = openShopExpirationDate;
    }

    public String getWechatCardExpirationDate() {
        return wechatCardExpirationDate;
    }

    public void setWechatCardExpirationDate(String wechatCardExpirationDate) {
        this.wechatCardExpirationDate = wechatCardExpirationDate;
    }

    public String getOpenOrderExpirationDate() {
        return openOrderExpirationDate;
    }

    public void setOpenOrderExpirationDate(String openOrderExpirationDate) {
        this.openOrderExpirationDate = openOrderExpirationDate;
    }

    public String getAdvancedExpirationDate() {
        return advancedExpirationDate;
    }

    public void setAdvancedExpirationDate(String advancedExpirationDate) {
        this.advancedExpirationDate = advancedExpirationDate;
    }

    public String getDailyBusinessExpirationDate() {
        return dailyBusinessExpirationDate;
    }

    public void setDailyBusinessExpirationDate(String dailyBusinessExpirationDate) {
        this.dailyBusinessExpirationDate = dailyBusinessExpirationDate;
    }

    public String getHotSearchExpirationDate() {
        return hotSearchExpirationDate;
    }

    public void setHotSearchExpirationDate(String hotSearchExpirationDate) {
        this.hotSearchExpirationDate = hotSearchExpirationDate;
    }

    public String getAccurateSelectionExpirationDate() {
        return accurateSelectionExpirationDate;
    }

    public void setAccurateSelectionExpirationDate(String accurateSelectionExpirationDate) {
        this.accurateSelectionExpirationDate = accurateSelectionExpirationDate;
    }
}
