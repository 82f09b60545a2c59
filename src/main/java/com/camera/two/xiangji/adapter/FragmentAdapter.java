/*
 * Pager adapter over a fixed list of fragments, with optional tab titles that are used only when
 * their count matches the fragment count.
 */
package com.camera.two.xiangji.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.camera.two.xiangji.base.BaseFragment;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;

    private ArrayList<String> titles;

    public FragmentAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);

        this.fragments = fragments;
        // A null list is replaced with an empty one, so getCount returns 0 instead of throwing.
        if (fragments == null) this.fragments = new ArrayList<>();
    }

    public FragmentAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);

        this.fragments = fragments;
        if (fragments == null) this.fragments = new ArrayList<>();
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are missing or their count differs, e.g. 3 titles for 4 fragments, the
        // superclass default title is returned for every page.
        if (titles != null && titles.size() == fragments.size())
            return titles.get(position);
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
