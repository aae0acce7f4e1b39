/*
 * Manages a ViewPager's pages as a list of fragments with a matching list of titles, using the
 * resume-only-current behaviour, so only the shown page is resumed. Callers add pages through
 * addFragment. The pager reference is picked up in startUpdate, which each update pass of the
 * pager calls. From then on the offscreen limit tracks the page count when preloadAll is set, so
 * every page stays attached, and is 1 otherwise. setPrimaryItem keeps primaryItem pointing at the
 * page on screen.
 */
package com.valralix.bsm.common.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public final class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {

    /**
     * fragments and titles are matched by position; addFragment appends a null title, so
     * getPageTitle returns null unless a caller writes into titles.
     */
    public final List<F> fragments = new ArrayList<>();
    public final List<CharSequence> titles = new ArrayList<>();

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    public F primaryItem;
    /**
     * Null until startUpdate sees a ViewPager, so before that addFragment only fills the lists.
     */
    public ViewPager viewPager;
    public boolean preloadAll = true;

    public FragmentPagerAdapter(@NonNull Fragment fragment) {
        super(fragment.getChildFragmentManager(), androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public FragmentPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        fragments.add(fragment);
        titles.add(null);

        // Example: with 4 fragments and preloadAll set, the limit becomes 4 pages on each side, so
        // no page is ever destroyed.
        if (viewPager != null) {
            notifyDataSetChanged();
            if (preloadAll) {
                viewPager.setOffscreenPageLimit(getCount());
            } else {
                viewPager.setOffscreenPageLimit(1);
            }
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The base class builds its fragment tag from this id, so a fragment is found again by its
        // own hash rather than by its position.
        return fragments.get(position).hashCode();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (primaryItem != object) {
            primaryItem = (F) object;
        }
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        // Runs at the start of every update pass, so the limit is reapplied even for pages added
        // before the pager was known.
        if (container instanceof ViewPager) {
            viewPager = (ViewPager) container;
            if (viewPager != null) {
                if (preloadAll) {
                    viewPager.setOffscreenPageLimit(getCount());
                } else {
                    viewPager.setOffscreenPageLimit(1);
                }
            }
        }
    }
}
