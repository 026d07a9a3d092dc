/*
 * Holds mutable, process-wide statics: price and text settings, a debuggable-build check, an
 * article-type enum and the request endpoints. The price and text settings start empty and are
 * overwritten by name through setConfigValue when the configuration arrives. setConfigValue finds
 * fields by reflection, so a config key reaches a field only when it equals that field's name
 * exactly, and it never writes the int fields. URLs builds every endpoint once, when that nested
 * class is first initialized, by appending a path to BASE_URL. Later changes to the system
 * property therefore never reach endpoints already built. isTestEnvironment depends on
 * BaseApplication having run onCreate.
 */
package com.renvalor.core;

import android.content.pm.ApplicationInfo;

/**
 * Server addresses and the values the server's configuration fills in at start (AgreeActivity).
 * The server's address is a setting: the system property nc.server.url, read once when this class loads.
 */
public class Constant {
	/**
	 * Every String field from here down starts with its declared initial value and changes only
	 * when a config entry's key matches its name exactly; key AD_ONE_PRICE, for example, writes
	 * only AD_ONE_PRICE. setConfigValue stores the value as received, so a null value leaves a
	 * field null rather than at its initial value.
	 */
	public static String AD_ONE_AVG_PRICE = "";
	public static String AD_ONE_HOUR = "";
	public static String AD_ONE_OLD_PRICE = "";
	public static String AD_ONE_PRICE = "";
	public static String AD_TWO_AVG_PRICE = "";
	public static String AD_TWO_HOUR = "";
	public static String AD_TWO_OLD_PRICE = "";
	public static String AD_TWO_PRICE = "";
	public static String AD_ZERO_AVG_PRICE = "";
	public static String AD_ZERO_HOUR = "";
	public static String AD_ZERO_OLD_PRICE = "";
	public static String AD_ZERO_PRICE = "";
	/**
	 * Each numbered price and its ORIGINAL_PRICE twin is a separate key, so a config that sends
	 * only CARD_PRICE2 leaves the other five card fields untouched.
	 */
	public static String CARD_ORIGINAL_PRICE1 = "";
	public static String CARD_ORIGINAL_PRICE2 = "";
	public static String CARD_ORIGINAL_PRICE3 = "";
	public static String CARD_PRICE1 = "";
	public static String CARD_PRICE2 = "";
	public static String CARD_PRICE3 = "";
	/**
	 * The same numbering rule holds for this group: keys CERTIFICATION_PRICE1 to 3 and
	 * CERTIFICATION_ORIGINAL_PRICE1 to 3 are each looked up on their own.
	 */
	public static String CERTIFICATION_ORIGINAL_PRICE1 = "";
	public static String CERTIFICATION_ORIGINAL_PRICE2 = "";
	public static String CERTIFICATION_ORIGINAL_PRICE3 = "";
	public static String CERTIFICATION_PRICE1 = "";
	public static String CERTIFICATION_PRICE2 = "";
	public static String CERTIFICATION_PRICE3 = "";
	/**
	 * These are public static Strings too, so a config entry named CUR_LAT or CUR_LON would
	 * overwrite them as well; setConfigValue makes no distinction between these and the price
	 * fields.
	 */
	public static String CUR_LAT = "";
	public static String CUR_LON = "";
	public static String DAY_ORIGINAL_PRICE1 = "";
	public static String DAY_ORIGINAL_PRICE2 = "";
	public static String DAY_ORIGINAL_PRICE3 = "";
	public static String DAY_PRICE1 = "";
	public static String DAY_PRICE2 = "";
	public static String DAY_PRICE3 = "";
	/**
	 * DEPOSIT_LIMIT_NUM is a String like its neighbours, so the config does set it, unlike the int
	 * fields at the end of the list.
	 */
	public static String DEPOSIT_EXPLAIN = "";
	public static String DEPOSIT_LIMIT_NUM = "";
	public static String DEPOSIT_PRICE1 = "";
	public static String DEPOSIT_PRICE2 = "";
	public static String DEPOSIT_PRICE3 = "";
	public static String DIAMOND_MEMBER_EXPLAIN = "";
	public static String GOLD_MEMBER_EXPLAIN = "";
	/**
	 * Reachable by name like the rest; the value is kept as the received text, with no conversion
	 * to a boolean.
	 */
	public static String HIDE_WEIXINCARD = "";
	public static String HOT_ORIGINAL_PRICE1 = "";
	public static String HOT_ORIGINAL_PRICE2 = "";
	public static String HOT_ORIGINAL_PRICE3 = "";
	public static String HOT_PRICE1 = "";
	public static String HOT_PRICE2 = "";
	public static String HOT_PRICE3 = "";
	/**
	 * MARKET_QUOTATION and the explain texts are written by the same reflective lookup as the
	 * prices, so they need no code of their own to be filled.
	 */
	public static String MARKET_QUOTATION = "";
	public static String MEMBER_EXPLAIN = "";
	/**
	 * The member prices come in ONE, TWO and THREE rows, each with plain, standard, gold and
	 * diamond variants and an ORIGINAL_PRICE twin. They are declared in name order, not grouped by
	 * row, so search by full name when adding one.
	 */
	public static String ONE_DIAMOND_MEMBER_ORIGINAL_PRICE = "";
	public static String ONE_DIAMOND_MEMBER_PRICE = "";
	public static String ONE_GOLD_MEMBER_ORIGINAL_PRICE = "";
	public static String ONE_GOLD_MEMBER_PRICE = "";
	public static String ONE_MEMBER_ORIGINAL_PRICE = "";
	public static String ONE_MEMBER_PRICE = "";
	/**
	 * The proxy prices are spelled ONE_PROXY_PRICE, TWO_PROXY_PRICE and THERE_PROXY_PRICE, and the
	 * config keys must use exactly these names.
	 */
	public static String ONE_PROXY_PRICE = "";
	public static String ONE_STANDARD_MEMBER_ORIGINAL_PRICE = "";
	public static String ONE_STANDARD_MEMBER_PRICE = "";
	public static String ORDER_ORIGINAL_PRICE1 = "";
	public static String ORDER_ORIGINAL_PRICE2 = "";
	public static String ORDER_ORIGINAL_PRICE3 = "";
	public static String ORDER_PRICE1 = "";
	public static String ORDER_PRICE2 = "";
	public static String ORDER_PRICE3 = "";
	public static String PROXY_DETAIL = "";
	public static String PROXY_DETAIL_EXPLAIN = "";
	public static String PROXY_INTRODUCE_IMG = "";
	public static String PROXY_PROPORTION = "";
	public static String PROXY_SHARE_IMG = "";
	/**
	 * Screening prices follow the same numbered pattern; a key with a different number or case
	 * finds no field and is silently dropped.
	 */
	public static String SCREENING_ORIGINAL_PRICE1 = "";
	public static String SCREENING_ORIGINAL_PRICE2 = "";
	public static String SCREENING_ORIGINAL_PRICE3 = "";
	public static String SCREENING_PRICE1 = "";
	public static String SCREENING_PRICE2 = "";
	public static String SCREENING_PRICE3 = "";
	public static String STRENGTHE_ORIGINAL_PRICE1 = "";
	public static String STRENGTHE_ORIGINAL_PRICE2 = "";
	public static String STRENGTHE_ORIGINAL_PRICE3 = "";
	public static String STRENGTHE_PRICE1 = "";
	public static String STRENGTHE_PRICE2 = "";
	public static String STRENGTHE_PRICE3 = "";
	/**
	 * THERE_PROXY_PRICE is the key exactly as spelled here; an entry under any other spelling
	 * finds no field and is skipped without error.
	 */
	public static String THERE_PROXY_PRICE = "";
	/**
	 * The THREE_ rows are declared before the TWO_ rows because the list is in name order, not
	 * numeric order.
	 */
	public static String THREE_DIAMOND_MEMBER_ORIGINAL_PRICE = "";
	public static String THREE_DIAMOND_MEMBER_PRICE = "";
	public static String THREE_GOLD_MEMBER_ORIGINAL_PRICE = "";
	public static String THREE_GOLD_MEMBER_PRICE = "";
	public static String THREE_MEMBER_ORIGINAL_PRICE = "";
	public static String THREE_MEMBER_PRICE = "";
	public static String THREE_STANDARD_MEMBER_ORIGINAL_PRICE = "";
	public static String THREE_STANDARD_MEMBER_PRICE = "";
	public static String TWO_DIAMOND_MEMBER_ORIGINAL_PRICE = "";
	public static String TWO_DIAMOND_MEMBER_PRICE = "";
	public static String TWO_GOLD_MEMBER_ORIGINAL_PRICE = "";
	public static String TWO_GOLD_MEMBER_PRICE = "";
	public static String TWO_MEMBER_ORIGINAL_PRICE = "";
	public static String TWO_MEMBER_PRICE = "";
	public static String TWO_PROXY_PRICE = "";
	public static String TWO_STANDARD_MEMBER_ORIGINAL_PRICE = "";
	public static String TWO_STANDARD_MEMBER_PRICE = "";
	/**
	 * setConfigValue writes only String fields, so these three ints stay 0 unless other code
	 * assigns them; a config entry named ONCE_AD_COUNT is found but ignored.
	 */
	public static int MEMBER_PAY_PROCESS;
	public static int ONCE_AD_COUNT;
	public static int ONCE_TOP_COUNT;

