/*
 * Shows the home screen as a three-column grid whose cells come from HomeIconsAdapter; the view is
 * built in code, with no layout resource.
 */
package com.wz66.app.wzjcy.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.wz66.app.wzjcy.util.HomeIconsAdapter;

public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final RecyclerView recyclerView = new RecyclerView(this);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		recyclerView.setAdapter(new HomeIconsAdapter(this));
		// The RecyclerView is the whole content view, so tests find it as the first child of
		// android.R.id.content.
		setContentView(recyclerView);
	}
}
