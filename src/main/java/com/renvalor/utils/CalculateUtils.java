/*
 * Keeps server-supplied settings in public static fields and offers stateless helpers: pattern
 * checks for phone numbers and passwords, masking of phone and ID numbers, conversion of escaped
 * line breaks, comparison of yyyy-M-d dates, money-input formatting, image loading and version
 * lookup. The settings fields have no locking and send no notice when they change, so a reader
 * sees server values only if it runs after they are assigned. The only internal state is
 * sLastClickTime, which isDoubleClick reads and writes under the class lock.
 */
package com.renvalor.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.EditText;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Server settings read at start (AgreeActivity fills the fields from the config list; until then
 * they are "" and 0) and small text, number and input helpers.
 */
public class CalculateUtils {

    /** 小程序原始id (config "Original_Id") */
    public static String ORIGINAL_ID = "";
    /** 聊天 websocket 地址 (config "chat") */
    public static String WECHAT_URL = "";
    /** 客服电话 (config "Customer_Phone") */
    public static String coustomPhone = "";
    /** 关于我们 (config "About_Us") */
    public static String sAboutUSContent = "";
    /** 小程序类型 0/1/2 (config "miniprogramType") */
    public static int mMiniprogramType = 0;
    /** 代理说明 (config "PROXY_DETAIL") */
    public static String sProxyDefalt = "";
    /** 买家订单说明 (config "BUYER_ORDER_DETAIL") */
    public static String sBuyerOrderDefalt = "";
    /** 订单说明 (config "ORDER_DETAIL") */
    public static String sConfigValue = "";
    /** 首页广告折扣 (config "AD_DISCOUNT") */
    public static String sAD_DISCOUNT = "";
    /** 置顶折扣 (config "TOP_DISCOUNT") */
    public static String sTOp_DISCOUNT = "";
    /** 首页广告说明 (config "AD_EXPLAIN") */
    public static String sHomeADExplain = "";
    /** 置顶说明 (config "TOP_EXPLAIN") */
    public static String sTopExplain = "";
    /** 最多置顶天数 (config "MAX_TOP_DAY_NUM") */
    public static String sMaxTopDayNum = "";
    /** 最多广告天数 (config "MAX_AD_DAY_NUM") */
    public static String sMaxAdDayNum = "";

    /** Two clicks closer together than this count as one. */
    private static final long DOUBLE_CLICK_TIME = 1000;
    /**
     * Time of the last click that was let through. It starts at 0, so the first call always passes
     * because now minus 0 is far more than one second.
     */
    private static long sLastClickTime;

    /**
     * Anchored at both ends, so the text must be exactly 11 digits with no "+86" prefix or spaces;
     * "12812341234" fails because its second digit is 2.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Only ASCII digits match, so "-1", "1.5" and full-width digits fail, and "+" rejects "".
     */
    private static final Pattern NUMERIC = Pattern.compile("^[0-9]+$");
    /**
     * Only ASCII letters match, so Chinese characters or accented letters make check return false.
     */
    private static final Pattern LETTERS = Pattern.compile("^[a-zA-Z]+$");

    private CalculateUtils() {
    }

    /** 随机串：length 个 0-9、a-z、A-Z 字符 */
    public static String getCharAndNumr(int length) {
        // Delegates to EnCryUtils, which draws every character from a SecureRandom.
        return EnCryUtils.getCharAndNumr(length);
    }

