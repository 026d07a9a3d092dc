/*
 * Runs one Alipay payment per into() call. A new thread asks the Repository for the PayInfo,
 * checks it, calls PayTask.payV2 and posts a boolean to the main thread, where the Listener gets
 * paySuccess or payError. Instances come from Builder, which fixes the activity, pay type and
 * repository; no field changes afterwards, so one Pay can serve several calls.
 */
package com.gs.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付. into() gets the order from the Repository and hands its order string to the Alipay
 * SDK, both on a worker thread (the repositories block on the network, PayTask on the payment).
 * The outcome reaches the Listener on the main thread: paySuccess() only for the SDK's
 * resultStatus "9000"; payError() for anything else, including no order (a null PayInfo, a status
 * other than 200, an empty order string) and any exception on the way.
 */
public class Pay {

	private static final String TAG = "Pay";
	private static final String RESULT_STATUS = "resultStatus";
	private static final String STATUS_PAID = "9000";

	public enum PayType {
		APIPAY
	}

	public interface Listener {
		void paySuccess();

		void payError();
	}

	private final Activity mActivity;
	private final PayType mPayType;
	private final Repository mRepository;
	/**
	 * Bound to the main looper, so the Listener always runs on the UI thread, whichever thread did
	 * the work.
	 */
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());

	private Pay(Builder builder) {
		this.mActivity = builder.activity;
		this.mPayType = builder.payType;
		this.mRepository = builder.repository;
	}

	public void into(final String orderId, final Listener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stays false when pay() throws, so a failing repository or SDK call ends in
				// payError instead of crashing the worker thread.
				boolean paid = false;
				try {
					paid = pay(orderId);
				} catch (Exception e) {
					Log.e(TAG, "pay failed: " + e.getMessage());
				}
				final boolean result = paid;
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						// The null listener check happens here, after the payment has already run;
						// the payment itself still takes place.
						if (listener == null) {
							return;
						}
						if (result) {
							listener.paySuccess();
						} else {
							listener.payError();
						}
					}
				});
			}
		}, "alipay-pay").start();
	}

	private boolean pay(String orderId) throws Exception {
		PayInfo payInfo = mRepository.getPayInfo(orderId);
		if (payInfo == null) {
			return false;
		}
		// Only AlipayInfo carries a status; other PayInfo types skip this check and go straight to
		// the order string.
		if (payInfo instanceof AlipayInfo && ((AlipayInfo) payInfo).getStatus() != 200) {
			Log.i(TAG, "no order: " + ((AlipayInfo) payInfo).getMsg());
			return false;
		}
		String orderInfo = payInfo.getOrderInfo(String.class);
		if (TextUtils.isEmpty(orderInfo)) {
			return false;
		}
		// A null mPayType makes this switch throw NullPointerException, which into() catches and
		// reports as payError.
		switch (mPayType) {
			case APIPAY:
				// payV2 blocks this worker thread until the Alipay flow returns; true asks the SDK
				// to show its loading view.
				Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
				Log.i(TAG, "alipay result: " + result);
				// Example: a result map with resultStatus 9000 gives true; 6001 or any other code,
				// or a missing key, gives false.
				return result != null && STATUS_PAID.equals(result.get(RESULT_STATUS));
			default:
				return false;
		}
	}

	public static class Builder {
		private final Activity activity;
		private final PayType payType;
		private final Repository repository;

		public Builder(Activity activity, PayType payType, Repository repository) {
			this.activity = activity;
			this.payType = payType;
			this.repository = repository;
		}

		public Pay build() {
			return new Pay(this);
		}
	}
}
