/*
 * Wraps an Android AlertDialog so a caller can either show it and carry on, or show it and block
 * until a button is pressed. Every constructor builds the dialog up front into msgBuilder and
 * msgDlg, and the button listeners route through endDialog. endDialog records the choice and, when
 * a blocking show is in progress, posts a message to mHandler. MessageHandler throws on that
 * message, which unwinds the nested Looper.loop started in showDialog, so the blocked call returns
 * the recorded choice. Static helpers show one-button alerts and check connectivity, and
 * ProgressBarDialog manages a cancelable ProgressDialog on its own.
 */
package com.telnozo.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MessageDialog {
	/**
	 * Recreated from msgBuilder whenever setIcon is called, so an icon has to be set before the
	 * dialog is shown.
	 */
	private AlertDialog msgDlg;
	private AlertDialog.Builder msgBuilder;
	/**
	 * Null until showDialog runs; endDialog wakes a blocked caller only when this is set.
	 */
	private MessageHandler mHandler;
	/**
	 * Stays false until a button press goes through endDialog; a NEUTRAL press counts as true.
	 */
	private boolean positive = false;// 选择"确定"或取消
	/**
	 * Left null until endDialog runs.
	 */
	private ChooseType chooseType;
	/**
	 * Called only by the buttons of the input-mode constructor.
	 */
	private OnButtonClickedListener listener;

	/* 创建一个提示框对象，参数分别是上下文  标题   文本内容  按钮文本 */
	public MessageDialog(Context ctx, String title, String message,
			String button) {
		mHandler = null;
		msgDlg = null;
		msgBuilder = null;
		// setCancelable(false) means the back key cannot close the dialog, so closing it goes
		// through the button and endDialog.
		msgBuilder = new AlertDialog.Builder(ctx).setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton(button, new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
							endDialog(ChooseType.POSITIVE);
					}
				});
		msgDlg = msgBuilder.create();
	}
	
	public MessageDialog(Context ctx,String title, String message,
				String button1,String button2,String button3){
		mHandler = null;
		msgDlg = null;
		msgBuilder = null;
		// In the three-button form, positive, negative and neutral map to the matching ChooseType,
		// and showDialog returns true for both positive and neutral.
		msgBuilder = new AlertDialog.Builder(ctx).setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton(button1, new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
							endDialog(ChooseType.POSITIVE);
					}
				}).setNegativeButton(button2, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
							endDialog(ChooseType.NEGATIVE);
					}
				}).setNeutralButton(button3, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
							endDialog(ChooseType.NEUTRAL);
					}
				});
		msgDlg = msgBuilder.create();
	}

	// 创建一个提示框对象，参数分别是上下文，标题，文本内容,两个按钮的字，//不需要第三个对话框，
	public MessageDialog(Context ctx, String title, String message,
			String posButton, String negButton,boolean input) {
		mHandler = null;
		msgDlg = null;
		// With input true, the dialog shows an EditText prefilled with the trimmed message below
		// an empty TextView, and its buttons call the listener instead of endDialog.
		if (input) {
			RelativeLayout mLayout = new RelativeLayout(ctx);
			RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			mLayout.setLayoutParams(mParams);
			
			RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			
			TextView tvTitle = new TextView(ctx);
			// A fixed id lets the EditText be placed with RelativeLayout.BELOW relative to this
			// view.
			tvTitle.setId(10000);
			mLayout.addView(tvTitle,mLayoutParams);
			
			RelativeLayout.LayoutParams myLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			myLayoutParams.addRule(RelativeLayout.BELOW, tvTitle.getId());
			myLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			
			final EditText edittext = new EditText(ctx);
			edittext.setLayoutParams(myLayoutParams);
			edittext.setEms(10);
			edittext.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			edittext.requestFocus();
			mLayout.addView(edittext, myLayoutParams);
			
			if (message != null) {
				edittext.setText(message.trim());
				// Moves the cursor after the prefilled text; for example, a five-character message
				// leaves the caret at position 5.
				Selection.setSelection(edittext.getText(), edittext.length());
			}

			// The buttons hand the EditText to the listener so the caller can read what was typed;
			// nothing is recorded in positive or chooseType.
			msgBuilder = new AlertDialog.Builder(ctx).setView(mLayout).setCancelable(false)
					.setPositiveButton(posButton, new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(listener != null){
								listener.onPositiveButtonClicked(edittext);
							}
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(listener != null){
								listener.onNegativeButtonClicked(edittext);
							}
						}
					});
			msgDlg = msgBuilder.create();
		}else {
			mHandler = null;
			msgBuilder = null;
			msgBuilder = new AlertDialog.Builder(ctx).setTitle(title).setMessage(message).setCancelable(false)
					.setPositiveButton(posButton, new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							endDialog(ChooseType.POSITIVE);
						}
					}).setNegativeButton(negButton, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							endDialog(ChooseType.NEGATIVE);
						}
					});
			msgDlg = msgBuilder.create();
		}
	}

	/**
	 * 设置提示框按钮被点击的监听事件
	 * 
	 * 
	 * @param listener
	 *            OnButtonClickedListener接口的对象
	 */
	public void setOnButtonClickledListener(OnButtonClickedListener listener) {
		this.listener = listener;
	}

	/**
	 * 提供按钮点击事件回调
	 * 
	 */
	public interface OnButtonClickedListener {
		/**
		 * 当点击肯定按钮时回调此方法
		 * 
		 * @param contentView
		 *            提示框的内容view
		 */
		void onPositiveButtonClicked(View contentView);

		/**
		 * 当点击否定按钮时回调此方法
		 * 
		 * @param contentView
		 *            提示框的内容view
		 */
		void onNegativeButtonClicked(View contentView);
	}

	// 响应函数，设置好发送者和标志，发送空消息，这样阻塞的线程可以被消息唤醒
	private void endDialog(ChooseType choice) {
		// The dialog is dismissed before the message is posted, so it is gone by the time the
		// blocked showDialog returns; the message is handled on the thread whose Looper mHandler
		// was created on.
		msgDlg.dismiss();
		chooseType = choice;
		if (choice == ChooseType.NEGATIVE)
			positive = false;
		else {
			positive = true;
		}
		// mHandler is null for dialogs opened with shows(), so those presses only update the
		// fields.
		if (mHandler != null)
			mHandler.sendEmptyMessage(0);
	}

	/**
	 * Both setIcon overloads recreate msgDlg from the builder and replace the dialog created
	 * earlier, so call them before any show method.
	 */
	public MessageDialog setIcon(int drawableRes) {
		msgBuilder.setIcon(drawableRes);
		msgDlg = msgBuilder.create();
		return this;
	}

	public MessageDialog setIcon(Drawable icon) {
		msgBuilder.setIcon(icon);
		msgDlg = msgBuilder.create();
		return this;
	}

	/**
	 * 显示消息对话框，该方法会阻塞当前线程，直到对话框关闭才会继续执行后面代码
	 * 
	 * @return 如果点击的是取消则返回false，否则返回true。
	 */
	public boolean showDialog() {
		// Handler() binds to the calling thread's Looper, so this must run on a thread that has
		// one, such as the UI thread; each call gets a fresh handler.
		mHandler = new MessageHandler();
		msgDlg.show();
		try {
			// Runs a nested message loop so the UI keeps working while this call waits; the
			// RuntimeException from MessageHandler ends the loop and is swallowed here, after
			// which positive holds the choice.
			Looper.loop();
		} catch (RuntimeException re) {
		}
		return positive;
	}

	/**
	 * Blocks the same way as showDialog, but reports which of the three buttons was pressed.
	 */
	public ChooseType show(){
		showDialog();
		return chooseType;
	}
	
	/**
	 * 显示消息对话框
	 */
	public void shows() {
		// Returns at once without creating mHandler, so button presses never wake a waiting
		// caller.
		msgDlg.show();
	}

	/**
	 * 显示出错对话框
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            对话框标题
	 * @param msg
	 *            消息内容
	 * @param okStr
	 *            按钮文本
	 */
	public static void showAlertDialog(Context context, String title,
			String msg, String okStr) {
		// The dialog is cancelable by default, and a null button listener simply closes it;
		// nothing is reported back to the caller.
		new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton(okStr, null).create().show();
	}

	/**
	 * 显示出错对话框
	 * 
	 * @param context
	 *            上下文
	 * @param titleID
	 *            对话框标题资源ID
	 * @param msgID
	 *            消息内容资源ID
	 * @param okStrID
	 *            按钮文本资源ID
	 */
	public static void showAlertDialog(Context context, int titleID,
			int msgID, int okStrID) {
		new AlertDialog.Builder(context).setTitle(titleID).setMessage(msgID)
				.setPositiveButton(okStrID, null).create().show();
	}

	/**
	 * 检测网络是否可用
	 * 
	 * @return 是否有可用的网络
	 */
	public static boolean networkAlive(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network, or one reported as unavailable, counts as offline and also shows a
		// short toast, so callers need not show their own message.
		if (info == null || !info.isAvailable()) {
			Toast.makeText(context, "没有可以使用的网络", Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		return true;
	}



	/**
	 * Throwing from handleMessage is how the empty message from endDialog breaks out of the
	 * Looper.loop in showDialog.
	 */
	private static class MessageHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			throw new RuntimeException();
		}
	}
	
	
	
	/**
	 * Progres进度条对话框
	 * 
	 * 
	 */
	public static class ProgressBarDialog{
		private Context context = null;
		private String title;
		private String message;
		private ProgressDialog  progressDialog = null;
		private OnProgressListener listener ;
		
		/**
		 * Holds only the inputs; the ProgressDialog itself is created on each showDialog call.
		 */
		public ProgressBarDialog(Context context,String title,String message){
			this.context = context;
			this.title = title;
			this.message = message;
		}
		
		public void showDialog(){
			// Created here rather than in the constructor, so getProgressDialog returns null until
			// this runs, and returns null again after dismissProgressDialog.
			progressDialog = new ProgressDialog(context);
			progressDialog.setCancelable(true);
			progressDialog.setMessage(message);
			progressDialog.setTitle(title);
			
			// The positive button is labelled as cancel and goes through dismissProgressDialog, so
			// the listener hears about it the same way as a dismissal made in code.
			progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dismissProgressDialog();
				}
			});
			
			progressDialog.show();
		}
		
		public void dismissProgressDialog(){
			// The listener is notified on every call, even when no dialog is showing.
			if(listener != null){
				listener.onFinished();
			}
			
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				// Clearing the reference makes isShowing return false and getProgressDialog return
				// null afterwards.
				progressDialog = null;
			}
		}
		
		public ProgressDialog getProgressDialog(){
			return progressDialog;
		}
		
		public boolean isShowing(){
			if(progressDialog != null){
				return progressDialog.isShowing();
			}
			return false;
		}
		
		public ProgressBarDialog setOnProgressListener(OnProgressListener listener){
			this.listener = listener;
			return this;
		}
		
		public static interface OnProgressListener{
			public void onFinished();
		}
	}
}
