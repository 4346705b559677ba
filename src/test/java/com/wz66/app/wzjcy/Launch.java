/*
 * Not an assertion test: it starts MainActivity under Robolectric and prints the title of each
 * laid-out home entry, using AppTest's helpers to reach the grid.
 */
package com.wz66.app.wzjcy;

import android.support.v7.widget.RecyclerView;

import com.wz66.app.wzjcy.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Not a test: starts the app under Robolectric and prints the home screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		final RecyclerView grid = (RecyclerView) AppTest.content(Robolectric.setupActivity(MainActivity.class));
		// Loops over the grid's laid-out children, not the adapter's item count, so off-screen
		// entries would not be printed.
		for (int i = 0; i < grid.getChildCount(); i++) {
			System.out.println(AppTest.title(grid, i).getText());
		}
	}
}