	/**
	 * Sets the String field above that is named like the config key (the prices and texts of the paid
	 * services are sent under their field names); other keys are left alone.
	 */
	public static void setConfigValue(String key, String value) {
		// Any exception other than the two caught types propagates to the caller.
		try {
			// getField is case-sensitive and sees only the public fields of Constant and its
			// supertypes, not those of the nested URLs class. A key such as card_price1 or
			// URL_LOGIN therefore throws NoSuchFieldException and is dropped.
			java.lang.reflect.Field field = Constant.class.getField(key);
			// The type check keeps the write to String fields: with a String value, set on an int
			// field would throw IllegalArgumentException, which the catch does not cover.
			if (field.getType() == String.class && java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
				// A null receiver is allowed because the field is static. Example: key CARD_PRICE1
				// with value "9.9" leaves Constant.CARD_PRICE1 equal to "9.9", and a second call
				// with the same key simply overwrites it.
				field.set(null, value);
			}
		} catch (NoSuchFieldException | IllegalAccessException e) {
			// not one of the configurable fields
		}
	}

	/** The test buttons on the login screen show only in a debuggable build. */
	public static boolean isTestEnvironment() {
		// getInstance is null until BaseApplication.onCreate has run, so an earlier call reports
		// false instead of throwing.
		BaseApplication app = BaseApplication.getInstance();
		// FLAG_DEBUGGABLE is a single bit of the flags mask; the AND isolates it, so other flags
		// set alongside it do not change the result.
		return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/** Article types; the value is sent as the article's categoryId. */
	public enum GCArticleType {
		/**
		 * Values run from 1 to 10 in declaration order, so each ordinal is its value minus one;
		 * sending ordinal() instead of getVal() would shift every id down by one.
		 */
		GC_ARTICLE_TYPE_REGISTER(1),
		GC_ARTICLE_TYPE_USERPRICAVY(2),
		GC_ARTICLE_TYPE_ADVANCEAUTHEN(3),
		GC_ARTICLE_TYPE_SCREENAD(4),
		GC_ARTICLE_TYPE_MJBZFUXY(5),
		GC_ARTICLE_TYPE_VIP(6),
		GC_ARTICLE_TYPE_AGENTAPPLY(7),
		GC_ARTICLE_TYPE_GETRULE(8),
		GC_ARTICLE_TYPE_THIRDPLATFORM(9),
		GC_ARTICLE_TYPE_APPLICATIONNOTE(10);

		/**
		 * Assigned only by the constructor, so each constant's number is fixed when the enum is
		 * initialized.
		 */
		private final int val;

		GCArticleType(int val) {
			this.val = val;
		}

		public int getVal() {
			return val;
		}
	}

	/**
	 * A nested class is initialized separately from Constant, on first use, and every field below
	 * is computed at that moment.
	 */
	public static class URLs {
		/**
		 * The paths are appended with no separator, so BASE_URL must end with a slash; a base
		 * ending in "api" plus the path "login" would give "apilogin" as the last segment.
		 */
		public static final String BASE_URL = System.getProperty("nc.server.url", "http://localhost:8686/");
		/**
		 * Derived once from BASE_URL. It and the endpoints are not final, so assigning one of them
		 * later changes only that field, never the others built from the base.
		 */
		public static String BASE_URL_IMG = BASE_URL + "files/";
		/**
		 * These two start empty, and setConfigValue cannot reach them because its lookup stays on
		 * Constant itself.
		 */
		public static String HOST_QU = "";
		public static String HOST_97_NONGCUN = "";

		/**
		 * Each path string is sent to the server exactly as written, spelling included, so editing
		 * one changes which server route is called.
		 */
		public static String URL_ADDADDRESS = BASE_URL + "addaddress";
		public static String URL_ADDADDRESS_LIST = BASE_URL + "addaddress_list";
		public static String URL_ADDCATEGORYNAME = BASE_URL + "addcategoryname";
		public static String URL_ADDCOMM = BASE_URL + "addcomm";
		public static String URL_ADDFIRSTCOMMENT = BASE_URL + "addfirstcomment";
		public static String URL_ADDFRIENDCIRCLE = BASE_URL + "addfriendcircle";
		public static String URL_ADDMRSJ = BASE_URL + "addmrsj";
		public static String URL_ADDSCREENAD = BASE_URL + "addscreenad";
		public static String URL_ADDSECONDCOMMENT = BASE_URL + "addsecondcomment";
		public static String URL_ADD_TOP = BASE_URL + "add_top";
		public static String URL_ADEFFECTIVENUM = BASE_URL + "adeffectivenum";
		public static String URL_ADVANCE_PAY = BASE_URL + "advance_pay";
		public static String URL_ADVERTISEMENT = BASE_URL + "advertisement";
		public static String URL_AD_HISOTRY = BASE_URL + "ad_hisotry";
		public static String URL_ALTER_PAYPWD = BASE_URL + "alter_paypwd";
		public static String URL_APPLYPROXY = BASE_URL + "applyproxy";
		public static String URL_APPLY_AD = BASE_URL + "apply_ad";
		public static String URL_APPLY_VIP = BASE_URL + "apply_vip";
		public static String URL_APPROVAL_OFFLINE = BASE_URL + "approval_offline";
		public static String URL_APPROVAL_ONLINE = BASE_URL + "approval_online";
		public static String URL_BATCH_REFRESH = BASE_URL + "batch_refresh";
		public static String URL_BILLDETAILS = BASE_URL + "billdetails";
		public static String URL_BILLLIST = BASE_URL + "billlist";
		public static String URL_BUYERCHARGE = BASE_URL + "buyercharge";
		public static String URL_BUYERREFUNDDETAILS = BASE_URL + "buyerrefunddetails";
		public static String URL_BUYER_CANCEL = BASE_URL + "buyer_cancel";
		public static String URL_BUYER_DELETE = BASE_URL + "buyer_delete";
		public static String URL_BYUSERINFO = BASE_URL + "byuserinfo";
		public static String URL_CATLIST = BASE_URL + "catlist";
		public static String URL_CHATRECORD = BASE_URL + "chatrecord";
		public static String URL_CLEAN_REDDOT = BASE_URL + "clean_reddot";
		public static String URL_CLEARUNREADNUMBS = BASE_URL + "clearunreadnumbs";
		public static String URL_CLEAR_MSG = BASE_URL + "clear_msg";
		public static String URL_COLLECTGOODS_OFFLINE = BASE_URL + "collectgoods_offline";
		public static String URL_COLLECTGOODS_ONLINE = BASE_URL + "collectgoods_online";
		public static String URL_COLLECTION = BASE_URL + "collection";
		public static String URL_COLLECTIONLIST = BASE_URL + "collectionlist";
		public static String URL_COMMENT = BASE_URL + "comment";
		public static String URL_COMMRECOMM = BASE_URL + "commrecomm";
		public static String URL_COMPLAINT = BASE_URL + "complaint";
		/**
		 * Like every endpoint here, this one is fixed once URLs is initialized; it cannot pick up
		 * a different base later in the process.
		 */
		public static String URL_CONFIG = BASE_URL + "config";
		public static String URL_CONFIRMDELIVERGOODS = BASE_URL + "confirmdelivergoods";
		public static String URL_CREATE_ORDERNUM = BASE_URL + "create_ordernum";
		public static String URL_CUSTOMERSERVICE = BASE_URL + "customerservice";
		public static String URL_DELETECHATRECORD = BASE_URL + "deletechatrecord";
		public static String URL_DEL_SCREENAD = BASE_URL + "del_screenad";
		public static String URL_DEMOAN_PLACEORDER = BASE_URL + "demoan_placeorder";
		public static String URL_DISAGREE = BASE_URL + "disagree";
		public static String URL_ENCRYPTIONKEY = BASE_URL + "encryptionkey";
		public static String URL_EVALUATE = BASE_URL + "evaluate";
		public static String URL_EVALUUPLOAD = BASE_URL + "evaluupload";
		public static String URL_FEEDBCAK = BASE_URL + "feedbcak";
		public static String URL_FIND_PAYPWD = BASE_URL + "find_paypwd";
		public static String URL_FINISHPRICE = BASE_URL + "finishprice";
		public static String URL_FOCURS_UNFOCURS = BASE_URL + "focurs_unfocurs";
		public static String URL_FRIENDCIRCLE_FIRST_COMMENT = BASE_URL + "friendcircle_first_comment";
		public static String URL_FRIENDCIRCLE_FOLLOW = BASE_URL + "friendcircle_follow";
		public static String URL_FRIENDCIRCLE_NEW = BASE_URL + "friendcircle_new";
		public static String URL_FRIENDCIRCLE_PRAISE = BASE_URL + "friendcircle_praise";
		public static String URL_FRIENDCIRCLE_SECOND_COMMENT = BASE_URL + "friendcircle_second_comment";
		public static String URL_FRIENDCIRCLE_USERLIST = BASE_URL + "friendcircle_userlist";
		public static String URL_FRIENDMSG_DELETE = BASE_URL + "friendmsg_delete";
		public static String URL_FRIENDMSG_DETAIL = BASE_URL + "friendmsg_detail";
		public static String URL_FRIENDUSER_DETAIL = BASE_URL + "frienduser_detail";
		public static String URL_GATEGORY = BASE_URL + "gategory";
		public static String URL_GETCHATUSERS = BASE_URL + "getchatusers";
		public static String URL_GETLOWPROXYS = BASE_URL + "getlowproxys";
		public static String URL_GETPROXYINFO = BASE_URL + "getproxyinfo";
		public static String URL_GETREMAINHOURS = BASE_URL + "getremainhours";
		public static String URL_GETSHOWAD = BASE_URL + "getshowad";
		public static String URL_GETSWITCHPAY = BASE_URL + "getswitchpay";
		public static String URL_GETVIPIMAGE = BASE_URL + "getvipimage";
		public static String URL_GETWEBURL = BASE_URL + "getweburl";
		public static String URL_GET_BALANCE = BASE_URL + "get_balance";
		public static String URL_GET_REDDOT = BASE_URL + "get_reddot";
		public static String URL_HEADUPLOAD = BASE_URL + "headupload";
		public static String URL_HOME_ADRECORD = BASE_URL + "home_adrecord";
		public static String URL_HOME_AD_AROUSE = BASE_URL + "home_ad_arouse";
		public static String URL_HOME_AD_DETAILS = BASE_URL + "home_ad_details";
		public static String URL_INTENTBUY = BASE_URL + "intentbuy";
		public static String URL_ISALLOWCALLS = BASE_URL + "isallowcalls";
		public static String URL_ISSETPASSWORD = BASE_URL + "issetpassword";
		public static String URL_LISTIDENTIFY = BASE_URL + "listidentify";
		public static String URL_LISTVATEGORYBYNAME = BASE_URL + "listvategorybyname";
		public static String URL_LOGIN = BASE_URL + "login";
		public static String URL_LOGOU = BASE_URL + "logou";
		public static String URL_MARKET = BASE_URL + "market";
		public static String URL_MARKET_GATEGORY = BASE_URL + "market_gategory";
		public static String URL_MARKET_GATEGORY_NAME = BASE_URL + "market_gategory_name";
		public static String URL_MER_COMMODITYLIST = BASE_URL + "mer_commoditylist";
		public static String URL_MRSJ = BASE_URL + "mrsj";
		public static String URL_MSG_LIST = BASE_URL + "msg_list";
		public static String URL_MSG_NUM = BASE_URL + "msg_num";
		public static String URL_MYFOCURSPERSON = BASE_URL + "myfocursperson";
		public static String URL_MYQUOTEDETAIL = BASE_URL + "myquotedetail";
		public static String URL_MYQUOTELIST = BASE_URL + "myquotelist";
		public static String URL_NEARBYLIST = BASE_URL + "nearbylist";
		public static String URL_NEEDPUSHCHATMSG = BASE_URL + "needpushchatmsg";
		public static String URL_NOTICES = BASE_URL + "notices";
		public static String URL_OFFLINEPAYMENT = BASE_URL + "offlinepayment";
		public static String URL_ORDERUSERINFO = BASE_URL + "orderuserinfo";
		public static String URL_ORDER_PAY = BASE_URL + "order_pay";
		public static String URL_OUTLOGIN = BASE_URL + "outlogin";
		public static String URL_PAY = BASE_URL + "pay";
		public static String URL_PAYACCOUNTADD = BASE_URL + "payaccountadd";
		public static String URL_PAYACCOUNTLIST = BASE_URL + "payaccountlist";
		public static String URL_PAYACCOUNTUPDATE = BASE_URL + "payaccountupdate";
		public static String URL_PAYLIST = BASE_URL + "paylist";
		public static String URL_PAY_GETINFO = BASE_URL + "pay_getinfo";
		public static String URL_PEST_DETECT = BASE_URL + "pest_detect";
		public static String URL_PLACEORDER = BASE_URL + "placeorder";
		public static String URL_POSITION = BASE_URL + "position";
		public static String URL_PRAISE_UNPRAISE = BASE_URL + "praise_unpraise";
		public static String URL_PRODECUT_DETAILS = BASE_URL + "prodecut_details";
		public static String URL_PROXYAMOUNT = BASE_URL + "proxyamount";
		public static String URL_PROXY_AGENCY = BASE_URL + "proxy_agency";
		public static String URL_PURCHASEDETAILS = BASE_URL + "purchasedetails";
		public static String URL_PURCHASELIST = BASE_URL + "purchaselist";
		public static String URL_PURCHASE_QUOTELIST = BASE_URL + "purchase_quotelist";
		public static String URL_PURCHASE_USER = BASE_URL + "purchase_user";
		public static String URL_QUOTEPRICE = BASE_URL + "quoteprice";
		public static String URL_QUOTESELLERDETALS = BASE_URL + "quotesellerdetals";
		public static String URL_QUOTEUPIMG = BASE_URL + "quoteupimg";
		public static String URL_RECOMMBYPARENTID = BASE_URL + "recommbyparentid";
		public static String URL_RECORDISREAD = BASE_URL + "recordisread";
		public static String URL_REFUND = BASE_URL + "refund";
		public static String URL_REFUNDDETAILS = BASE_URL + "refunddetails";
		public static String URL_REGISTER_CODE = BASE_URL + "register_code";
		public static String URL_RELEASE = BASE_URL + "release";
		public static String URL_REQUEST_SETSUPERPROXY = BASE_URL + "request_setsuperproxy";
		public static String URL_REQUEST_SUPERPROXY = BASE_URL + "request_superproxy";
		public static String URL_REQUEST_WITHDRAWALS = BASE_URL + "request_withdrawals";
		public static String URL_RESETPASSWORD = BASE_URL + "resetpassword";
		public static String URL_REWARD = BASE_URL + "reward";
		public static String URL_SCREENAD_IMAGE = BASE_URL + "screenad_image";
		public static String URL_SEARCHPRODUCT = BASE_URL + "searchproduct";
		public static String URL_SEARCHUSER = BASE_URL + "searchuser";
		public static String URL_SELLER_BILLLIST = BASE_URL + "seller_billlist";
		public static String URL_SELLER_CANCEL = BASE_URL + "seller_cancel";
		public static String URL_SELLER_CONFIRM = BASE_URL + "seller_confirm";
		public static String URL_SELLER_DELETE = BASE_URL + "seller_delete";
		public static String URL_SELLER_DETAILS = BASE_URL + "seller_details";
		public static String URL_SUBUSERLIST = BASE_URL + "subuserlist";
		public static String URL_TOP_AD = BASE_URL + "top_ad";
		public static String URL_TOP_ADRECORD = BASE_URL + "top_adrecord";
		public static String URL_TOP_AD_DETAILS = BASE_URL + "top_ad_details";
		public static String URL_UNITS = BASE_URL + "units";
		public static String URL_UNREADNUMBS = BASE_URL + "unreadnumbs";
		public static String URL_UPDATAVERSION = BASE_URL + "updataversion";
		public static String URL_UPDATEADDRESS = BASE_URL + "updateaddress";
		public static String URL_UPDATEADVICE = BASE_URL + "updateadvice";
		public static String URL_UPDATEALLOWCALLS = BASE_URL + "updateallowcalls";
		public static String URL_UPDATEPHONE = BASE_URL + "updatephone";
		public static String URL_UPDATEPUSHTYPE = BASE_URL + "updatepushtype";
		public static String URL_UPDATESTATUS = BASE_URL + "updatestatus";
		public static String URL_UPDATE_COMM = BASE_URL + "update_comm";
		public static String URL_UPDATE_USERINFO = BASE_URL + "update_userinfo";
		public static String URL_UPIMGTOPURCHASE = BASE_URL + "upimgtopurchase";
		public static String URL_UPLOAD_BLC = BASE_URL + "upload_blc";
		public static String URL_UPLOAD_FILE = BASE_URL + "upload_file";
		public static String URL_UPLOAD_FRIENDCIRCLE_PIC = BASE_URL + "upload_friendcircle_pic";
		public static String URL_UPLOAD_INCIDENTAL_IMG = BASE_URL + "upload_incidental_img";
		public static String URL_UPLOAD_PIC = BASE_URL + "upload_pic";
		public static String URL_UPLOAD_REALNAME = BASE_URL + "upload_realname";
		/**
		 * The double underscore is part of both the field name and the path, and the path reaches
		 * the server as written.
		 */
		public static String URL_UPLOAD__REFUNDS_IMG = BASE_URL + "upload__refunds_img";
		public static String URL_UPLOA_VOUCHER = BASE_URL + "uploa_voucher";
		public static String URL_USEERBILL = BASE_URL + "useerbill";
		public static String URL_USEERICOME = BASE_URL + "useericome";
		public static String URL_USERSCREENLIST = BASE_URL + "userscreenlist";
		public static String URL_USER_BUSINESSLICENSE = BASE_URL + "user_businesslicense";
		public static String URL_USER_COUPON_LIST = BASE_URL + "user_coupon_list";
		public static String URL_USER_LOGIN_INFO = BASE_URL + "user_login_info";
		public static String URL_USER_REALNAME = BASE_URL + "user_realname";
		public static String URL_USER_REALNAME_AUTHENTICATION = BASE_URL + "user_realname_authentication";
		public static String URL_USER_REGISTER = BASE_URL + "user_register";
		public static String URL_WITHDRAWALSRECORD = BASE_URL + "withdrawalsrecord";
		public static String URL_YHJLIST = BASE_URL + "yhjlist";
		public static String URL_YHJLIST_NOUSED = BASE_URL + "yhjlist_noused";
	}
}
