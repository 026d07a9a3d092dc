// Replacement backend (stand-in for the app's server): account settings, profile, verification and agreements (issue 5) — feedback, call/push/advice switches, real-name and business-licence verification, the advanced-certification pay order.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class Profile implements Area {
	/** A real name: 2 to 20 Chinese characters, "·" between the parts of a name allowed. */
	private static final Pattern REAL_NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,20}$");
	private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dX]$");
	private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String ID_CHECK = "10X98765432";
	/** payPurpose of AdvancePayActivity. */
	private static final String ADVANCED_CERTIFICATION = "ADVANCED_CERTIFICATION";

	/** What this area keeps (store.part(Profile.Data.class)). */
	public static final class Data {
		public static final class Feedback {
			public final long id;
			/** 0 when sent without a login. */
			public final long userId;
			public final String type;
			public final String text;
			public final String image;
			public final long reportUserId;
			public final String reportPhone;
			public final long created;

			Feedback(long id, long userId, String type, String text, String image, long reportUserId,
					String reportPhone, long created) {
				this.id = id;
				this.userId = userId;
				this.type = type;
				this.text = text;
				this.image = image;
				this.reportUserId = reportUserId;
				this.reportPhone = reportPhone;
				this.created = created;
			}
		}

		/** A verification a user passed: the uploaded video (real name) or licence image. */
		public static final class Verification {
			public final long userId;
			/** "realname" or "licence". */
			public final String kind;
			public final String file;
			public final long created;

			Verification(long userId, String kind, String file, long created) {
				this.userId = userId;
				this.kind = kind;
				this.file = file;
				this.created = created;
			}
		}

		public final List<Feedback> feedback = new ArrayList<>();
		public final List<Verification> verifications = new ArrayList<>();
		/** data/profile/profile.properties. */
		public final Map<String, String> settings = stubserver.Data.props("profile/profile.properties");

		public Data(Store store) {
		}
	}

	private Store store;
	private Data data;

	@Override
	public void register(BackendServer s) {
		store = s.store();
		data = store.part(Data.class);
		s.route("feedbcak", this::feedback);
		s.route("isallowcalls", this::isAllowCalls);
		s.route("updateallowcalls", this::updateAllowCalls);
		s.route("updatepushtype", this::updatePushType);
		s.route("updateadvice", this::updateAdvice);
		s.route("user_realname_authentication", this::realName);
		s.route("user_businesslicense", this::businessLicence);
		s.route("advance_pay", this::advancePay);
	}

	// ---------------------------------------------------------------- settings

	/**
	 * suggestion, feedbackType ("0" feedback, others a report), image?, reportUserid?, reportPhone? (OK).
	 * A logged-out user may send feedback too.
	 */
	private Object feedback(Request req) {
		Account u = req.optUser();
		String text = req.required("suggestion", "请输入反馈内容");
		int max = Integer.parseInt(data.settings.get("feedback.max.length"));
		if (text.length() > max) {
			throw Fail.bad("反馈内容不能超过" + max + "个字");
		}
		long reported = 0;
		if (req.has("reportUserid")) {
			Account r = store.users.get(req.longParam("reportUserid", 0));
			if (r == null || r.cancelled) {
				throw Fail.bad("被举报的用户不存在");
			}
			reported = r.id;
		}
		data.feedback.add(new Data.Feedback(store.nextId("feedback"), u == null ? 0 : u.id, req.opt("feedbackType"),
				text, req.opt("image"), reported, req.opt("reportPhone"), store.now()));
		return new Reply("提交成功", null);
	}

	/** userId (else the caller) → data true when the user takes calls. */
	private Object isAllowCalls(Request req) {
		Account a = req.has("userId") ? store.users.get(req.longParam("userId", 0)) : req.user();
		if (a == null || a.cancelled) {
			throw Fail.bad("用户不存在");
		}
		return a.allowCalls;
	}

	/** type 0 = others may call me, 1 = they may not → data true. */
	private Object updateAllowCalls(Request req) {
		Account u = req.user();
		u.allowCalls = switchValue(req) == 0;
		u.updated = store.now();
		return new Reply("设置成功", true);
	}

	/** type 1 = chat and business notifications wanted, 0 = none (GCUser.pushType) → data true. */
	private Object updatePushType(Request req) {
		Account u = req.user();
		u.pushType = switchValue(req);
		u.updated = store.now();
		return new Reply("设置成功", true);
	}

	/** type 1 = take part in intelligent matching, 0 = not (GCUser.intelligentType) → data true. */
	private Object updateAdvice(Request req) {
		Account u = req.user();
		u.intelligentType = switchValue(req);
		u.updated = store.now();
		return new Reply("设置成功", true);
	}

	private static int switchValue(Request req) {
		String t = req.opt("type");
		if (!t.equals("0") && !t.equals("1")) {
			throw Fail.bad("参数错误");
		}
		return Integer.parseInt(t);
	}

	// ---------------------------------------------------------------- verification

	/**
	 * name, idCard, videoUrl (a video the caller sent to /upload_realname) → data true. The name and
	 * the ID number become the account's (username, cardnum); an ID number verifies one open account only.
	 */
	private Object realName(Request req) {
		Account u = req.user();
		if (u.identityAuthenticationType == 1) {
			throw Fail.bad("您已完成实名认证");
		}
		String name = req.required("name", "请输入您的真实姓名");
		if (!REAL_NAME.matcher(name).matches()) {
			throw Fail.bad("请输入正确的姓名");
		}
		String id = req.required("idCard", "请输入您的身份证号").toUpperCase();
		if (!validIdCard(id)) {
			throw Fail.bad("身份证号格式不正确");
		}
		for (Account a : store.users.values()) {
			if (a.id != u.id && !a.cancelled && a.identityAuthenticationType == 1 && a.cardnum.equals(id)) {
				throw Fail.bad("该身份证号已被其他账号认证");
			}
		}
		String video = req.required("videoUrl", "请先录制认证视频");
		ownFile(u, video, "upload_realname", "video/", "认证视频");
		u.identityAuthenticationType = 1;
		u.realName = name;
		u.username = name;
		u.cardnum = id;
		u.updated = store.now();
		data.verifications.add(new Data.Verification(u.id, "realname", video, store.now()));
		return new Reply("认证通过", true);
	}

	/**
	 * imagePath (a picture the caller sent to /upload_blc), encryValue (the app's signed key, which
	 * the server cannot read) (OK). Needs the real-name verification first.
	 */
	private Object businessLicence(Request req) {
		Account u = req.user();
		if (u.identityAuthenticationType != 1) {
			throw Fail.bad("请先实名认证");
		}
		if (u.businessLicenseType == 1) {
			throw Fail.bad("营业执照已认证");
		}
		String image = req.required("imagePath", "请上传营业执照");
		ownFile(u, image, "upload_blc", "image/", "营业执照图片");
		u.businessLicenseType = 1;
		u.updated = store.now();
		data.verifications.add(new Data.Verification(u.id, "licence", image, store.now()));
		return new Reply("认证通过", null);
	}

	/** The path must be a file the user uploaded through the route, of the content type's family. */
	private void ownFile(Account u, String path, String route, String typePrefix, String what) {
		Store.StoredFile f = store.files.get(path);
		if (f == null || f.ownerId != u.id || !f.kind.equals(route)) {
			throw Fail.bad(what + "不存在，请重新上传");
		}
		if (!f.contentType.startsWith(typePrefix)) {
			throw Fail.bad(what + "格式不正确");
		}
	}

	/** 18 characters, a real birth date not in the future, and the GB 11643 check character. */
	private boolean validIdCard(String id) {
		if (!ID_CARD.matcher(id).matches()) {
			return false;
		}
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		f.setLenient(false);
		try {
			Date birth = f.parse(id.substring(6, 14));
			if (birth.getTime() > store.now() || Integer.parseInt(id.substring(6, 10)) < 1900) {
				return false;
			}
		} catch (java.text.ParseException e) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		return id.charAt(17) == ID_CHECK.charAt(sum % 11);
	}

	// ---------------------------------------------------------------- advanced certification

	/**
	 * payType (aliPay | wxPay), payPurpose ADVANCED_CERTIFICATION, payPriceType CERTIFICATION_PRICE1..3,
	 * userCouponId?, and the profile fields the app copies from its cached user → an unpaid pay order:
	 * WechatInfo fields for wxPay, {orderInfo} for aliPay. The price is the config's value of the
	 * payPriceType; only a paid order grants the certification (months from profile.properties).
	 */
	private Object advancePay(Request req) {
		Account u = req.user();
		if (!ADVANCED_CERTIFICATION.equals(req.opt("payPurpose"))) {
			throw Fail.bad("支付用途不正确");
		}
		String payType = req.opt("payType");
		if (!payType.equals("aliPay") && !payType.equals("wxPay")) {
			throw Fail.bad("请选择支付方式");
		}
		String tier = req.required("payPriceType", "请选择认证套餐");
		String months = data.settings.get("advance.months." + tier);
		String price = store.config.get(tier);
		if (months == null || price == null) {
			throw Fail.bad("认证套餐不存在");
		}
		if (req.has("userCouponId")) {
			throw Fail.bad("高级认证不能使用优惠券");
		}
		if (u.identityAuthenticationType != 1) {
			throw Fail.bad("请先实名认证");
		}
		if (u.nickname.isEmpty() || u.userIdentityTypeId == 0 || u.userPositionTypeId == 0 || u.address.isEmpty()
				|| u.shopName.isEmpty() || u.weixinCode.isEmpty() || u.strengthIntroduction.isEmpty()) {
			throw Fail.bad("请先完善个人信息");
		}
		final int n = Integer.parseInt(months);
		double amount = Double.parseDouble(price);
		PayOrders.PayOrder order = store.part(PayOrders.class).create(u, "advanced_certification", amount, payType,
				() -> grantAdvanced(u, n));
		String subject = "高级认证" + n + "个月";
		if (payType.equals("wxPay")) {
			return new Reply("下单成功", Json.obj(
					"appid", "",
					"partnerid", "",
					"prepayid", order.orderNo,
					"noncestr", store.randomString(32, Store.ALNUM),
					"timestamp", String.valueOf(order.created / 1000),
					"packageStr", "Sign=WXPay",
					"sign", ""));
		}
		return new Reply("下单成功", Json.obj("orderInfo",
				"out_trade_no=" + order.orderNo + "&total_amount=" + String.format(java.util.Locale.ROOT, "%.2f", order.amount)
						+ "&subject=" + subject));
	}

	/** Certification for n more months, counted from the current end date while it lasts. */
	private void grantAdvanced(Account u, int months) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(store.now());
		String end = u.expirations.get("advancedExpirationDate");
		if (u.advancedCertification == 1 && end != null && !end.isEmpty()) {
			try {
				Date d = f.parse(end);
				if (d.getTime() > store.now()) {
					c.setTime(d);
				}
			} catch (java.text.ParseException e) {
				// an unreadable date counts as ended
			}
		}
		c.add(Calendar.MONTH, months);
		u.advancedCertification = 1;
		u.expirations.put("advancedExpirationDate", f.format(c.getTime()));
		u.updated = store.now();
	}
}
