/*
 * One page of HomeActivity's poster pager, showing the slice of the current group's videos that
 * belongs to its page index. Lifecycle order matters: onCreate reads the page index, and
 * onCreateView builds the adapter with its visible count. onActivityCreated then takes the group
 * and loader from the host and either fills the grid or registers as a loader listener. As the
 * loader reports progress through onPageChanged, the slice is computed or reloaded until it is
 * complete.
 */
package com.galtator.tiger;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galtator.tiger.adapter.PosterAdapter;
import com.galtator.tiger.loader.CategoryLoader;
import com.galtator.tiger.loader.PageListener;
import com.galtator.tiger.loader.VideoGroup;
import com.galtator.tiger.loader.VideoItem;
import com.galtator.tiger.ui.AdotGridView;

import java.util.Arrays;

public class ListPageFragment extends Fragment implements AdapterView.OnItemClickListener, PageListener{

	/**
	 * Set from the host in onActivityCreated, or later in onPageChanged if the group had not
	 * loaded yet.
	 */
	private VideoGroup category;
	/**
	 * startIndex is inclusive and endIndex exclusive, both indexing category.videos for this page.
	 */
	private int pageIndex, startIndex, endIndex;
	private AdotGridView gridView;
	private PosterAdapter gridAdapter;
	private CategoryLoader dataManager;

	public static ListPageFragment newInstance(String key, int page){
		ListPageFragment fragment = new ListPageFragment();

		Bundle args = new Bundle();
		args.putString("extra_key", key);
		args.putInt("extra_page", page);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * A null first or last copied element is taken as not yet loaded. A complete slice stops
	 * listening to the loader; an incomplete one keeps listening.
	 */
	private void loadItems(){
		VideoItem[] items = Arrays.copyOfRange(category.videos, startIndex, endIndex);
		gridAdapter.setItems(items);
		if (items[0] != null && items[items.length - 1] != null)
			this.dataManager.removeListener(this);
		else
			this.dataManager.addListener(this);
	}

	@Override
	public void onPageChanged(int lastIndex) {
		Log.e("ListPageFragment","onLoadPageComplete=== lastIndex: " + lastIndex);
		// Covers pages created before the group existed: their range is computed here from the
		// group the host now holds.
		if (this.category == null) {
			this.category = ((HomeActivity)getActivity()).getCurrentCategory();
			int itemCount = this.gridAdapter.getVisibleCount();
			int remainItemCount = this.category.videos.length - this.pageIndex * itemCount;
			this.startIndex = itemCount * this.pageIndex;
			// At most five items per page, e.g. visible count 5, 23 videos, page 4 → remain 3,
			// start 20, end 23.
			this.endIndex = startIndex + Math.min(remainItemCount, 5);
		}
		if (lastIndex >= this.endIndex) {
			loadItems();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Only a HomeActivity host is read; under any other host the grid stays empty.
		if (HomeActivity.class.isInstance(getActivity())){
			this.category = ((HomeActivity)getActivity()).getCurrentCategory();
			this.dataManager = ((HomeActivity)getActivity()).getDataManager();

			// The group may not be loaded yet, so the page waits as a listener and fills itself in
			// onPageChanged.
			if (this.category == null || this.category.videos == null) {
				this.dataManager.addListener(this);
			}
			else {
				// gridAdapter exists here because onCreateView runs before onActivityCreated.
				int itemCount = this.gridAdapter.getVisibleCount();
				int remainItemCount = this.category.videos.length - this.pageIndex * itemCount;
				this.startIndex = itemCount * this.pageIndex;
				this.endIndex = startIndex + Math.min(remainItemCount, 5);

				loadItems();
			}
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
		Resources res = this.getResources();
		int width = res.getDimensionPixelSize(R.dimen.home_video_item_width);
		int height = res.getDimensionPixelSize(R.dimen.home_video_item_height);
		// One integer resource sets both the adapter's visible count and the column count, so a
		// page is one row.
		int itemCount = res.getInteger(R.integer.home_viewpage_item_num);
		this.gridAdapter.setVisibleCount(itemCount);
		this.gridView.setNumColumns(itemCount);
		this.gridView.setItemMargin(10);
		this.gridAdapter.setItemSize(width, height);

		return view;
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gridView.setOnItemClickListener(null);
		this.gridView.setAdapter(null);
		// Unregisters so the loader no longer calls back into this destroyed page.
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
		// Same extras as HomeActivity's video click: url, name and score.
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
