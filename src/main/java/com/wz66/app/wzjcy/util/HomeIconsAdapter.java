/*
 * Fills a RecyclerView with the home screen's fixed shortcut tiles, each an icon and title that
 * opens its page in WebViewActivity when tapped. Three static arrays are read in parallel by
 * position. The item count comes from ICONS alone.
 */
package com.wz66.app.wzjcy.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wz66.app.wzjcy.R;
import com.wz66.app.wzjcy.ui.WebViewActivity;

@SuppressWarnings("WeakerAccess")
public class HomeIconsAdapter extends RecyclerView.Adapter<HomeIconsAdapter.ConIconViewHolder> {

	private static final String SERVER_URL = "http://portal.example/wzjcy/";

	/**
	 * ICONS, TITLES and URLS are parallel: entry i of each describes the same tile. Adding,
	 * removing or reordering an entry in one means doing the same in all three, or tiles open the
	 * wrong page or index out of bounds.
	 */
	private static final int[] ICONS = {
			R.drawable.icon_2,
			R.drawable.icon_3,
			R.drawable.icon_4,
			R.drawable.icon_5,
			R.drawable.icon_6,
			R.drawable.icon_8,
			R.drawable.icon_9,
	};

	private static final String[] TITLES = {
			"信访咨询",
			"信访信息查询",
			"案件信息查询",
			"律师执业预约",
			"法律文书公开",
			"检察官预约",
			"青少年法治教育基地",
	};

	/**
	 * Most entries build on SERVER_URL; the rest are absolute addresses.
	 */
	private static final String[] URLS = {
			SERVER_URL + "front/zixun?areaId=9",
			SERVER_URL + "front/xinfang?areaId=9",
			"http://services.example/applysearch/appapplysearch.jhtml?rid=9",
			"http://services.example/procurat/appworkappoint.jhtml?rid=9",
			"http://news.example/node/2316.jspx",
			SERVER_URL + "front/procuratorate/new?areaId=9",
			SERVER_URL + "front/education/new?areaId=9",
	};

	private final Context context;

	private final LayoutInflater inflater;

	public HomeIconsAdapter(final Context context) {
		this.context = context;
		// Taken from the same context, so inflated rows pick up its theme.
		this.inflater = (LayoutInflater)
				context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public ConIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing parent with attachToRoot false lets the row's layout params apply while
		// RecyclerView attaches the view itself.
		final View view = inflater.inflate(R.layout.adapter_icon, parent, false);
		return new ConIconViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ConIconViewHolder holder, @SuppressLint("RecyclerView") final int position) {
		// Resolving through the context theme lets drawables that use theme attributes render
		// correctly.
		holder.imageView.setImageDrawable(ResourcesCompat.getDrawable(
				context.getResources(),
				ICONS[position],
				context.getTheme()));
		holder.textView.setText(TITLES[position]);
		// A new listener is set on every bind, replacing the one left from the item this holder
		// showed before.
		holder.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the bind-time position captured by the closure; the list never changes, so
				// that index stays valid, matching the suppressed lint warning.
				WebViewActivity.startWebViewActivity(v.getContext(), TITLES[position], URLS[position]);
			}
		});
	}

	@Override
	public int getItemCount() {
		// Only ICONS is measured, so TITLES and URLS must be at least as long.
		return ICONS.length;
	}

	/**
	 * Caches the row root and its two children, so binding doesn't repeat findViewById.
	 */
	static final class ConIconViewHolder extends RecyclerView.ViewHolder {

		private final View view;

		private final ImageView imageView;

		private final TextView textView;

		private ConIconViewHolder(View view) {
			super(view);
			this.view = view;
			this.imageView = view.findViewById(R.id.image_view);
			this.textView = view.findViewById(R.id.text_view);
		}
	}
}
