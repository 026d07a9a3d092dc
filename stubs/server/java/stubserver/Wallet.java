// Replacement backend (stand-in for the app's server): wallet, pay password, pest identification (issue 13).
// The pest identification is a stand-in: no image recognition is done; the answer is picked from the small list in
// data/wallet/pests.json by the MD5 of the uploaded image's bytes, so the same picture always gets the same answer.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The user's wallet. Money comes in from the platform: what the user's sold orders that were paid online leave the
 * seller once done (goods and incidental fees less the platform's and the channel's fees; less the refund when a
 * refund was approved), the refunds of the user's own online payments, and an agent's rewards. Withdrawals take it
 * out again: balance = money in − withdrawals not failed. Payments (every paid pay order: orders paid online, VIP,
 * paid services, ads, agent fee …) go through WeChat/Alipay, not the balance; they are the bills' spending. A
 * withdrawal needs the pay password (set with an SMS code of type 3 to the user's own phone) and stays 提现中
 * (status 2): the transfer to WeChat/Alipay cannot happen here.
 */
public final class Wallet implements Area {
	private static final Pattern MD5 = Pattern.compile("^[0-9a-f]{32}$");
	private static final Pattern MONEY = Pattern.compile("^\\d+(\\.\\d{1,2})?$");
	/** RewardCode.status. */
	static final int FAILED = 0, DONE = 1, PENDING = 2;
	/** UserBillInfo.type of the rows made here (others come from Extras' bills). */
	static final int BILL_SHOPPING = 0, BILL_REFUND = 1, BILL_ORDER_INCOME = 2, BILL_AGENT = 7, BILL_TOP = 9,
			BILL_AD = 10, BILL_OTHER = 11, BILL_PROXY = 12;

	/** A pay account (PayAmountInfo): accountType 0 WeChat, 1 Alipay; type 1 the default one. */
	public static final class PayAccount {
		public final long id;
		public final long userId;
		public String payAccount;
		public int accountType;
		public int type;
		public String payeeName;

		PayAccount(long id, long userId) {
			this.id = id;
			this.userId = userId;
		}

		JSONObject json() {
			return Json.obj("id", String.valueOf(id), "userId", String.valueOf(userId), "payAccount", payAccount,
					"accountType", accountType, "type", type, "payeeName", payeeName);
		}
	}

	/** A withdrawal (RewardCode). */
	public static final class Withdrawal {
		public final String recordNo;
		public final long userId;
		public final long payAccountId;
		public final int accountType;
		public final String accountNumber;
		public final double money;
		public final double before;
		public final long created;
		public int status = PENDING;

		Withdrawal(String recordNo, long userId, PayAccount to, double money, double before, long created) {
			this.recordNo = recordNo;
			this.userId = userId;
			this.payAccountId = to.id;
			this.accountType = to.accountType;
			this.accountNumber = to.payAccount;
			this.money = money;
			this.before = before;
			this.created = created;
		}
	}

	/** One row of the user's bills: money in (income) or a payment (spending). */
	static final class Entry {
		final long time;
		final boolean income;
		final double amount;
		final JSONObject json;

		Entry(long time, boolean income, double amount, JSONObject json) {
			this.time = time;
			this.income = income;
			this.amount = amount;
			this.json = json;
		}
	}

	/** This area's data (store.part(Wallet.Data.class)). */
	public static final class Data {
		public final List<PayAccount> accounts = new ArrayList<>();
		public final List<Withdrawal> withdrawals = new ArrayList<>();
		/** userId → MD5 of the pay password. */
		public final Map<Long, String> payPasswords = new HashMap<>();
		public final JSONArray pests;

		public Data(Store store) {
			pests = (JSONArray) stubserver.Data.json("wallet/pests.json");
		}
	}

	private Store store;
	private Data data;

	@Override
	public void register(BackendServer s) {
		store = s.store();
		s.route("get_balance", this::balance);
		s.route("payaccountlist", this::accountList);
		s.route("payaccountadd", req -> saveAccount(req, true));
		s.route("payaccountupdate", req -> saveAccount(req, false));
		s.route("request_withdrawals", this::withdraw);
		s.route("withdrawalsrecord", this::withdrawals);
		s.route("useerbill", this::bills);
		s.route("useericome", this::month);
		s.route("issetpassword", req -> data().payPasswords.containsKey(req.user().id));
		s.route("find_paypwd", this::setPayPassword);
		s.route("alter_paypwd", this::alterPayPassword);
		s.route("pest_detect", this::pestDetect);
	}

	private Data data() {
		if (data == null) {
			data = store.part(Data.class);
		}
		return data;
	}

	static double round(double v) {
		return Math.round(v * 100) / 100.0;
	}

	private static String money(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	// ---------------------------------------------------------------- balance and bills

	/** Every bill row of the user, newest first. */
	private List<Entry> entries(Account u) {
		List<Entry> out = new ArrayList<>();
		for (Orders.Order o : store.part(Orders.Data.class).orders.values()) {
			if (o.paymentType != Orders.ONLINE || o.payTime == 0) {
				continue;
			}
			boolean refunded = o.status == Orders.CLOSED && o.closeStatu == 2 && o.refund != null;
			if (o.sellerId == u.id && (o.status == Orders.DONE || refunded)) {
				double kept = refunded ? o.refund.receivables : o.total();
				double in = round(Math.max(0, kept - o.buyChargingPrice - o.sellChargingPrice - o.thirdChargingPrice));
				long when = refunded ? o.refund.completed : o.received;
				out.add(new Entry(when, true, in, row(o.orderNum, "订单收入-" + o.title, in, o.total(), o.buyerId,
						o.sellerId, "余额", BILL_ORDER_INCOME, o.payTime, when)));
			}
			if (o.buyerId == u.id && refunded) {
				out.add(new Entry(o.refund.completed, true, o.refund.amount, row(o.orderNum, "退款-" + o.title,
						o.refund.amount, o.total(), o.sellerId, o.buyerId, "余额", BILL_REFUND, o.refund.created,
						o.refund.completed)));
			}
		}
		Map<String, Extras.Bill> extras = new HashMap<>();
		for (Extras.Bill b : store.part(Extras.Data.class).bills) {
			extras.put(b.payNo, b);
		}
		Orders.Data orders = store.part(Orders.Data.class);
		for (PayOrders.PayOrder p : store.part(PayOrders.class).orders.values()) {
			if (p.userId != u.id || !p.paid) {
				continue;
			}
			Extras.Bill b = extras.get(p.orderNo);
			JSONObject json;
			if (b != null) {
				json = b.json(store);
			} else {
				String title = "其他消费";
				int type = BILL_OTHER;
				if (p.item.startsWith("order:")) {
					Orders.Order o = orders.orders.get(Long.parseLong(p.item.substring(6)));
					title = "购物-" + (o == null ? "" : o.title);
					type = BILL_SHOPPING;
				} else if (p.item.equals("top_ad")) {
					title = "商品置顶";
					type = BILL_TOP;
				} else if (p.item.equals("home_ad") || p.item.equals("screen_ad")) {
					title = p.item.equals("home_ad") ? "首页广告" : "开屏广告";
					type = BILL_AD;
				} else if (p.item.equals("proxy")) {
					title = "代理费";
					type = BILL_PROXY;
				} else if (p.item.equals("advanced_certification")) {
					title = "高级认证";
				}
				json = row(p.orderNo, title, p.amount, p.amount, u.id, 0, way(p.payType), type, p.created, p.paidTime);
			}
			out.add(new Entry(p.paidTime, false, p.amount, json));
		}
		if (u.proxy == 1) {
			for (Object[] r : store.part(Promotion.Data.class).rewards(u)) {
				PayOrders.PayOrder p = (PayOrders.PayOrder) r[0];
				double in = (Double) r[2];
				out.add(new Entry(p.paidTime, true, in, row(p.orderNo, "代理奖励-" + ((Account) r[1]).displayName(),
						in, p.amount, p.userId, u.id, "余额", BILL_AGENT, p.created, p.paidTime)));
			}
		}
		out.sort((x, y) -> Long.compare(y.time, x.time));
		return out;
	}

	private static String way(String payType) {
		return payType.equals("1") || payType.equals("wxPay") ? "微信支付" : "支付宝";
	}

	/** A bill row in the UserBillInfo shape; payer/payee 0 is the platform. */
	private JSONObject row(String no, String title, double amount, double orderAmount, long payerId, long payeeId,
			String way, int type, long created, long traded) {
		Account payer = store.users.get(payerId);
		Account payee = store.users.get(payeeId);
		return Json.obj("id", no + "-" + type, "title", title, "payNo", no, "payAmount", amount,
				"orderAmount", orderAmount, "payerUserId", String.valueOf(payerId),
				"payerUserName", payer == null ? "平台" : payer.displayName(),
				"payerAccount", payer == null ? "" : payer.phone, "payeeUserId", String.valueOf(payeeId),
				"payeeUserName", payee == null ? "平台" : payee.displayName(),
				"payeeAccount", payee == null ? "" : payee.phone, "way", way, "platform", "2",
				"type", String.valueOf(type), "createTime", store.format(created), "tradingTime", store.format(traded),
				"orderNo", no);
	}

	/** Money in less the withdrawals that did not fail. */
	double balance(Account u) {
		double b = 0;
		for (Entry e : entries(u)) {
			if (e.income) {
				b += e.amount;
			}
		}
		for (Withdrawal w : data().withdrawals) {
			if (w.userId == u.id && w.status != FAILED) {
				b -= w.money;
			}
		}
		return round(b);
	}

	/** get_balance → the balance as text, e.g. "128.22". */
	private Object balance(Request req) {
		return money(balance(req.user()));
	}

	/** useerbill (page, rows) → Page of UserBillInfo, newest first. */
	private Object bills(Request req) {
		List<Entry> all = entries(req.user());
		JSONArray rows = Json.arr();
		for (Entry e : page(req, all)) {
			rows.add(e.json);
		}
		return Json.page(all.size(), rows);
	}

	private <T> List<T> page(Request req, List<T> all) {
		int page = Math.max(1, req.intParam("page", 1));
		int size = Math.max(1, req.intParam("rows", 20));
		int from = Math.min(all.size(), (page - 1) * size);
		return all.subList(from, Math.min(all.size(), from + size));
	}

	/** useericome → {income, expenditure} of the current calendar month. */
	private Object month(Request req) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(store.now());
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		long from = c.getTimeInMillis();
		double in = 0;
		double out = 0;
		for (Entry e : entries(req.user())) {
			if (e.time >= from) {
				if (e.income) {
					in += e.amount;
				} else {
					out += e.amount;
				}
			}
		}
		return Json.obj("income", round(in), "expenditure", round(out));
	}

	// ---------------------------------------------------------------- pay accounts

	private List<PayAccount> accounts(Account u) {
		List<PayAccount> out = new ArrayList<>();
		for (PayAccount a : data().accounts) {
			if (a.userId == u.id) {
				out.add(a);
			}
		}
		return out;
	}

	private PayAccount account(Account u, long id) {
		for (PayAccount a : accounts(u)) {
			if (a.id == id) {
				return a;
			}
		}
		return null;
	}

	/** payaccountlist → the user's pay accounts, the default one first. */
	private Object accountList(Request req) {
		JSONArray out = Json.arr();
		for (PayAccount a : accounts(req.user())) {
			if (a.type == 1) {
				out.add(a.json());
			}
		}
		for (PayAccount a : accounts(req.user())) {
			if (a.type != 1) {
				out.add(a.json());
			}
		}
		return out;
	}

	/**
	 * payaccountadd / payaccountupdate (id, payAccount, accountType 0 WeChat / 1 Alipay, type 0 ordinary / 1 default /
	 * 2 delete (update only), payeeName; userId is the caller's). An update with an empty payeeName keeps the name.
	 * A new default account makes the others ordinary; the default account cannot be deleted.
	 */
	private Object saveAccount(Request req, boolean add) {
		Account u = req.user();
		PayAccount a;
		if (add) {
			a = null;
		} else {
			a = account(u, req.longParam("id", -1));
			if (a == null) {
				throw Fail.bad("收款账号不存在");
			}
		}
		String type = req.opt("type");
		if (!add && type.equals("2")) {
			if (a.type == 1) {
				throw Fail.bad("默认账号不能删除!");
			}
			data().accounts.remove(a);
			return new Reply("删除成功", null);
		}
		if (!type.equals("0") && !type.equals("1")) {
			throw Fail.bad("账号类型错误");
		}
		String accountType = req.opt("accountType");
		if (!accountType.equals("0") && !accountType.equals("1")) {
			throw Fail.bad("请选择收款方式");
		}
		String number = req.required("payAccount", "请输入收款账号");
		String name = req.opt("payeeName");
		if (name.isEmpty() && (add || a.payeeName.isEmpty())) {
			throw Fail.bad("请输入收款人姓名");
		}
		for (PayAccount o : accounts(u)) {
			if (o != a && o.payAccount.equals(number) && o.accountType == Integer.parseInt(accountType)) {
				throw Fail.bad("该收款账号已存在");
			}
		}
		if (add) {
			a = new PayAccount(store.nextId("payaccount"), u.id);
			data().accounts.add(a);
		}
		a.payAccount = number;
		a.accountType = Integer.parseInt(accountType);
		if (!name.isEmpty()) {
			a.payeeName = name;
		}
		if (type.equals("1")) {
			for (PayAccount o : accounts(u)) {
				o.type = 0;
			}
		}
		a.type = Math.max(a.type, Integer.parseInt(type));
		return new Reply(add ? "添加成功" : "修改成功", null);
	}

	// ---------------------------------------------------------------- withdrawals

	private double configDouble(String key) {
		return Promotion.configDouble(store, key);
	}

	private String day(long ms) {
		return store.format(ms).substring(0, 10);
	}

	/**
	 * request_withdrawals (payAccountId, amount, rsa/publickey = pay password, encryValue) → true; the withdrawal
	 * waits for the transfer (status 2). At most BALANCE_DAY_WITHDRAWAL_NUM a day and BALANCE_WITHDRAWALS_MAX_AMOUNT
	 * each (config), never more than the balance.
	 */
	private Object withdraw(Request req) {
		Account u = req.user();
		PayAccount to = account(u, req.longParam("payAccountId", -1));
		if (to == null) {
			throw Fail.bad("请选择收款账户");
		}
		String text = req.required("amount", "请输入提现金额");
		if (!MONEY.matcher(text).matches() || Double.parseDouble(text) <= 0) {
			throw Fail.bad("提现金额不正确");
		}
		double amount = Double.parseDouble(text);
		checkPayPassword(u, Accounts.passwordMd5(req));
		double max = configDouble("BALANCE_WITHDRAWALS_MAX_AMOUNT");
		if (amount > max) {
			throw Fail.bad("单笔提现金额不能超过" + money(max) + "元");
		}
		String today = day(store.now());
		int count = 0;
		for (Withdrawal w : data().withdrawals) {
			if (w.userId == u.id && w.status != FAILED && day(w.created).equals(today)) {
				count++;
			}
		}
		if (count >= (int) configDouble("BALANCE_DAY_WITHDRAWAL_NUM")) {
			throw Fail.bad("今日提现次数已达上限");
		}
		double balance = balance(u);
		if (amount > balance) {
			throw Fail.bad("提现金额不能大于可用余额");
		}
		String no = "W" + store.now() + store.randomString(6, "0123456789");
		data().withdrawals.add(new Withdrawal(no, u.id, to, amount, balance, store.now()));
		return new Reply("提现申请已提交", true);
	}

	/** withdrawalsrecord (page, rows) → Page of RewardCode, newest first. */
	private Object withdrawals(Request req) {
		Account u = req.user();
		List<Withdrawal> all = new ArrayList<>();
		for (Withdrawal w : data().withdrawals) {
			if (w.userId == u.id) {
				all.add(0, w);
			}
		}
		JSONArray rows = Json.arr();
		for (Withdrawal w : page(req, all)) {
			rows.add(Json.obj("userId", String.valueOf(w.userId), "recordNo", w.recordNo, "type", w.accountType,
					"beforeChangeMoney", w.before, "afterChangeMoney", round(w.before - w.money), "money", w.money,
					"created", store.format(w.created), "status", w.status, "accountNumber", w.accountNumber,
					"transferRequestTime", store.format(w.created), "transferSuccessTime", ""));
		}
		return Json.page(all.size(), rows);
	}

	// ---------------------------------------------------------------- pay password

	private void checkPayPassword(Account u, String md5) {
		String set = data().payPasswords.get(u.id);
		if (set == null) {
			throw Fail.bad("请先设置交易密码");
		}
		if (!set.equals(md5)) {
			throw Fail.bad("交易密码错误");
		}
	}

	private void keep(Account u, String md5) {
		data().payPasswords.put(u.id, md5);
		// GCUser.traderPassword only tells the app that a pay password is set; it is not the password's MD5.
		u.traderPassword = Store.md5(u.id + ":" + md5);
		u.updated = store.now();
	}

	/**
	 * find_paypwd (phoneValidateCode = the type-3 code sent to the caller's phone, rsa/publickey = the new password)
	 * → true; sets the pay password the first time and resets it later.
	 */
	private Object setPayPassword(Request req) {
		Account u = req.user();
		String code = req.required("phoneValidateCode", "请输入验证码");
		String md5 = Accounts.passwordMd5(req);
		Store.SmsCode c = store.smsCodes.get(u.phone);
		if (c == null || c.used || !c.type.equals("3")) {
			throw Fail.bad("请先获取验证码");
		}
		if (store.now() - c.sent > store.intSetting("sms.valid.minutes", 10) * 60_000L) {
			throw Fail.bad("验证码已过期，请重新获取");
		}
		if (!c.code.equals(code)) {
			throw Fail.bad("验证码错误");
		}
		c.used = true;
		keep(u, md5);
		return new Reply("交易密码设置成功", true);
	}

	/** alter_paypwd (newPassword = MD5 of the new one, rsa/publickey = the current one) → true. */
	private Object alterPayPassword(Request req) {
		Account u = req.user();
		String md5 = req.opt("newPassword").toLowerCase(Locale.ROOT);
		if (!MD5.matcher(md5).matches()) {
			throw Fail.bad("请输入新的交易密码");
		}
		checkPayPassword(u, Accounts.passwordMd5(req));
		keep(u, md5);
		return new Reply("交易密码修改成功", true);
	}

	// ---------------------------------------------------------------- pest identification (stand-in)

	private static boolean image(byte[] b) {
		return b.length > 4 && ((b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 // JPEG
				|| (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G'
				|| b[0] == 'G' && b[1] == 'I' && b[2] == 'F'
				|| b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
				|| b[0] == 'B' && b[1] == 'M');
	}

	/**
	 * pest_detect (detectType plant_village = disease / ip102 = pest, @file) → {detectType, results: [{label,
	 * confidence, details: {初步诊断, 成因分析, 解决方案, 供应链分选建议}}]}. Stand-in: the entry of that type and the
	 * confidence (0.75–0.94) follow from the MD5 of the image's bytes.
	 */
	private Object pestDetect(Request req) {
		String type = req.opt("detectType");
		if (!type.equals("plant_village") && !type.equals("ip102")) {
			throw Fail.bad("请选择识别类别(病害或虫害)");
		}
		Request.Part file = null;
		for (Request.Part p : req.files) {
			if (p.field.equals("file")) {
				file = p;
			}
		}
		if (file == null || file.bytes.length == 0) {
			throw Fail.bad("请先拍摄或上传作物患病照片");
		}
		if (!image(file.bytes)) {
			throw Fail.bad("无法识别的图片格式");
		}
		List<JSONObject> kind = new ArrayList<>();
		for (Object o : data().pests) {
			if (((JSONObject) o).getString("type").equals(type)) {
				kind.add((JSONObject) o);
			}
		}
		byte[] h;
		try {
			h = MessageDigest.getInstance("MD5").digest(file.bytes);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		int pick = ((h[0] & 0xff) << 8 | (h[1] & 0xff)) % kind.size();
		double confidence = (75 + (h[2] & 0xff) % 20) / 100.0;
		JSONObject p = kind.get(pick);
		return new Reply("识别成功", Json.obj("detectType", type, "results", Json.arr().fluentAdd(Json.obj(
				"label", p.getString("name"), "confidence", confidence, "details", Json.obj(
						"初步诊断", p.getString("name") + "：" + p.getString("symptom"),
						"成因分析", p.getString("cause"),
						"解决方案", p.getString("solution"),
						"供应链分选建议", p.getString("advice"))))));
	}
}
