/*
 * Decodes a failed response's error body into an ApiError with the shared Retrofit converters. It
 * falls back to UnknownApiError when conversion throws IOException.
 */
package com.wz66.app.wzjcy.util;

import com.wz66.app.wzjcy.model.ApiError;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class ErrorUtils {

	public static ApiError parseError(final ResponseBody responseBody) {
		// Asks Retrofit for the same converter chain it uses for successful bodies, so ApiError is
		// parsed with the shared Moshi setup.
		final Converter<ResponseBody, ApiError> errorConverter =
				RetrofitSingleton.getRetrofit().responseBodyConverter(
						ApiError.class, new Annotation[0]);
		try {
			return errorConverter.convert(responseBody);
		} catch (IOException e) {
			// A read or malformed-JSON failure still gives callers a non-null ApiError.
			return new ApiError.UnknownApiError();
		}
	}
}
