/*
 * Shows a url in a full-screen WebView under a given title. Callers go through
 * startWebViewActivity, which puts both values into intent extras; onCreate reads them back, sets
 * the title and loads the url with JavaScript on.
 */
package com.wz66.app.wzjcy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewActivity extends Activity {

	private static final String EXTRA_TITLE = "title";

	private static final String EXTRA_URL = "url";

	public static void startWebViewActivity(final Context context, final String title, final String url) {
		context.startActivity(new Intent(context, WebViewActivity.class)
				.putExtra(EXTRA_TITLE, title)
				.putExtra(EXTRA_URL, url));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra(EXTRA_TITLE));
		final WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link taps loading inside this WebView instead of handing
		// them to another app.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}
}
