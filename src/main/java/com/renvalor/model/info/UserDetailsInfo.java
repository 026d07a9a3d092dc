/*
 * Holds a user record that Gson fills by field reflection, mapping the JSON key in each
 * @SerializedName onto a private field. The class exposes only getters, with no setters or
 * constructor arguments, so fields are filled only by Gson or by Java deserialization through
 * Serializable.
 */
package com.renvalor.model.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 典型的Java Bean类,可序列化，提供统一的接口方便使用。
 */

public class UserDetailsInfo implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("username")
    private String mUsername;
    @Expose
    @SerializedName("password")
    private String mPassword;
    @Expose
    @SerializedName("phone")
    private String mPhone;
    @Expose
    @SerializedName("email")
    private String mEmail;
    @Expose
    @SerializedName("created")
    private String mCreated;
    @Expose
    @SerializedName("updated")
    private String mUpdated;
    /**
     * Filled from the JSON key "salt" and returned by getStalt; search by the key when tracing
     * server data.
     */
    @Expose
    @SerializedName("salt")
    private String mStalt;
    @Expose
    @SerializedName("userType")
    private String mUserType;
    @Expose
    @SerializedName("typeName")
    private String mTypeName;
    @Expose
    @SerializedName("image")
    private  String mImage;
    /**
     * Filled from the JSON key "validateCode" and returned by getValidatCode.
     */
    @Expose
    @SerializedName("validateCode")
    private String mValidatCode;
    @Expose
    @SerializedName("phoneValidateCode")
    private String mPhoneValidateCode;

    @Expose
    @SerializedName("credentialsSalt")
    private String mCredentialsSalt;

    @Expose
    @SerializedName("token")
    private String mToken;


    public String getId() {
        return id;
    }


    public String getUsername() {
        return mUsername;
    }


    public String getPassword() {
        return mPassword;
    }


    public String getPhone() {
        return mPhone;
    }


    public String getEmail() {
        return mEmail;
    }


    public String getCreated() {
        return mCreated;
    }


    public String getUpdated() {
        return mUpdated;
    }


    public String getStalt() {
        return mStalt;
    }


    public String getUserType() {
        return mUserType;
    }


    public String getTypeName() {
        return mTypeName;
    }


    public String getImage() {
        return mImage;
    }


    public String getValidatCode() {
        return mValidatCode;
    }


    public String getPhoneValidateCode() {
        return mPhoneValidateCode;
    }


    public String getCredentialsSalt() {
        return mCredentialsSalt;
    }


    public String getToken() {
        return mToken;
    }
}
