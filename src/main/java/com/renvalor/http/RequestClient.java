/*
 * Sends form POST requests through OkHttpUtils from one shared instance. post adds signing
 * headers: an RSA-encrypted string built from a timestamp, a 32-character random nonce and the
 * params' token, plus an RSA-encrypted key value. postNoEncrypt sends the caller's own headers
 * instead. Both attach only existing regular files and use a 60-second connect timeout.
 */
package com.renvalor.http;

import android.text.TextUtils;

import com.renvalor.utils.EnCryUtils;
import com.renvalor.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RequestClient {
	protected static RequestClient INSTANCE = new RequestClient();

	public static RequestClient getInstance() {
		return INSTANCE;
	}

	public void post(String url, RequestParams params, Callback callback) {
		// A null params or empty url returns silently, and the callback is never invoked.
		if (params != null && !TextUtils.isEmpty(url)) {
			Map<String, String> headmap = new HashMap<>();
			// 获取商城的公钥
			String pubkey = EnCryUtils.getPubStr();

			// 获取时间戳
			long timestamp = System.currentTimeMillis();

			// 获取随机串
			String random =  EnCryUtils.getCharAndNumr(32);
			
			// 拼接字符串，使用商城公钥以RSA加密
			String getStr = "timestamp=" + timestamp + "&nonce-str=" + random + "&token=" + (params!=null && params.getParams()!=null ? params.getParams().get("token"):"");
			
			// When the params map has no token the concatenation yields "token=null"; only a null
			// map yields an empty token. If encryption throws, the stack trace is printed and the
			// header is sent as an empty string instead of aborting.
			String Authorization = "";
			try {
				Authorization = RSAUtils.encryptByPublicKey(pubkey, getStr);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
			// 加密和解密用到的秘钥，使用商城公钥加密
			String pub3 = "";
			// The same handling applies here: an encryption failure leaves des-key empty and the
			// request still goes out.
			try {
				pub3 = RSAUtils.encryptByPublicKey(pubkey, EnCryUtils.pub3);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
			// timestamp and nonce-str are also sent in plain form alongside the encrypted string
			// that contains them.
			headmap.put("Authorization", Authorization);
			headmap.put("timestamp", timestamp + "");
			headmap.put("nonce-str", random);
			headmap.put("des-key", pub3);

			// Any headers stored in params are ignored on this path and only the four signing
			// headers are sent.
			PostFormBuilder builder = OkHttpUtils.post().url(url).params(params.getParams()).headers(headmap);
			if(params.getFiles() != null){
				for (Map.Entry<String, File> entry : params.getFiles().entrySet()) {
					File tempfile = entry.getValue();
					String fileName = tempfile.getName();
					// Directories and files deleted after being put are skipped silently. The map
					// key becomes the form field name and the file's own name becomes the upload
					// filename.
					if(tempfile.isFile() && tempfile.exists()){
						String fileKey = entry.getKey();
						builder.addFile(fileKey, fileName, tempfile);
					}
				}
			}
			// The connect timeout is 60 × 1000 = 60000 ms, and execute hands the outcome to
			// callback.
			builder.build().connTimeOut(url, 60 * 1000).execute(callback);
		}
	}
	
	public void postNoEncrypt(String url, RequestParams params, Callback callback) {
		if (params != null && !TextUtils.isEmpty(url)) {
			
			// Caller-supplied headers are passed through unchanged, and no signing headers are
			// added.
			PostFormBuilder builder = OkHttpUtils.post().url(url).params(params.getParams()).headers(params.getHeaders());
			if(params.getFiles() != null){
				for (Map.Entry<String, File> entry : params.getFiles().entrySet()) {
					File tempfile = entry.getValue();
					String fileName = tempfile.getName();
					if(tempfile.isFile() && tempfile.exists()){
						String fileKey = entry.getKey();
						builder.addFile(fileKey, fileName, tempfile);
					}
				}
			}
			builder.build().connTimeOut(url, 60 * 1000).execute(callback);
		}
	}

}
