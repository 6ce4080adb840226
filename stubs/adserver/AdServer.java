/*
 * Stand-in for the ad backend that both ad libraries talk to. It is not the real server: a plain
 * JDK HTTP server on a free loopback port that answers every path the two libraries call with the
 * JSON read from answers.json beside it (${base} is replaced by its own URL), and records each
 * request so that a run can read what it was sent.
 */
package adserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdServer {

	public static final class Request {
		public final String method, path, query, body;

		Request(String method, String path, String query, String body) {
			this.method = method;
			this.path = path;
			this.query = query;
			this.body = body;
		}
	}

	private static AdServer instance;

	private final HttpServer http;
	private final Map<String, Object[]> answers = new HashMap<>();
	private final List<Request> requests = new ArrayList<>();

	private AdServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::handle);
		http.start();
		reset();
	}

	/** Starts the server once and points both libraries' URL settings at it. */
	public static synchronized AdServer start() {
		if (instance == null) {
			try {
				instance = new AdServer();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			System.setProperty("ads.base.url", instance.url());
			System.setProperty("aldero.base.url", instance.url());
		}
		return instance;
	}

	public String url() {
		return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
	}

	/** Restores the answers of the data file and forgets what was sent. */
	public synchronized void reset() {
		answers.clear();
		requests.clear();
		JsonElement data = JsonParser.parseReader(new InputStreamReader(
				AdServer.class.getResourceAsStream("answers.json"), StandardCharsets.UTF_8));
		for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
			answer(e.getKey(), 200, e.getValue().toString());
		}
	}

	public synchronized void answer(String path, int status, String body) {
		answers.put(path, new Object[] {status, body.replace("${base}", url())});
	}

	public synchronized List<Request> requests(String path) {
		List<Request> sent = new ArrayList<>();
		for (Request r : requests) {
			if (r.path.equals(path)) sent.add(r);
		}
		return sent;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(1);
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Object[] answer;
		synchronized (this) {
			if (path.startsWith("nurl")) path = "nurl";
			requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body));
			answer = answers.get(path);
		}
		byte[] out = answer == null ? new byte[0] : ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(answer == null ? 404 : (Integer) answer[0], out.length == 0 ? -1 : out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}
}
