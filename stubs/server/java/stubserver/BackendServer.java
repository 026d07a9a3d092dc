// Replacement backend (stand-in for the app's server): the HTTP server, routing POST /<name> to the areas' handlers and serving /files/.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
	/** Bodies larger than this are refused (413). */
	private static final int MAX_BODY = 64 * 1024 * 1024;

	private final Store store;
	private final Map<String, Handler> routes = new HashMap<>();
	private HttpServer http;
	private ExecutorService executor;
	private boolean logRequests;
	private ChatSocket chatSocket;

	private BackendServer(Store store) {
		this.store = store;
	}

	/** The areas whose routes the server offers; later areas are added here. */
	private static List<Area> areas() {
		return Arrays.<Area>asList(new Accounts(), new Catalogue(), new Content(), new Files(), new Home(), new Profile(),
				new Products(), new Orders(), new Purchases(), new Extras(), new Promotion(), new Circle(), new Chat(), new Wallet());
	}

	/** Starts a server on 127.0.0.1 at the port (0 = a free port) with a fresh store. */
	public static BackendServer start(int port) {
		BackendServer s = new BackendServer(new Store());
		for (Area a : areas()) {
			a.register(s);
		}
		s.logRequests = Boolean.parseBoolean(s.store.setting("log.requests", "false"));
		try {
			s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		s.executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stubserver-http");
			t.setDaemon(true);
			return t;
		});
		s.http.setExecutor(s.executor);
		s.http.createContext("/", s::exchange);
		s.http.start();
		s.chatSocket = ChatSocket.start(s.store);
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** "http://localhost:&lt;port&gt;/"; every endpoint is this plus its name. */
	public String baseUrl() {
		return "http://localhost:" + port() + "/";
	}

	public void stop() {
		chatSocket.shutdown();
		http.stop(0);
		executor.shutdownNow();
	}

	/** Test hook: the server's data. */
	public Store store() {
		return store;
	}

	/** Registers an endpoint: POST /&lt;name&gt;. */
	public void route(String name, Handler handler) {
		if (routes.put(name, handler) != null) {
			throw new IllegalStateException("route registered twice: " + name);
		}
	}

	public static void main(String[] a) {
		String p = System.getProperty("nc.server.port");
		if (p == null || p.trim().isEmpty()) {
			p = Data.props("server.properties").get("port");
		}
		BackendServer s = start(Integer.parseInt(p.trim()));
		Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
		System.out.println("Replacement backend listening at " + s.baseUrl());
		try {
			new java.util.concurrent.CountDownLatch(1).await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	// ---------------------------------------------------------------- dispatch

	private void exchange(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath();
			String method = ex.getRequestMethod().toUpperCase();
			if (path.startsWith("/files/") && (method.equals("GET") || method.equals("HEAD"))) {
				serveFile(ex, URLDecoder.decode(path.substring("/files/".length()), "UTF-8"));
				return;
			}
			String name = path.startsWith("/") ? path.substring(1) : path;
			if (name.endsWith("/")) {
				name = name.substring(0, name.length() - 1);
			}
			Handler h = routes.get(name);
			if (h == null || !(method.equals("POST") || method.equals("GET"))) {
				sendJson(ex, 404, 404, "接口不存在", null, name);
				return;
			}
			byte[] body = readBody(ex);
			if (body == null) {
				sendJson(ex, 413, 413, "请求内容过大", null, name);
				return;
			}
			Map<String, String> params = new LinkedHashMap<>();
			List<Request.Part> files = new ArrayList<>();
			FormParser.urlencoded(ex.getRequestURI().getRawQuery(), params);
			FormParser.parse(ex.getRequestHeaders().getFirst("Content-Type"), body, params, files);
			Request req = new Request(name, method, params, files, ex.getRequestHeaders(), store);
			int status = 200;
			String msg = "操作成功";
			Object data = null;
			try {
				Object r;
				synchronized (store) {
					r = h.handle(req);
				}
				if (r instanceof Reply) {
					msg = ((Reply) r).msg;
					data = ((Reply) r).data;
				} else {
					data = r;
				}
			} catch (Fail f) {
				status = f.status;
				msg = f.getMessage();
			} catch (RuntimeException e) {
				e.printStackTrace();
				status = 500;
				msg = "服务器内部错误";
			}
			sendJson(ex, 200, status, msg, data, name);
		} finally {
			ex.close();
		}
	}

	private static byte[] readBody(HttpExchange ex) throws IOException {
		InputStream in = ex.getRequestBody();
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buf = new byte[16384];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
			if (out.size() > MAX_BODY) {
				return null;
			}
		}
		return out.toByteArray();
	}

	private void sendJson(HttpExchange ex, int http, int status, String msg, Object data, String name)
			throws IOException {
		String json = "{\"status\":" + status + ",\"msg\":" + Json.write(msg) + ",\"data\":" + Json.write(data) + "}";
		if (logRequests) {
			System.out.println("[stubserver] " + ex.getRequestMethod() + " /" + name + " -> " + status
					+ (status == 200 ? "" : " " + msg));
		}
		send(ex, http, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
	}

	private void serveFile(HttpExchange ex, String rel) throws IOException {
		byte[] bytes = null;
		String type = null;
		if (!rel.contains("..")) {
			Store.StoredFile f;
			synchronized (store) {
				f = store.files.get(rel);
			}
			if (f != null) {
				bytes = f.bytes;
				type = f.contentType;
			} else if (rel.startsWith("article/")) {
				bytes = Data.bytes("articles/" + rel.substring("article/".length()));
			} else if (!rel.isEmpty() && !rel.endsWith("/")) {
				bytes = Data.bytes("files/" + rel);
			}
		}
		if (logRequests) {
			System.out.println("[stubserver] GET /files/" + rel + (bytes == null ? " -> 404" : ""));
		}
		if (bytes == null) {
			send(ex, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		send(ex, 200, type != null ? type : Data.contentType(rel), bytes);
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
		ex.sendResponseHeaders(code, head ? -1 : body.length);
		if (!head) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		}
	}
}
