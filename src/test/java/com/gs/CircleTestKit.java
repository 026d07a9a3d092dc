/*
 * Test helpers that connect the app to the stub server. They look up server-side accounts by the
 * app user's id and repeat the app's login through JDDataModel, blocking on an Answer. They also
 * read rows and toasts under Robolectric, using TestBackend.await wherever the UI updates later.
 */
package com.gs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renvalor.core.JDDataModel;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.R;
import com.renvalor.nc.TestBackend;

import org.robolectric.shadows.ShadowToast;

import stubserver.Account;

/** Small helpers shared by the circle's tests. */
public final class CircleTestKit {
	private CircleTestKit() {
	}

	/** The server's account behind the app's user. */
	public static Account account(User user) {
		// The app holds the user id as a string, while the server's users map is keyed by long, so
		// the id is parsed first.
		return TestBackend.server().store().users.get(Long.parseLong(user.getUserId()));
	}

	/** Logs in again through the app (password of TestBackend.newUser), so User.getUser() carries what the server holds now. */
	public static User login(String phone) {
		Answer<User> login = new Answer<>();
		JDDataModel.login(phone, "abc123", "uuid", login);
		// The call blocks until the login answers. value stays unset if it failed.
		login.await();
		return login.value;
	}

	/** The list's row at the position, scrolled into view. */
	public static View row(RecyclerView list, int position) {
		list.scrollToPosition(position);
		// scrollToPosition only requests a layout. The holder exists only after that layout runs,
		// so the helper waits before reading it.
		TestBackend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	/** Text of the latest toast; the app's ToastUtils shows it in its own view. */
	public static String toast() {
		Toast t = ShadowToast.getLatestToast();
		if (t == null) {
			return null;
		}
		// A toast without a custom view falls back to Robolectric's recorded text. Otherwise the
		// text is read from the textV_toast view.
		if (t.getView() == null) {
			return ShadowToast.getTextOfLatestToast();
		}
		TextView text = t.getView().findViewById(com.go.chatlib.R.id.textV_toast);
		return text.getText().toString();
	}
}
