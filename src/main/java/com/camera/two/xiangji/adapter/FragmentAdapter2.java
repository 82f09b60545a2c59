/*
 * ViewPager2 adapter over a list of fragments hosted by an activity or a parent fragment, plus a
 * helper that links a TabLayout to the pager and labels tabs from optional titles. createFragment
 * hands back the stored instance at that position rather than building a new one.
 */
package com.camera.two.xiangji.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.camera.two.xiangji.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class FragmentAdapter2 extends FragmentStateAdapter {

    private final ArrayList<BaseFragment> fragments;

    private ArrayList<String> titles;

    public FragmentAdapter2(FragmentActivity fragmentActivity, ArrayList<BaseFragment> fragments) {
        super(fragmentActivity);
        // The list is stored as given, and createFragment and getItemCount read it directly, so it
        // must be non-null.
        this.fragments = fragments;
    }

    public FragmentAdapter2(FragmentActivity fragmentActivity, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fragmentActivity);
        this.fragments = fragments;
        this.titles = titles;
    }

    public FragmentAdapter2(Fragment fragment, ArrayList<BaseFragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    public FragmentAdapter2(Fragment fragment, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fragment);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * Call after this adapter is set on viewPager2, since TabLayoutMediator.attach needs the pager
     * to have an adapter; the true argument makes the tabs rebuild when the adapter's data
     * changes.
     */
    public void setupWithViewPager(TabLayout tabLayout, ViewPager2 viewPager2) {
        new TabLayoutMediator(
                tabLayout,
                viewPager2,
                true,
                (tab, position) -> {
                    // If titles are null or their count differs from the fragment count, tabs are
                    // created with no text.
                    if (titles != null && titles.size() == fragments.size()) {
                        tab.setText(titles.get(position));
                    }
                }
        ).attach();
    }
}
