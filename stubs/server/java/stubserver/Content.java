// Replacement backend (stand-in for the app's server): content — configuration, articles by type, the version check, the opening-screen ad.
package stubserver;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Content implements Area {
	private static final Pattern VAR = Pattern.compile("\\$\\{([A-Za-z0-9_.]+)\\}");

	private BackendServer server;
	private Store store;

	@Override
	public void register(BackendServer server) {
		this.server = server;
		this.store = server.store();
		server.route("config", this::config);
		server.route("getweburl", this::articles);
		server.route("updataversion", this::version);
		server.route("getshowad", this::showAd);
	}

	/** A config value with ${base}, ${base_port} and the store's configVars filled in. */
	String configValue(String template) {
		Matcher m = VAR.matcher(template);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String k = m.group(1);
			String v;
			if (k.equals("base")) {
				v = server.baseUrl();
			} else if (k.equals("base_port")) {
				v = String.valueOf(server.port());
			} else {
				v = store.configVars.get(k);
			}
			m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/** config.properties in order → [{id, configKey, configValue}]. */
	private Object config(Request req) {
		JSONArray out = Json.arr();
		int id = 0;
		for (Map.Entry<String, String> e : store.config.entrySet()) {
			out.add(Json.obj("id", ++id, "configKey", e.getKey(), "configValue", configValue(e.getValue())));
		}
		return out;
	}

	/** categoryId (Constant.GCArticleType value) → [{id, categoryId, title, webUrl}]; webUrl is relative to the image base URL. */
	private Object articles(Request req) {
		int cid = req.intParam("categoryId", 0);
		Store.Article a = store.articles.get(cid);
		JSONArray out = Json.arr();
		if (a != null) {
			out.add(Json.obj("id", String.valueOf(a.categoryId), "categoryId", a.categoryId, "title", a.title,
					"webUrl", "article/" + a.file));
		}
		return out;
	}

	/**
	 * versionType (1 Android), appVersionName (common field) → the current version (VersionCode). The
	 * message tells whether the app is behind; forceUpdate = 1 when it is older than version.min;
	 * versionFilepath = the package under /files/ when data/files/ ships it, else "".
	 */
	private Object version(Request req) {
		String type = req.opt("versionType").isEmpty() ? "1" : req.opt("versionType");
		if (!type.equals(store.setting("version.type", "1"))) {
			throw Fail.bad("暂无该平台的版本信息");
		}
		String current = store.setting("version.name", "1.0.0");
		String app = req.opt("appVersionName");
		boolean behind = compare(app, current) < 0;
		boolean forced = behind && compare(app, store.setting("version.min", "0")) < 0;
		String file = store.setting("version.file", "");
		boolean shipped = !file.isEmpty() && Data.bytes("files/" + file) != null;
		return new Reply(behind ? "发现新版本" : "已是最新版本", Json.obj(
				"id", store.setting("version.id", "1"),
				"versionNum", store.setting("version.num", ""),
				"versionName", current,
				"versionFilepath", shipped ? server.baseUrl() + "files/" + file : "",
				"versionType", type,
				"createTime", store.setting("version.created", ""),
				"versionDesc", store.setting("version.desc", ""),
				"forceUpdate", forced ? 1 : 0));
	}

	/** Compares dotted version names numerically ("1.2.10" > "1.2.9"); missing parts count as 0. */
	static int compare(String a, String b) {
		String[] x = a.trim().split("[^0-9]+");
		String[] y = b.trim().split("[^0-9]+");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length ? num(x[i]) : 0;
			long q = i < y.length ? num(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	private static long num(String s) {
		try {
			return s.isEmpty() ? 0 : Long.parseLong(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * The opening-screen ad to show now ({planName, adImg, jumpType, jumpId, countDown}), taking the
	 * showable ads in turn; data null when there is none (the app then goes straight on).
	 */
	private Object showAd(Request req) {
		long now = store.now();
		List<ScreenAd> showable = new ArrayList<>();
		for (ScreenAd ad : store.screenAds) {
			if (ad.showable(now)) {
				showable.add(ad);
			}
		}
		if (showable.isEmpty()) {
			return new Reply("暂无广告", null);
		}
		ScreenAd ad = showable.get(Math.floorMod(store.showAdCursor++, showable.size()));
		return Json.obj("planName", ad.planName, "adImg", ad.adImg, "jumpType", ad.jumpType, "jumpId", ad.jumpId,
				"countDown", store.intSetting("showad.countdown", 5));
	}
}
