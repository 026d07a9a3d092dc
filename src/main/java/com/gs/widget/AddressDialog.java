/*
 * Bottom sheet dialog that shows a PickAddressView filled with address data from DataHelper and
 * forwards the confirmed address string to a SelectAddressStrListener. It follows the same order
 * as the other sheets here: window setup, then initView, then initAnim. show and dismiss are
 * marshalled onto the main thread. dismiss plays a 400 ms slide-out, and doDismiss performs the
 * real dismissal when it ends. isDismissing blocks overlapping dismiss calls while the animation
 * runs.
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
import com.renvalor.addresspickerlib.PickAddressInterface;
import com.renvalor.addresspickerlib.PickAddressView;
import com.renvalor.nc.R;

import java.util.List;

public class AddressDialog extends Dialog implements View.OnClickListener {

	private View mRootView;
	private Animation mShowAnim;
	private Animation mDismissAnim;
	private PickAddressView fourPicker;
	private boolean isDismissing;
	/**
	 * Loaded once in initView, passed to the picker, and kept here afterwards.
	 */
	List<AddressBean> addressBeanList;
	private Context context;

	private SelectAddressStrListener onActionSheetListener;

	public AddressDialog(Context context) {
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
		View rootView = View.inflate(context, R.layout.dialog_address, null);
		fourPicker = rootView.findViewById(R.id.fourPicker);
		mRootView = rootView;
		// Address data is loaded on the thread that runs the constructor, before the dialog is
		// shown.
		addressBeanList = DataHelper.getAddress(context);
		fourPicker.setData(addressBeanList);
		fourPicker.setOnTopClicklistener(new PickAddressInterface() {


			@Override
			public void onOkClick(String address) {
				// If no listener is set, a confirmation is dropped; in either case this dialog
				// stays open after the picker's OK.
				if (null != onActionSheetListener) {
					onActionSheetListener.onAddress(address);

				}
			}

			@Override
			public void onCancelClick() {

			}
		});
		setContentView(rootView);
	}

	private void initAnim(Context context) {
		int height = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
		int viewHeight = mRootView.getHeight();

		mShowAnim = new TranslateAnimation(0, 0, height, viewHeight);
		// The slide-in takes 300 ms and the slide-out 400 ms; the same Y offsets are used in
		// reverse.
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
				// Only here is the window actually removed, after the slide-out has finished.
				doDismiss();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}

	@Override
	public void show() {
		// A call from another thread is posted to the main looper and re-enters show there.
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

		// A dismiss that arrives while the slide-out is running is ignored.
		if (isDismissing) {
			return;
		}

		isDismissing = true;
		mRootView.startAnimation(mDismissAnim);
	}

	private void doDismiss() {
		// Bypasses the overridden dismiss, so no second animation is started.
		super.dismiss();
		isDismissing = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
		// The menu key triggers the animated dismiss and is consumed; other keys fall back to
		// Dialog.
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
	 * Replaces any earlier listener; null makes confirmations a no-op.
	 */
	public void setOnAddressListener(SelectAddressStrListener onActionSheetListener) {
		this.onActionSheetListener = onActionSheetListener;
	}

}
