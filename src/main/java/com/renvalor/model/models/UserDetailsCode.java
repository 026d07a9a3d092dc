/*
 * Gson response body whose "data" element is bound to a user-details object; anything else the
 * response carries comes from BaseCode.
 */
package com.renvalor.model.models;

import com.renvalor.model.info.UserDetailsInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * FileName: UserDetailsCode
 * Description:查詢用戶信息数据实体类
 */
public class UserDetailsCode extends BaseCode {

    /**
     * SerializedName binds the JSON key "data" to this field; Expose keeps it when Gson skips
     * fields without that annotation.
     */
    @Expose
    @SerializedName("data")
    private UserDetailsInfo mData;

    /**
     * 查询
     * @return 用户信息
     */
    public UserDetailsInfo getData() {
        return mData;
    }
}
