/*
 * Holds the app's persisted string settings (telephone, current authentication code and two qiyu
 * values) as RxSharedPreferences Preference objects over the default SharedPreferences. They are
 * exposed through static getters on a single enum instance.
 */
package com.wz66.app.wzjcy.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.wz66.app.wzjcy.App;

public enum PreferenceSingleton {

	/**
	 * The constant is built on first use of the enum, so App.getContext() must already return a
	 * context by then; an exception here leaves the enum unusable for the rest of the process.
	 */
	INSTANCE(App.getContext());

	/**
	 * These strings are the stored keys; renaming one loses access to values already saved under
	 * the old key.
	 */
	private static final String PREFS_TELEPHONE = "telephone";
	private static final String PREFS_CURRENT_AUTHENTICATION_CODE = "current_authentication_code";
	private static final String PREFS_QIYU_URL = "qiyu_url";
	private static final String PREFS_QIYU_TITLE = "qiyu_ttitle";

	Preference<String> telephonePreference;
	Preference<String> currentAuthenticationCodePreference;
	Preference<String> qiyuUrlPreference;
	Preference<String> qiyuTitlePreference;

	/**
	 * Every preference defaults to null, so get() returns null until a value is set.
	 */
	PreferenceSingleton(Context context) {
		final RxSharedPreferences rxSharedPreferences =
				RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context));
		telephonePreference = rxSharedPreferences.getString(PREFS_TELEPHONE, null);
		currentAuthenticationCodePreference =
				rxSharedPreferences.getString(PREFS_CURRENT_AUTHENTICATION_CODE, null);
		qiyuUrlPreference =
				rxSharedPreferences.getString(PREFS_QIYU_URL, null);
		qiyuTitlePreference =
				rxSharedPreferences.getString(PREFS_QIYU_TITLE,null);
	}

	/**
	 * Each getter returns the same Preference object every call; its reads and writes go straight
	 * to SharedPreferences.
	 */
	public static Preference<String> getTelephonePreference() {
		return INSTANCE.telephonePreference;
	}

	public static Preference<String> getCurrentAuthenticationCodePreference() {
		return INSTANCE.currentAuthenticationCodePreference;
	}

	public static Preference<String> getQiyuUrlPreference() {
		return INSTANCE.qiyuUrlPreference;
	}

	public static Preference<String> getQiyuTitlePreference(){
		return INSTANCE.qiyuTitlePreference;
	}

}
