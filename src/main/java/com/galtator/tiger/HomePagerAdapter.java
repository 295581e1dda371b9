/*
 * Pager adapter for HomeActivity that builds one ListPageFragment per page of the activity's
 * categoryKey group, showing at most eight pages.
 */
package com.galtator.tiger;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class HomePagerAdapter  extends FragmentStatePagerAdapter {

    final HomeActivity activity;
	private int count;
	public HomePagerAdapter(HomeActivity activity, FragmentManager fm) {
		super(fm);
        this.activity = activity;
	}
	
	public void setCount(int pages){
		// Caps the count at 8: setCount(12) shows 8 pages, setCount(5) shows 5.
		this.count = pages > 8 ? 8 : pages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return count;
	}

    @Override
    public Fragment getItem(int position) {
        return ListPageFragment.newInstance(activity.categoryKey, position);
    }


}
