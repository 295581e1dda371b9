/*
 * One page of GridActivity's poster pager that copies this page's slice of the host group's videos
 * into a PosterAdapter. onCreate reads the page index, and onCreateView sets the column count and
 * item size. onActivityCreated takes the group and loader from the host, computes the slice and
 * loads it. While the slice still has unloaded items, the fragment stays registered with the
 * loader, which calls onPageChanged as more arrive.
 */
package com.galtator.tiger;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galtator.tiger.adapter.PosterAdapter;
import com.galtator.tiger.http.Logger;
import com.galtator.tiger.loader.CategoryLoader;
import com.galtator.tiger.loader.PageListener;
import com.galtator.tiger.loader.VideoGroup;
import com.galtator.tiger.loader.VideoItem;
import com.galtator.tiger.ui.AdotGridView;

import java.util.Arrays;

public class VideoPageFragment extends Fragment implements AdapterView.OnItemClickListener, PageListener{

	/**
	 * Taken from GridActivity.getGroup(); its videos array is expected to exist when
	 * onActivityCreated runs.
	 */
	private VideoGroup category;
	private int pageIndex, startIndex, endIndex;
	private AdotGridView gridView;
	private PosterAdapter gridAdapter;
	private CategoryLoader dataManager;

	public static VideoPageFragment newInstance(String key, int page){
		VideoPageFragment fragment = new VideoPageFragment();

		Bundle args = new Bundle();
		args.putString("extra_key", key);
		args.putInt("extra_page", page);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Same completeness test as ListPageFragment: if the first and last copied items are both
	 * present, the page unregisters; otherwise it stays a listener.
	 */
	private void loadItems() {
		VideoItem[] items = Arrays.copyOfRange(category.videos, startIndex, endIndex);
		gridAdapter.setItems(items);
        if (items[0] != null && items[items.length - 1] != null)
            this.dataManager.removeListener(this);
		else
			this.dataManager.addListener(this);
	}

	@Override
	public void onPageChanged(int lastIndex) {
		Log.e("VideoPageFragment","onLoadPageComplete=== lastIndex: " + lastIndex);
		if (lastIndex >= this.endIndex) {
			loadItems();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Only a GridActivity host is read; under any other host the grid stays empty.
		if (GridActivity.class.isInstance(getActivity())){
			this.category = ((GridActivity)getActivity()).getGroup();
			this.dataManager = ((GridActivity)getActivity()).getLoader();

			// Two rows per page, so a page holds twice the column count.
			int itemCount = 2 * this.gridAdapter.getVisibleCount();
			int remainItemCount = this.category.videos.length - this.pageIndex * itemCount;
			this.startIndex = itemCount * this.pageIndex;
			// Capped at 12 items, e.g. 6 columns and 30 videos on page 2 → start 24, remain 6, end
			// 30.
			this.endIndex = startIndex + Math.min(remainItemCount, 12);

			loadItems();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			this.pageIndex = getArguments().getInt("extra_page");
 		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.grid_page_item, container, false);
		this.gridView = (AdotGridView)view.findViewById(R.id.gridView);

		// Bind GridView content:
		this.gridAdapter = new PosterAdapter(getActivity().getApplicationContext());
		this.gridView.setAdapter(gridAdapter);

		DisplayMetrics metrics = new DisplayMetrics();
		// Screen metrics are read only for the log lines below.
		this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        Logger.log("VideoPageFragment", "onCreateView:" + metrics.heightPixels + " - " + metrics.widthPixels);
        Logger.log("VideoPageFragment", "displayMetrics densityDpi:" + metrics.densityDpi);
		Resources res = this.getResources();

		// One integer resource sets both the adapter's visible count and the column count.
		int itemCount = res.getInteger(R.integer.grid_viewpage_item_num);
		int width = res.getDimensionPixelSize(R.dimen.grid_video_item_width);
		int height = res.getDimensionPixelSize(R.dimen.grid_video_item_height);
		this.gridAdapter.setVisibleCount(itemCount);
		this.gridView.setNumColumns(itemCount);
		this.gridAdapter.setItemSize(width, height);

		return view;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
        Logger.log("VideoPageFragment", "onDestroy:" + pageIndex);
		this.gridView.setOnItemClickListener(null);
		this.gridView.setAdapter(null);
		// Unregisters from the loader so it stops calling this destroyed page.
		this.dataManager.removeListener(this);
		this.gridAdapter.setItems(null);
        this.gridView = null;
        this.category = null;
        this.dataManager = null;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		VideoItem item = (VideoItem) parent.getAdapter().getItem(position);
		// launch DetailsActivity
		Intent intent = new Intent(getActivity(), DetailsActivity.class);
		// Same url, name and score extras as the other poster grids send.
		intent.putExtra("url", item.url);
		intent.putExtra("name", item.title);
		intent.putExtra("score", item.score);
		getActivity().startActivity(intent);

	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
