/*
 * Bottom sheet dialog that hosts an AddressPickerView and, on confirm, passes the full address
 * string to a SelectAddressStrListener and then closes itself. Window setup, then initView, then
 * initAnim run in the constructor, in that order, because initAnim reads mRootView. show and
 * dismiss are marshalled to the main thread. dismiss starts a 400 ms slide-out whose end listener
 * calls doDismiss for the real Dialog.dismiss. isDismissing prevents stacked animations.
 */
package com.gs.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.renvalor.addresspickerlib.AddressBean;
import com.renvalor.addresspickerlib.DataHelper;
import com.renvalor.nc.R;
import com.gs.widget.map.AddressPickerView;

import java.util.List;

public class AddressThreeDialog extends Dialog implements View.OnClickListener {

	private View mRootView;
	private Animation mShowAnim;
	private Animation mDismissAnim;
	List<AddressBean> addressBeanList;

	/**
	 * The confirm listener set on this picker supplies province, city and area separately, but
	 * only the combined address is forwarded.
	 */
	AddressPickerView threePicker;

	private boolean isDismissing;
	private Context context;

	private SelectAddressStrListener onActionSheetListener;

	public AddressThreeDialog(Context context) {
		super(context, R.style.ActionAddressDialog);
		this.context = context;

		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(attributes);
		initView(context);
		initAnim(context);
	}

	private void initView(Context context) {
		View rootView = View.inflate(context, R.layout.dialog_three_address, null);
		threePicker = rootView.findViewById(R.id.apvAddress);
		mRootView = rootView;
		addressBeanList = DataHelper.getAddress(context);
		threePicker.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
			@Override
			public void onSureClick(String address, String province, String city, String area) {
				// With no listener set, the confirmation is ignored and the dialog also stays
				// open.
				if (null != onActionSheetListener) {
					onActionSheetListener.onAddress(address);
					// Closing goes through the animated dismiss, not straight to Dialog.dismiss.
					dismiss();
				}
			}
		});
		setContentView(rootView);
	}

	private void initAnim(Context context) {
		int height = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
		int viewHeight = mRootView.getHeight();

		// The sheet slides in over 300 ms from the display height down to viewHeight as Y offsets.
		mShowAnim = new TranslateAnimation(0, 0, height, viewHeight);
		mShowAnim.setDuration(300);

		mDismissAnim = new TranslateAnimation(0, 0, viewHeight, height);
		mDismissAnim.setDuration(400);
		mDismissAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Log.i("AddressDialog", "44444");
				// Only when the 400 ms slide-out completes is the window removed and isDismissing
				// cleared.
				doDismiss();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}

	@Override
	public void show() {
		// A call from another thread is re-posted to the main looper and re-enters show there.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					show();
				}
			});
			return;
		}

		super.show();
		mRootView.startAnimation(mShowAnim);
	}

	@Override
	public void dismiss() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			mRootView.post(new Runnable() {
				@Override
				public void run() {
					dismiss();
				}
			});
			return;
		}

		// A dismiss received while the slide-out is running is dropped.
		if (isDismissing) {
			return;
		}

		isDismissing = true;
		mRootView.startAnimation(mDismissAnim);
	}

	private void doDismiss() {
		// Calls Dialog.dismiss directly, so the overridden dismiss and its animation are not
		// repeated.
		super.dismiss();
		isDismissing = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
		// The menu key is consumed and triggers the animated dismiss; other keys use the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default:
				break;
		}
	}


	public interface SelectAddressStrListener {
		void onAddress(String address);

	}

	/**
	 * Replaces any earlier listener; null makes a confirmation neither deliver nor close.
	 */
	public void setOnAddressListener(SelectAddressStrListener onActionSheetListener) {
		this.onActionSheetListener = onActionSheetListener;
	}

}
