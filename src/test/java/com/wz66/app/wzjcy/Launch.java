package com.wz66.app.wzjcy;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the launcher as the host does and prints what the home screen shows; not a test. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws ClassNotFoundException {
		final Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.wz66.app.wzjcy");
		final RecyclerView grid = (RecyclerView) AppTest.content(Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent)
				.setup().get());
		for (int i = 0; i < grid.getChildCount(); i++) {
			System.out.println(AppTest.title(grid, i).getText());
		}
	}
}
