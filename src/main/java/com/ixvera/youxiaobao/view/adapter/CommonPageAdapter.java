package com.ixvera.youxiaobao.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages a list of fragments. updatePage swaps the whole list: every page is rebuilt.
 */
public class CommonPageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;

    public CommonPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Pages get setUserVisibleHint calls, which MVPLazyFragment's first-visible load relies on.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
    }

    public void updatePage(List<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
