/*
 * Robolectric checks of the visible app. They cover the home grid's entries, and that tapping one
 * starts WebViewActivity with its title and url. They also check that ProgressDialogFragment shows
 * the requesting text, and that PreferenceSingleton's preferences end up under their keys in the
 * default shared preferences. The two static helpers reach views built in code and are also used
 * by Launch.
 */
package com.wz66.app.wzjcy;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.wz66.app.wzjcy.ui.MainActivity;
import com.wz66.app.wzjcy.ui.WebViewActivity;
import com.wz66.app.wzjcy.ui.dialog.ProgressDialogFragment;
import com.wz66.app.wzjcy.util.PreferenceSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Returns the activity's root view, the first child of the content frame, because both
	 * activities set a view built in code as their content.
	 */
	static Object content(final Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Only cells already laid out are children of the grid, so position must be one of them; the
	 * cell's text view is looked up by id.
	 */
	static TextView title(final RecyclerView grid, final int position) {
		return grid.getChildAt(position).findViewById(R.id.text_view);
	}

	@Test
	public void homeShowsSevenEntries() {
		final RecyclerView grid = (RecyclerView) content(Robolectric.setupActivity(MainActivity.class));
		// Seven children means every entry was laid out at once on the default Robolectric screen.
		assertEquals(7, grid.getChildCount());
		assertEquals("青少年法治教育基地", title(grid, 6).getText());
		assertNotNull(((ImageView) grid.getChildAt(6).findViewById(R.id.image_view)).getDrawable());
	}

	@Test
	public void tapOpensEntryInWebView() {
		final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		((RecyclerView) content(activity)).getChildAt(4).performClick();
		// The started intent is only recorded, not run, so the web activity is then built from
		// that intent to check what it shows.
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		final WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		assertEquals("法律文书公开", web.getTitle());
		assertEquals("http://news.example/node/2316.jspx", shadowOf((WebView) content(web)).getLastLoadedUrl());
	}

	@Test
	public void progressDialogShowsRequesting() {
		final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		new ProgressDialogFragment().show(activity.getSupportFragmentManager(), ProgressDialogFragment.TAG);
		// show commits the fragment transaction asynchronously, so the main looper must be idled
		// before the dialog exists.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getText(R.string.requesting), shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
	}

	@Test
	public void preferencesAreStoredAndReadBack() {
		PreferenceSingleton.getTelephonePreference().set("1");
		PreferenceSingleton.getCurrentAuthenticationCodePreference().set("2");
		PreferenceSingleton.getQiyuUrlPreference().set("3");
		PreferenceSingleton.getQiyuTitlePreference().set("4");
		assertEquals("4", PreferenceSingleton.getQiyuTitlePreference().get());
		// The TreeMap sorts the keys so the text compares in a fixed order; each key must be
		// spelled exactly as PreferenceSingleton writes it, qiyu_ttitle included.
		assertEquals("{current_authentication_code=2, qiyu_ttitle=4, qiyu_url=3, telephone=1}",
				new TreeMap<>(PreferenceManager.getDefaultSharedPreferences(App.getContext()).getAll()).toString());
	}
}
