/*
 * Declares the account backend's HTTP endpoints for Retrofit: form-encoded POSTs for verification
 * codes, login and registration, plus a version lookup. Each call comes back as an RxJava
 * Observable.
 */
package com.wz66.app.wzjcy.util;

import com.wz66.app.wzjcy.model.User;
import com.wz66.app.wzjcy.model.VerificationCode;
import com.wz66.app.wzjcy.model.Version;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BackendService {

	/**
	 * Relative paths in the annotations below resolve against this base, and Retrofit rejects a
	 * base URL that doesn't end in a slash.
	 */
	String BASE_API_URL = "http://203.0.113.10:8180/wzjcy-account/";

	/**
	 * Sent as the area field on every account call below.
	 */
	String AREA = "py";

	/**
	 * Wrapping the body in Response means HTTP error statuses arrive through onNext, with the
	 * error body left for ErrorUtils, rather than through onError.
	 */
	@FormUrlEncoded
	@POST("verification-code")
	rx.Observable<Response<VerificationCode>> getVerificationCode(
			@Field("telephone") String telephone,
			@Field("telephoneHash") String telephoneHash,
			@Field("area") String area);

	@FormUrlEncoded
	@POST("login")
	rx.Observable<Response<User>> login(
			@Field("telephone") String telephone,
			@Field("password") String password,
			@Field("area") String area);

	@FormUrlEncoded
	@POST("users")
	rx.Observable<Response<User>> register(
			@Field("telephone") String telephone,
			@Field("password") String password,
			@Field("verificationCode") int verificationCode,
			@Field("area") String area);

	/**
	 * The absolute URL bypasses BASE_API_URL, and without a Response wrapper any non-2xx status
	 * surfaces as onError.
	 */
	@GET("http://updates.example/mobile/android/pyjc/version_android.json")
	rx.Observable<Version> getVersion();
}
