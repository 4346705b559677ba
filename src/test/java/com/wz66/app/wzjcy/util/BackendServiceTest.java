/*
 * Tests BackendService against a MockWebServer set as the JVM's HTTP proxy, so requests to the
 * real hosts reach it with the absolute url in the request line. Each test queues one response and
 * runs the call to its single result. It then checks the decoded value and the form body that was
 * posted. Error bodies are read through ErrorUtils.parseError.
 */
package com.wz66.app.wzjcy.util;

import com.wz66.app.wzjcy.model.ApiError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import rx.Observable;

import static com.wz66.app.wzjcy.util.BackendService.AREA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BackendServiceTest {

	private static final String USER = "{\"telephone\":\"1\",\"authenticationCode\":\"a\"}";

	private final MockWebServer server = new MockWebServer();

	private final BackendService service = RetrofitSingleton.getBackendService();

	@Before
	public void setUp() throws Exception {
		server.start();
		// The client sends plain HTTP through these proxy settings, which is why assertPosted can
		// expect BASE_API_URL in full in the request line.
		System.setProperty("http.proxyHost", server.getHostName());
		System.setProperty("http.proxyPort", "" + server.getPort());
	}

	/**
	 * Queues exactly one response and blocks until the observable emits; single throws if it emits
	 * no item or more than one. Connection close makes the next call open a fresh connection.
	 */
	private <T> T call(final int code, final String body, final Observable<T> call) {
		server.enqueue(new MockResponse().setResponseCode(code).setBody(body).setHeader("Connection", "close"));
		return call.toBlocking().single();
	}

	/**
	 * takeRequest returns requests in arrival order, so it must come after the call that sent the
	 * request it checks.
	 */
	private void assertPosted(final String path, final String form) throws Exception {
		final RecordedRequest request = server.takeRequest();
		assertEquals("POST " + BackendService.BASE_API_URL + path + " HTTP/1.1", request.getRequestLine());
		assertEquals(form, request.getBody().readUtf8());
	}

	@Test
	public void verificationCodeCarriesTelephoneHashAndArea() throws Exception {
		assertEquals("1", call(200, USER, service.getVerificationCode("1", CryptoUtil.hash("1"), AREA)).body().telephone);
		// The fields arrive in parameter order: the telephone, its hash from CryptoUtil, then the
		// area, which AREA sends as py.
		assertPosted("verification-code", "telephone=1&telephoneHash=f1f2682cf0ed93bc5ebd9518e330ae7a47cbff71675585ad71715928401dac559d73b4593eb50213ca05f07b069af81a447e782ec538c673bfb0eae56b22ba6f&area=py");
	}

	@Test
	public void registerSendsCodeAndReadsUser() throws Exception {
		// The int verification code is posted as its decimal digits.
		assertEquals("a", call(200, USER, service.register("1", "pw", 123456, AREA)).body().authenticationCode);
		assertPosted("users", "telephone=1&password=pw&verificationCode=123456&area=py");
	}

	@Test
	public void loginReadsUser() throws Exception {
		assertEquals("1", call(200, USER, service.login("1", "pw", AREA)).body().telephone);
		assertPosted("login", "telephone=1&password=pw&area=py");
	}

	@Test
	public void versionReadsServedFile() throws Exception {
		// The path is relative to the working directory, so this test only passes when run from
		// the project root.
		assertEquals("1.0", call(200, new Buffer().readFrom(new FileInputStream("stubs/version_android.json"))
				.readUtf8(), service.getVersion()).versionName);
		// getVersion asks a separate update host, not BASE_API_URL, and uses GET rather than a
		// posted form.
		assertEquals("GET http://updates.example/mobile/android/pyjc/version_android.json HTTP/1.1",
				server.takeRequest().getRequestLine());
	}

	@Test
	public void refusalIsReadIntoApiError() {
		// login gives a Response even for 4xx and 5xx codes, so errorBody can be read. A 401 JSON
		// message parses into ApiError, and a 502 HTML page can't, so parseError returns
		// UnknownApiError.
		assertEquals("no", ErrorUtils.parseError(call(401, "{\"message\":\"no\"}", service.login("1", "", AREA))
				.errorBody()).message);
		assertTrue(ErrorUtils.parseError(call(502, "<html>", service.login("1", "", AREA)).errorBody())
				instanceof ApiError.UnknownApiError);
	}
}
