// Replacement backend (stand-in for the app's server): a user account and the JSON shapes the app parses for it (GCUser, FriendUserDetail, sub-account row).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Account {
	public final long id;
	/** Public number shown as "ID: n" (GCUser.cardId). */
	public long cardId;
	/** Plain 11-digit phone (the app RSA-decrypts any other length). */
	public String phone;
	/** Lower-case hex MD5 of the login password; "" = no password (login only through the sub-account switch). */
	public String passwordMd5 = "";
	public String username = "";
	public String nickname = "";
	public String email = "";
	public String image = "";
	public long created;
	public long updated;

	/** "0" ordinary user, "1" seller without order tools, "2" master of sub-accounts (GCUser.userType). */
	public String userType = "0";
	/** 0 ordinary, 2 merchant, 3 sub-account (GCUser.type). */
	public int type;
	public String typeName = "普通用户";
	/** Owner of a sub-account (0 = none). */
	public long parentId;
	/** A customer-service account (listed by /customerservice). */
	public boolean service;
	/** Set by /logou: the account is closed and its phone is free again. */
	public boolean cancelled;

	// identity, profile
	public int identityAuthenticationType;
	public String realName = "";
	public String cardnum = "";
	public int businessLicenseType;
	public String companyName = "";
	public String regNum = "";
	public long userIdentityTypeId;
	public String userIdentityTypeName = "";
	public long userPositionTypeId;
	public String userPositionTypeName = "";
	public String strengthIntroduction = "";
	public String address = "";
	public String shopName = "";
	public String weixinCode = "";

	// settings
	/** 1 = chat notifications wanted (GCUser.pushType). */
	public int pushType = 1;
	/** GCUser.intelligentType (智农档案 / intelligent recommendations). */
	public int intelligentType = 1;
	/** Last value posted to /needpushchatmsg. */
	public int needPushChatMsg;
	public boolean allowCalls = true;
	/** MD5 of the pay password, "" when none is set. */
	public String traderPassword = "";

	// paid features (set by the payment-confirmed path of later issues)
	public int vip;
	public int vipType;
	public String vipExpirationDate = "";
	public int proxy;
	public int billing;
	public int dailyBusiness;
	public int weixinCard;
	public int hotSearch;
	public int openShop;
	public int advancedCertification;
	public int accurateSelection;
	public double deposit;
	/** payItemExpirationDate.* (openShopExpirationDate, wechatCardExpirationDate, …) by key. */
	public final Map<String, String> expirations = new LinkedHashMap<>();

	// registration facts
	public String invitationCode = "";
	public long inviterId;
	public String devId = "";
	public String lastUuid = "";
	public double lon;
	public double lat;

	public Account(long id, String phone, long now) {
		this.id = id;
		this.cardId = 100000 + id;
		this.phone = phone;
		this.created = now;
		this.updated = now;
	}

	/** Name shown for the account: nickname, else username, else the masked phone. */
	public String displayName() {
		if (!nickname.isEmpty()) {
			return nickname;
		}
		if (!username.isEmpty()) {
			return username;
		}
		return maskedPhone();
	}

	public String maskedPhone() {
		return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
	}

	/** "true" once nickname, identity and position are filled in (GCUser.perfect). */
	public String perfect() {
		return String.valueOf(!nickname.isEmpty() && userIdentityTypeId != 0 && userPositionTypeId != 0);
	}

	/** GCUser shape, as read by User/GCUser.parse and MyFragment (login and /user_login_info). */
	public JSONObject toGCUser(Store store, String token) {
		JSONObject exp = Json.obj();
		for (String k : EXPIRATION_KEYS) {
			String v = expirations.get(k);
			exp.put(k, v == null ? "" : v);
		}
		return Json.obj(
				"token", token,
				"id", String.valueOf(id),
				"username", username,
				"password", "",
				"phone", phone,
				"email", email,
				"created", store.format(created),
				"updated", store.format(updated),
				"salt", "",
				"userType", userType,
				"typeName", typeName,
				"type", type,
				"identityAuthenticationType", identityAuthenticationType,
				"cardnum", cardnum,
				"image", image,
				"validateCode", "",
				"phoneValidateCode", "",
				"credentialsSalt", "",
				"businessLicenseType", businessLicenseType,
				"companyName", companyName,
				"regNum", regNum,
				"proxy", proxy,
				"traderPassword", traderPassword,
				"vip", vip,
				"vipType", vipType,
				"vipExpirationDate", vipExpirationDate,
				"perfect", perfect(),
				"cardId", cardId,
				"pushType", pushType,
				"nickname", nickname,
				"userIdentityTypeId", userIdentityTypeId,
				"userIdentityTypeName", userIdentityTypeName,
				"strengthIntroduction", strengthIntroduction,
				"intelligentType", intelligentType,
				"userPositionTypeId", userPositionTypeId,
				"userPositionTypeName", userPositionTypeName,
				"address", address,
				"shopName", shopName,
				"weixinCode", weixinCode,
				"billing", billing,
				"dailyBusiness", dailyBusiness,
				"weixinCard", weixinCard,
				"hotSearch", hotSearch,
				"openShop", openShop,
				"advancedCertification", advancedCertification,
				"accurateSelection", accurateSelection,
				"deposit", String.format(java.util.Locale.ROOT, "%.2f", deposit),
				"payItemExpirationDate", exp);
	}

	/** FriendUserDetail shape (answer of /update_userinfo, /frienduser_detail). */
	public JSONObject toFriendUser(String follow, String distance) {
		int ut;
		try {
			ut = Integer.parseInt(userType);
		} catch (NumberFormatException e) {
			ut = 0;
		}
		return Json.obj(
				"userId", id,
				"cardId", cardId,
				"username", username,
				"nickName", nickname,
				"image", image,
				"userType", ut,
				"userIdentityTypeId", userIdentityTypeId,
				"userIdentityTypeName", userIdentityTypeName,
				"userPositionTypeName", userPositionTypeName,
				"identityAuthenticationType", identityAuthenticationType,
				"businessLicenseType", businessLicenseType,
				"strengthIntroduction", strengthIntroduction,
				"follow", follow,
				"distance", distance,
				"billing", billing,
				"deposit", deposit > 0 ? 1 : 0,
				"vip", vip);
	}

	/** AccountMaInfo shape (a row of /subuserlist). */
	public JSONObject toSubUser(int unread) {
		return Json.obj(
				"id", String.valueOf(id),
				"phone", phone,
				"username", displayName(),
				"image", image,
				"unReadTotal", unread);
	}

	/** Keys of GCUser.payItemExpirationDate. */
	public static final String[] EXPIRATION_KEYS = {"openShopExpirationDate", "wechatCardExpirationDate",
			"openOrderExpirationDate", "advancedExpirationDate", "dailyBusinessExpirationDate",
			"hotSearchExpirationDate", "accurateSelectionExpirationDate"};
}
