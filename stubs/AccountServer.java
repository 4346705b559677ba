// Stand-in for the app's account server, in memory. Run from the project root: java stubs/AccountServer.java [port]
// It prints each verification code it issues, in place of the SMS.
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.math.BigInteger;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.util.*;

public class AccountServer {

	static final Map<String, String> codes = new HashMap<>();
	static final Map<String, String> passwords = new HashMap<>();

	static class Refusal extends Exception {
		final int status;

		Refusal(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	public static void main(String[] args) throws IOException {
		final HttpServer server = HttpServer.create(
				new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8180), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				final Map<String, String> form = new HashMap<>();
				for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
					final String[] parts = pair.split("=", 2);
					form.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
				}
				int status = 200;
				String body;
				try {
					body = answer(exchange.getRequestURI().getPath(), form);
				} catch (Exception e) {
					status = e instanceof Refusal ? ((Refusal) e).status : 500;
					body = "{\"message\":\"" + e.getMessage() + "\"}";
				}
				final byte[] bytes = body.getBytes("UTF-8");
				exchange.sendResponseHeaders(status, bytes.length);
				exchange.getResponseBody().write(bytes);
				exchange.close();
			}
		});
		server.start();
	}

	static synchronized String answer(String path, Map<String, String> form) throws Exception {
		if (path.equals("/mobile/android/pyjc/version_android.json")) {
			return new String(Files.readAllBytes(Paths.get("stubs/version_android.json")), "UTF-8");
		}
		final String telephone = form.getOrDefault("telephone", "");
		final String key = form.get("area") + ":" + telephone;
		if (telephone.isEmpty()) {
			throw new Refusal(400, "telephone is empty");
		}
		switch (path) {
			case "/wzjcy-account/verification-code":
				final byte[] hash = MessageDigest.getInstance("SHA-512").digest((telephone + "HASH_SALT_PLACEHOLDER").getBytes("UTF-8"));
				if (!String.format("%0128x", new BigInteger(1, hash)).equals(form.get("telephoneHash"))) {
					throw new Refusal(403, "wrong telephone hash");
				}
				codes.put(key, String.valueOf(100000 + new SecureRandom().nextInt(900000)));
				System.out.println("verification code for " + key + ": " + codes.get(key));
				return "{\"telephone\":\"" + telephone + "\"}";
			case "/wzjcy-account/users":
				if (passwords.containsKey(key)) {
					throw new Refusal(409, "telephone already registered");
				}
				if (!form.getOrDefault("verificationCode", "").equals(codes.get(key))) {
					throw new Refusal(403, "wrong verification code");
				}
				codes.remove(key);
				passwords.put(key, form.get("password"));
				break;
			case "/wzjcy-account/login":
				if (passwords.get(key) == null || !passwords.get(key).equals(form.get("password"))) {
					throw new Refusal(401, "wrong telephone or password");
				}
				break;
			default:
				throw new Refusal(404, "not found");
		}
		return "{\"telephone\":\"" + telephone + "\",\"authenticationCode\":\"" + UUID.randomUUID() + "\"}";
	}
}
