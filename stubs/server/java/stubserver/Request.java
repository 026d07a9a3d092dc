// Replacement backend (stand-in for the app's server): one parsed request (form fields, uploaded files, the caller's token).
package stubserver;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Request {
	/** An uploaded file part of a multipart body. */
	public static final class Part {
		public final String field;
		public final String filename;
		public final String contentType;
		public final byte[] bytes;

		public Part(String field, String filename, String contentType, byte[] bytes) {
			this.field = field;
			this.filename = filename;
			this.contentType = contentType;
			this.bytes = bytes;
		}
	}

	/** Route name: the path without its leading "/", e.g. "login". */
	public final String name;
	public final String method;
	/** Form fields (query string, urlencoded body or multipart text parts). */
	public final Map<String, String> params;
	/** File parts in the order they were sent. */
	public final List<Part> files;
	public final Map<String, List<String>> headers;
	private final Store store;

	Request(String name, String method, Map<String, String> params, List<Part> files,
			Map<String, List<String>> headers, Store store) {
		this.name = name;
		this.method = method;
		this.params = Collections.unmodifiableMap(params);
		this.files = Collections.unmodifiableList(files);
		this.headers = headers;
		this.store = store;
	}

	/** The field's value, or null when it was not sent. */
	public String param(String key) {
		return params.get(key);
	}

	/** The field's value trimmed, "" when it was not sent. */
	public String opt(String key) {
		String v = params.get(key);
		return v == null ? "" : v.trim();
	}

	public boolean has(String key) {
		return !opt(key).isEmpty();
	}

	/** The field's value trimmed; a missing or empty field fails with status 400 and the message. */
	public String required(String key, String msg) {
		String v = opt(key);
		if (v.isEmpty()) {
			throw Fail.bad(msg);
		}
		return v;
	}

	public int intParam(String key, int def) {
		String v = opt(key);
		if (v.isEmpty()) {
			return def;
		}
		try {
			return Integer.parseInt(v);
		} catch (NumberFormatException e) {
			throw Fail.bad("参数格式错误: " + key);
		}
	}

	public long longParam(String key, long def) {
		String v = opt(key);
		if (v.isEmpty()) {
			return def;
		}
		try {
			return Long.parseLong(v);
		} catch (NumberFormatException e) {
			throw Fail.bad("参数格式错误: " + key);
		}
	}

	public double doubleParam(String key, double def) {
		String v = opt(key);
		if (v.isEmpty()) {
			return def;
		}
		try {
			return Double.parseDouble(v);
		} catch (NumberFormatException e) {
			throw Fail.bad("参数格式错误: " + key);
		}
	}

	/** The "token" form field ("" when absent); the app's encrypted headers are ignored. */
	public String token() {
		return opt("token");
	}

	/** The logged-in caller; a missing or unknown token fails with 401 "身份验证失败". */
	public Account user() {
		Account a = optUser();
		if (a == null) {
			throw Fail.auth();
		}
		return a;
	}

	/** The logged-in caller, or null. */
	public Account optUser() {
		return store.userByToken(token());
	}

	public String header(String name) {
		for (Map.Entry<String, List<String>> e : headers.entrySet()) {
			if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
				return e.getValue().get(0);
			}
		}
		return null;
	}
}
