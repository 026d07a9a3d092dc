/*
 * Drives the app's account calls end to end against the in-process backend. Each test calls
 * JDDataModel, waits on an Answer until its callback fires, then checks what the callback got and
 * what the server's store now holds. Every test uses its own phone number, because registrations
 * stay in the one shared store.
 */
package com.renvalor.core;

import com.renvalor.model.models.ModeCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.Answer;
import com.renvalor.nc.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The request layer (JDDataModel → RequestClient → OnParserCallback) against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountRequestTest {
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		// Starting the server here also sets the nc.server.url system property before the first
		// request is made.
		server = TestBackend.server();
	}

	@Test
	public void registerThenLogIn_userCarriesTheServersToken() {
		TestBackend.register("13911110001", "abc123");

		Answer<User> login = new Answer<>();
		JDDataModel.login("13911110001", "abc123", "uuid", login);
		User user = login.await();

		assertNull(login.failure);
		assertTrue(user.isLogin());
		assertEquals("13911110001", server.store().userByToken(user.getToken()).phone);
	}

	@Test
	public void wrongPassword_reachesOnFailureWithTheServersMessage() {
		TestBackend.register("13911110002", "abc123");

		Answer<User> login = new Answer<>();
		JDDataModel.login("13911110002", "abc124", "uuid", login);
		login.await();

		assertEquals("账号或密码错误", login.failure);
	}

	@Test
	public void registerWithAWrongCode_isRefused() {
		Answer<ModeCode> code = new Answer<>();
		JDDataModel.fetchRegiterCode("13911110003", "1", "", "device", code);
		code.await();
		// Reads the code the server stored for this phone and picks one that surely differs: a
		// stored 000000 gives 111111, anything else gives 000000.
		String wrong = server.store().smsCodes.get("13911110003").code.equals("000000") ? "111111" : "000000";

		Answer<Boolean> registered = new Answer<>();
		JDDataModel.register("13911110003", "abc123", wrong, "", "device", registered);
		registered.await();

		// If the call succeeded instead, failure is null and this line throws
		// NullPointerException, so the test still fails.
		assertFalse(registered.failure.isEmpty());
		assertNull(server.store().userByPhone("13911110003"));
	}
}
