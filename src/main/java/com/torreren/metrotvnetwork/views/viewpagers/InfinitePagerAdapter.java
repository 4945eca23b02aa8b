package com.torreren.metrotvnetwork.views.viewpagers;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A PagerAdapter whose pages loop: page p shows item p % getItemCount(), over LOOPS rounds of the
 * items, and the views of destroyed pages are handed back to getView for reuse. With no items
 * there are no pages.
 */
public abstract class InfinitePagerAdapter extends PagerAdapter {

    /**
     * getCount is items × LOOPS, so 5 items give 5000 pages.
     */
    static final int LOOPS = 1000;

    private final Deque<View> recycledViews = new ArrayDeque<>();

    /** The view of item position; convertView is an earlier page's view to reuse, or null. */
    public abstract View getView(int position, View convertView, ViewGroup container);

    public abstract int getItemCount();

    public int getDataPosition(int page) {
        // Page 7 with 5 items is item 2. With 0 items this divides by zero, but then getCount is 0
        // and no page asks.
        return page % getItemCount();
    }

    @Override
    public int getCount() {
        return getItemCount() * LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int page) {
        // poll returns null when no view is waiting, so getView must then inflate one.
        View view = getView(getDataPosition(page), recycledViews.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int page, Object object) {
        container.removeView((View) object);
        // A view is stacked only after leaving the container, so it is never in both.
        recycledViews.push((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key.
        return view == object;
    }

    /** Pages are found again by position, so a data change rebuilds them all. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
