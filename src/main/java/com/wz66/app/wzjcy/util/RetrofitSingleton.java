/*
 * Builds one Retrofit instance and its BackendService proxy, shared app-wide through static
 * getters. ErrorUtils reuses the same Retrofit to decode error bodies.
 */
package com.wz66.app.wzjcy.util;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import rx.schedulers.Schedulers;

public enum RetrofitSingleton {

	INSTANCE;

	private Retrofit retrofit = new Retrofit.Builder()
			.baseUrl(BackendService.BASE_API_URL)
			.client(createOkHttpClient())
			.addConverterFactory(MoshiConverterFactory.create(
					new Moshi.Builder().build()))
			.addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
			.build();

	/**
	 * Field initializers run in declaration order, so retrofit is already built when this line
	 * uses it; swapping the two fields would fail at enum initialization.
	 */
	private BackendService backendService = retrofit.create(BackendService.class);

	private OkHttpClient createOkHttpClient() {
		return new OkHttpClient.Builder().build();
	}

	public static Retrofit getRetrofit() {
		return INSTANCE.retrofit;
	}

	public static BackendService getBackendService() {
		return INSTANCE.backendService;
	}
}