    /** 中国大陆手机号：1[3-9] 开头的 11 位数字 */
    public static boolean isMobileNO(String mobile) {
        // The null test comes first because Pattern.matcher(null) throws NullPointerException;
        // matches() must cover the whole string, not a part of it.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** 是否全为数字 ("" 不是) */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * 是否全为字母 ("" 不是)。注册时密码全为字母或全为数字都不通过。
     */
    public static boolean check(String str) {
        return str != null && LETTERS.matcher(str).matches();
    }

    /**
     * 手机号中间打码："13812341234" 得 "138****1234"。不超过 7 位的原样返回，null 得 ""。
     */
    public static String subStringPhone(String phone) {
        if (phone == null) {
            return "";
        }
        // The limit of 7 keeps the head (3 characters) and the tail (4 characters) from
        // overlapping. The mask is always four stars, whatever the length: "12345678" becomes
        // "123****5678", which is 11 characters and hides only the "4".
        if (phone.length() <= 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 身份证号打码，只留前 4 位和后 4 位："110101199001011234" 得 "1101**********1234"。
     * 不超过 8 位的原样返回，null 得 ""。
     */
    public static String subStringIdetity(String identity) {
        if (identity == null) {
            return "";
        }
        int length = identity.length();
        // The limit of 8 keeps the 4-character head and tail apart; a 9-character "123456789"
        // becomes "1234*6789".
        if (length <= 8) {
            return identity;
        }
        StringBuilder sb = new StringBuilder(identity.substring(0, 4));
        // One star is written for each hidden character, so the output is always as long as the
        // input.
        for (int i = 4; i < length - 4; i++) {
            sb.append('*');
        }
        sb.append(identity.substring(length - 4));
        return sb.toString();
    }

    /**
     * 服务端文本里写成字面 "\r\n"、"\n" 的换行还原为真正的换行，供多行显示。null 得 ""。
     */
    public static String returnRn(String text) {
        if (text == null) {
            return "";
        }
        // The order matters. The two-character literal "\r\n" must be replaced before "\n" or "\r"
        // alone; otherwise "a\\r\\nb" would give "a", two line breaks, then "b". Real CR and LF
        // characters already in the text are left as they are.
        return text.replace("\\r\\n", "\n").replace("\\n", "\n").replace("\\r", "\n");
    }

    /**
     * 去掉换行(字面的 "\r\n"、"\n" 和真正的换行)，供单行预览。null 得 ""。
     */
    public static String deleteRn(String text) {
        if (text == null) {
            return "";
        }
        // Breaks are removed, not turned into spaces, so the words on either side join: "a\nb"
        // gives "ab".
        return text.replace("\\r", "").replace("\\n", "")
                .replace("\r", "").replace("\n", "");
    }

    /**
     * 两个 yyyy-M-d 日期中较早的一个(第一个更大时返回第二个)，相同时返回第一个。
     * 返回的是传入的字符串本身；无法解析时返回第一个。
     */
    public static String isDateOneBigger(String date1, String date2) {
        // Example: isDateOneBigger("2024-3-5", "2024-03-01") finds d1 after d2 and returns
        // "2024-03-01" exactly as it was passed, zero padding included.
        Date d1 = parseDate(date1);
        Date d2 = parseDate(date2);
        // If either string is null or cannot be parsed, the result is date1, even when date2 alone
        // is valid.
        if (d1 == null || d2 == null) {
            return date1;
        }
        return d1.after(d2) ? date2 : date1;
    }

    /**
     * 两个 yyyy-M-d 日期中较晚的一个(第二个更大时返回第二个)，相同时返回第一个。
     * 返回的是传入的字符串本身；无法解析时返回第一个。
     */
    public static String isDateSecondBigger(String date1, String date2) {
        Date d1 = parseDate(date1);
        Date d2 = parseDate(date2);
        if (d1 == null || d2 == null) {
            return date1;
        }
        return d2.after(d1) ? date2 : date1;
    }

    /**
     * A new SimpleDateFormat is built on each call because SimpleDateFormat is not thread-safe. It
     * is lenient, so "2024-13-1" rolls over into the next year instead of failing. parse(String)
     * also accepts trailing text after a valid date, and the result is midnight in the device time
     * zone.
     */
    private static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            // Day and month may be one or two digits ("2024-3-5" or "2024-03-05").
            return new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            // null tells both callers to fall back to returning date1.
            return null;
        }
    }

    /**
     * 防重复点击：距上次返回 false 不到 1 秒时返回 true(本次应忽略)。
     */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        // Taps are measured against the last allowed click, not the last tap. With taps at 0.0 s,
        // 0.4 s, 0.8 s and 1.2 s, only the first and the last pass. When the clock has been set
        // back, now is below sLastClickTime, and the second test lets the click through and resets
        // the reference time.
        if (now - sLastClickTime < DOUBLE_CLICK_TIME && now >= sLastClickTime) {
            return true;
        }
        // Only clicks that are let through move the reference time.
        sLastClickTime = now;
        return false;
    }

    /**
     * 金额输入格式：最多两位小数；以 "." 开头时补成 "0."；"0" 后只能跟 "."(如 "05" 改回 "0")。
     * 需要改动时重新设置 editText 的文本并把光标放到末尾。
     */
    public static void editTextInputFormat(CharSequence s, EditText editText, Context context) {
        String text = s.toString();
        int dot = text.indexOf('.');
        // The number of decimals is length - 1 - dot. "12.345" has dot = 2 and 3 decimals, so it
        // is cut to substring(0, 5), which is "12.34".
        if (dot >= 0 && text.length() - 1 - dot > 2) {
            text = text.substring(0, dot + 3);
            editText.setText(text);
            editText.setSelection(text.length());
        }
        // A lone "." becomes "0.", and the cursor goes to position 2, after the dot.
        if (text.trim().equals(".")) {
            text = "0" + text;
            editText.setText(text);
            editText.setSelection(2);
        }
        // This runs on the text as changed by the earlier steps. "05" and "007" both go back to
        // "0", while "0" and "0.5" are kept.
        if (text.startsWith("0") && text.trim().length() > 1 && text.charAt(1) != '.') {
            editText.setText(text.subSequence(0, 1));
            editText.setSelection(1);
        }
    }

    /**
     * 读取 uri 指向的图片，读不到时为 null。
     */
    public static Bitmap getBitmap(Context context, Uri uri) {
        // A null uri returns at once, without touching the content resolver.
        if (uri == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // decodeStream returns null when the stream is not a decodable image, so a null result
            // does not always mean the stream failed to open.
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            // A missing file arrives here as FileNotFoundException, which is an IOException; other
            // runtime exceptions still propagate.
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed whether decoding succeeded or not. A failure to close is only
            // logged and does not change the value already returned.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** 本应用的版本名，读不到时为 "" */
    public static String getLocalVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest declares none, and is mapped to "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
