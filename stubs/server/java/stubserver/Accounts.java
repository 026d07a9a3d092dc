// Replacement backend (stand-in for the app's server): accounts — encryption key, SMS codes, register, login/tokens, user info, log out, password and phone changes, sub-accounts.
package stubserver;

import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Accounts implements Area {
	/** Same rule as the app's CalculateUtils.isMobileNO. */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern MD5 = Pattern.compile("^[0-9a-fA-F]{32}$");

	/** The device (login uuid) of each token (store.part(Accounts.Sessions.class)). */
	public static final class Sessions {
		public final Map<String, String> deviceByToken = new HashMap<>();

		public Sessions(Store store) {
		}
	}

	private Store store;
	private Sessions sessions;

	@Override
	public void register(BackendServer server) {
		store = server.store();
		sessions = store.part(Sessions.class);
		server.route("encryptionkey", this::encryptionKey);
		server.route("register_code", this::registerCode);
		server.route("user_register", this::userRegister);
		server.route("login", this::login);
		server.route("user_login_info", this::userLoginInfo);
		server.route("update_userinfo", this::updateUserInfo);
		server.route("needpushchatmsg", this::needPushChatMsg);
		server.route("outlogin", this::outLogin);
		server.route("logou", this::cancelAccount);
		server.route("resetpassword", this::resetPassword);
		server.route("updatephone", this::updatePhone);
		server.route("subuserlist", this::subUserList);
	}

	// ---------------------------------------------------------------- shared checks

	private static String phone(Request req, String key) {
		String p = req.required(key, "请输入手机号");
		if (!MOBILE.matcher(p).matches()) {
			throw Fail.bad("请输入正确的手机号");
		}
		return p;
	}

	/**
	 * The password MD5 of the "Password encoding": rsa = 9 random + md5[0:7] + 9 random, publickey =
	 * md5[7:]; so md5 = rsa[9:16] + publickey.
	 */
	static String passwordMd5(Request req) {
		String rsa = req.opt("rsa");
		String pk = req.opt("publickey");
		if (rsa.isEmpty() || pk.isEmpty()) {
			throw Fail.bad("请输入密码");
		}
		if (rsa.length() < 16) {
			throw Fail.bad("密码格式不正确");
		}
		String md5 = rsa.substring(9, 16) + pk;
		if (!MD5.matcher(md5).matches()) {
			throw Fail.bad("密码格式不正确");
		}
		return md5.toLowerCase();
	}

	/** Checks and uses up the SMS code last sent to the phone (a wrong code leaves it usable). */
	private void useCode(String phone, String code) {
		if (code.isEmpty()) {
			throw Fail.bad("请输入验证码");
		}
		Store.SmsCode c = store.smsCodes.get(phone);
		if (c == null || c.used) {
			throw Fail.bad("请先获取验证码");
		}
		if (store.now() - c.sent > store.intSetting("sms.valid.minutes", 10) * 60_000L) {
			throw Fail.bad("验证码已过期，请重新获取");
		}
		if (!c.code.equals(code)) {
			throw Fail.bad("验证码错误");
		}
		c.used = true;
	}

	// ---------------------------------------------------------------- endpoints

	/** typeCode 0 sms, 1 real-name, 2 licence, 3 super-proxy, 4 withdraw → a random key (S). */
	private Object encryptionKey(Request req) {
		String key = store.randomString(16, Store.ALNUM);
		Account u = req.optUser();
		store.encryptionKeys.put(key, new Store.EncryptionKey(key, req.opt("typeCode"), u == null ? 0 : u.id,
				store.now()));
		return key;
	}

	/**
	 * phone, type ("1" register, "3" pay password, others e.g. password reset / phone change), encryValue
	 * (accepted as it is), devId → codeId. The code goes to the server log (the SMS gateway stand-in).
	 */
	private Object registerCode(Request req) {
		String phone = phone(req, "phone");
		String type = req.opt("type").isEmpty() ? "1" : req.opt("type");
		if (type.equals("1") && store.userByPhone(phone) != null) {
			throw Fail.bad("该手机号已注册");
		}
		if (type.equals("3") && !req.user().phone.equals(phone)) {
			throw Fail.bad("手机号与当前账号不一致");
		}
		Store.SmsCode last = store.smsCodes.get(phone);
		long now = store.now();
		if (last != null && now - last.sent < store.intSetting("sms.interval.seconds", 60) * 1000L) {
			throw Fail.bad("验证码发送过于频繁，请稍后再试");
		}
		int len = store.intSetting("sms.length", 6);
		String code = store.randomString(len, "0123456789");
		long codeId = store.nextId("sms");
		store.smsCodes.put(phone, new Store.SmsCode(phone, code, codeId, type, now));
		System.out.println("[SMS] 发送至 " + phone + " 验证码 " + code + " (type " + type + ", codeId " + codeId + ")");
		return new Reply("验证码已发送", codeId);
	}

	/** phone, phoneValidateCode, rsa, publickey, invitationCode?, platform, devId, lon?, lat? (OK). */
	private Object userRegister(Request req) {
		String phone = phone(req, "phone");
		if (store.userByPhone(phone) != null) {
			throw Fail.bad("该手机号已注册");
		}
		String md5 = passwordMd5(req);
		Account inviter = null;
		String invitation = req.opt("invitationCode");
		if (!invitation.isEmpty()) {
			inviter = store.userByInvitationCode(invitation);
			if (inviter == null) {
				throw Fail.bad("邀请码不存在");
			}
		}
		useCode(phone, req.opt("phoneValidateCode"));
		Account a = store.addUser(phone);
		a.passwordMd5 = md5;
		a.inviterId = inviter == null ? 0 : inviter.id;
		a.devId = req.opt("devId");
		a.lon = req.doubleParam("lon", 0);
		a.lat = req.doubleParam("lat", 0);
		return new Reply("注册成功", null);
	}

	/**
	 * phone, rsa, publickey, uuid, platform → GCUser with a new token. The app's fixed switch password
	 * (server.properties subaccount.password, sent by AmountMaintainActivity) opens a member of an
	 * account group only on a device (uuid) where a member of that group is still logged in.
	 */
	private Object login(Request req) {
		String phone = phone(req, "phone");
		String md5 = passwordMd5(req);
		Account a = store.userByPhone(phone);
		if (a == null) {
			throw Fail.bad("该手机号未注册");
		}
		String uuid = req.opt("uuid");
		boolean ok = !a.passwordMd5.isEmpty() && a.passwordMd5.equals(md5);
		if (!ok && md5.equals(Store.md5(store.setting("subaccount.password", "")))) {
			ok = groupSignedInOn(a, uuid);
		}
		if (!ok) {
			throw Fail.bad("账号或密码错误");
		}
		a.lastUuid = uuid;
		String token = store.issueToken(a);
		sessions.deviceByToken.put(token, uuid);
		return new Reply("登录成功", a.toGCUser(store, token));
	}

	/** Whether another member of the account's group holds a live token issued on the device. */
	private boolean groupSignedInOn(Account a, String uuid) {
		List<Account> group = store.group(a);
		if (uuid.isEmpty() || group.size() < 2) {
			return false;
		}
		for (Map.Entry<String, Long> t : store.tokens.entrySet()) {
			Account m = store.users.get(t.getValue());
			if (m != null && m.id != a.id && group.contains(m) && uuid.equals(sessions.deviceByToken.get(t.getKey()))) {
				return true;
			}
		}
		return false;
	}

	/** The caller's GCUser (token included, else the app logs out). */
	private Object userLoginInfo(Request req) {
		return req.user().toGCUser(store, req.token());
	}

	/**
	 * nickname?, userIdentityTypeId?, strengthIntroduction?, userPositionTypeId?, address?, shopName?,
	 * weixinCode? (only sent fields change) → FriendUserDetail.
	 */
	private Object updateUserInfo(Request req) {
		Account u = req.user();
		Store.Named identity = null;
		Store.Named position = null;
		// The app sends "0" (or "null") for an identity or position not chosen yet: left as it is.
		long identityId = chosenId(req, "userIdentityTypeId");
		if (identityId != 0) {
			identity = Catalogue.find(store.identities, identityId);
			if (identity == null) {
				throw Fail.bad("身份不存在");
			}
		}
		long positionId = chosenId(req, "userPositionTypeId");
		if (positionId != 0) {
			position = Catalogue.find(store.positions, positionId);
			if (position == null) {
				throw Fail.bad("岗位不存在");
			}
		}
		String nickname = req.opt("nickname");
		if (nickname.length() > 20) {
			throw Fail.bad("昵称不能超过20个字");
		}
		String intro = req.opt("strengthIntroduction");
		if (intro.length() > 500) {
			throw Fail.bad("优势介绍不能超过500个字");
		}
		if (!nickname.isEmpty()) {
			u.nickname = nickname;
		}
		if (identity != null) {
			u.userIdentityTypeId = identity.id;
			u.userIdentityTypeName = identity.name;
		}
		if (!intro.isEmpty()) {
			u.strengthIntroduction = intro;
		}
		if (position != null) {
			u.userPositionTypeId = position.id;
			u.userPositionTypeName = position.name;
		}
		if (req.has("address")) {
			u.address = req.opt("address");
		}
		if (req.has("shopName")) {
			u.shopName = req.opt("shopName");
		}
		if (req.has("weixinCode")) {
			u.weixinCode = req.opt("weixinCode");
		}
		u.updated = store.now();
		return new Reply("修改成功", u.toFriendUser("false", ""));
	}

	private static long chosenId(Request req, String key) {
		return req.opt(key).equals("null") ? 0 : req.longParam(key, 0);
	}

	/** type (the app sends 0 right after login) (OK). */
	private Object needPushChatMsg(Request req) {
		Account u = req.user();
		u.needPushChatMsg = req.intParam("type", 0);
		return null;
	}

	/** Ends the session of the token (an unknown token is already logged out) (OK). */
	private Object outLogin(Request req) {
		store.tokens.remove(req.token());
		sessions.deviceByToken.remove(req.token());
		return new Reply("已退出登录", null);
	}

	/** Closes the caller's account (its phone may register again); the current token lives until /outlogin (OK). */
	private Object cancelAccount(Request req) {
		Account u = req.user();
		for (Account sub : store.group(u)) {
			if (sub.parentId == u.id) {
				throw Fail.bad("请先注销该账号下的子账号");
			}
		}
		store.cancel(u);
		store.revokeTokens(u, req.token());
		return new Reply("账号已注销", null);
	}

	/** phone, phoneValidateCode, rsa, publickey (new password) → all sessions end (OK). */
	private Object resetPassword(Request req) {
		String phone = phone(req, "phone");
		Account a = store.userByPhone(phone);
		if (a == null) {
			throw Fail.bad("该手机号未注册");
		}
		String md5 = passwordMd5(req);
		useCode(phone, req.opt("phoneValidateCode"));
		a.passwordMd5 = md5;
		a.updated = store.now();
		store.revokeTokens(a, null);
		return new Reply("密码重置成功", null);
	}

	/** phone (the new one), phoneValidateCode (sent to it), rsa, publickey (current password) (OK). */
	private Object updatePhone(Request req) {
		Account u = req.user();
		String phone = phone(req, "phone");
		if (phone.equals(u.phone)) {
			throw Fail.bad("新手机号与当前手机号相同");
		}
		if (store.userByPhone(phone) != null) {
			throw Fail.bad("该手机号已注册");
		}
		if (u.passwordMd5.isEmpty() || !u.passwordMd5.equals(passwordMd5(req))) {
			throw Fail.bad("密码错误");
		}
		useCode(phone, req.opt("phoneValidateCode"));
		store.changePhone(u, phone);
		u.updated = store.now();
		return new Reply("手机号修改成功", null);
	}

	/** The other accounts of the caller's group (master and sub-accounts) → [AccountMaInfo]. */
	private Object subUserList(Request req) {
		Account u = req.user();
		JSONArray rows = Json.arr();
		for (Account a : store.group(u)) {
			if (a.id != u.id) {
				Integer unread = store.unreadChat.get(a.id);
				rows.add(a.toSubUser(unread == null ? 0 : unread));
			}
		}
		return rows;
	}
}
