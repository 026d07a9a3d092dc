// Replacement backend (stand-in for the app's server): parses form-urlencoded and multipart/form-data bodies (UTF-8).
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FormParser {
	private FormParser() {
	}

	static void parse(String contentType, byte[] body, Map<String, String> params, List<Request.Part> files) {
		if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
			String boundary = headerParam(contentType, "boundary");
			if (boundary != null) {
				multipart(boundary, body, params, files);
			}
		} else {
			urlencoded(new String(body, StandardCharsets.UTF_8), params);
		}
	}

	static void urlencoded(String s, Map<String, String> out) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			out.put(decode(k), decode(v));
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (IllegalArgumentException | UnsupportedEncodingException e) {
			return s;
		}
	}

	private static void multipart(String boundary, byte[] body, Map<String, String> params,
			List<Request.Part> files) {
		byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, first, 0);
		if (pos < 0) {
			return;
		}
		pos += first.length;
		while (pos + 1 < body.length) {
			if (body[pos] == '-' && body[pos + 1] == '-') {
				return; // closing delimiter
			}
			if (body[pos] == '\r' && body[pos + 1] == '\n') {
				pos += 2;
			}
			int he = indexOf(body, headEnd, pos);
			if (he < 0) {
				return;
			}
			String head = new String(body, pos, he - pos, StandardCharsets.UTF_8);
			int start = he + headEnd.length;
			int end = indexOf(body, next, start);
			if (end < 0) {
				return;
			}
			byte[] content = Arrays.copyOfRange(body, start, end);
			part(head, content, params, files);
			pos = end + next.length;
		}
	}

	private static void part(String head, byte[] content, Map<String, String> params, List<Request.Part> files) {
		String disposition = null;
		String type = null;
		for (String line : head.split("\r\n")) {
			int colon = line.indexOf(':');
			if (colon < 0) {
				continue;
			}
			String k = line.substring(0, colon).trim();
			String v = line.substring(colon + 1).trim();
			if (k.equalsIgnoreCase("Content-Disposition")) {
				disposition = v;
			} else if (k.equalsIgnoreCase("Content-Type")) {
				type = v;
			}
		}
		if (disposition == null) {
			return;
		}
		String name = headerParam(disposition, "name");
		String filename = headerParam(disposition, "filename");
		if (name == null) {
			return;
		}
		if (filename != null) {
			if (!filename.isEmpty() || content.length > 0) {
				files.add(new Request.Part(name, filename, type, content));
			}
		} else {
			params.put(name, new String(content, StandardCharsets.UTF_8));
		}
	}

	/** A parameter of a header value, e.g. name="x" in a Content-Disposition (okhttp escapes quotes as %22). */
	static String headerParam(String header, String key) {
		Matcher m = Pattern.compile("(?:^|;)\\s*" + Pattern.quote(key) + "\\s*=\\s*(\"([^\"]*)\"|[^;\\s]*)",
				Pattern.CASE_INSENSITIVE).matcher(header);
		if (!m.find()) {
			return null;
		}
		String v = m.group(2) != null ? m.group(2) : m.group(1);
		return v.replace("%22", "\"").replace("%0A", "\n").replace("%0D", "\r");
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) {
				if (hay[i + j] != needle[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
