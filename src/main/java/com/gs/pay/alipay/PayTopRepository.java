/*
 * Requests payment info for pinning an item to the top for a number of days. getPayInfo encrypts a
 * timestamp, nonce and token string into the Authorization header. It posts itemId, topDateDays
 * and payType as a form to the configured URL and maps the JSON reply onto AlipayInfo. The
 * constructor fixes all values, and orderId is only logged.
 */
package com.gs.pay.alipay;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.renvalor.model.parser.User;
import com.renvalor.utils.EnCryUtils;
import com.renvalor.utils.RSAUtils;

import java.io.IOException;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PayTopRepository implements Repository {

	private OkHttpClient mOkHttpClient = new OkHttpClient();
	private String mURL;
	private String itemId;
	private String topDateDay;
	private String payType;

	public PayTopRepository(String url, String itemId, String topDateDay, String payType) {
		this.mURL = url;
		this.itemId = itemId;
		this.topDateDay = topDateDay;
		this.payType = payType;
	}

	@Override
	public PayInfo getPayInfo(String orderId) throws IOException {
		Log.i("PayRepository", "orderId == " + orderId);
		String pubStr = EnCryUtils.getPubStr();
		long mTimestamp = new Date().getTime();
		String mNonceStr = EnCryUtils.getCharAndNumr(32);
		String mToken = "timestamp=" + mTimestamp + "&nonce-str=" + mNonceStr + "&token=" + User.getUser().getToken();
		String FormData = "";
		try {
			FormData = RSAUtils.encryptByPublicKey(pubStr, mToken);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String DES_KEY = "";
		try {
			DES_KEY = RSAUtils.encryptByPublicKey(pubStr, EnCryUtils.pub3);
		} catch (Exception e) {
			e.printStackTrace();
		}

		FormBody formBody = new FormBody.Builder().add("token", User.getUser().getToken()).add("platform", "2")
				.add("itemId", itemId).add("topDateDays", topDateDay).add("payType", payType).build();
        Request request = new Request.Builder().url(mURL)
                .addHeader("Authorization",FormData)
                .addHeader("timestamp","" + mTimestamp)
                .addHeader("nonce-str",mNonceStr)
                .addHeader("des-key",DES_KEY)
                .post(formBody)
                .build();
		// execute() blocks the calling thread until the reply arrives, so this must not run on the
		// Android main thread. Network failures surface as IOException.
		Response response = mOkHttpClient.newCall(request).execute();
		// The body is read once as a whole string. fastjson then fills the AlipayInfo fields whose
		// names match the reply keys.
		String authoInfo = response.body().string();
		AlipayInfo alipayBean = JSON.parseObject(authoInfo, AlipayInfo.class);
		return alipayBean;
	}

	

}
