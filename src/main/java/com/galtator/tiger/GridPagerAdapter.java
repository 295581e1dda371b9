/*
 * Pager adapter for GridActivity whose page count is set from outside through setCount. Each page
 * is a VideoPageFragment built for the activity's categoryKey and the page position.
 */
package com.galtator.tiger;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class GridPagerAdapter  extends FragmentStatePagerAdapter {

    final GridActivity activity;
	private int count;
	public GridPagerAdapter(GridActivity activity, FragmentManager fm) {
		super(fm);
        this.activity = activity;
	}
	
	/**
	 * No cap is applied here, unlike HomePagerAdapter. notifyDataSetChanged makes the pager
	 * re-query getCount.
	 */
	public void setCount(int pages){
		this.count = pages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return count;
	}

    @Override
    public Fragment getItem(int position) {
        return VideoPageFragment.newInstance(activity.categoryKey, position);
    }


}
