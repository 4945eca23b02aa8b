/*
 * Keeps the pager away from both ends of an InfinitePagerAdapter's long page range and can also
 * advance it on a timer. setAdapter registers a data observer and jumps to the middle round.
 * middle maps any page to the page in round LOOPS / 2 that shows the same item; it is used when
 * the data changes and when auto-scroll runs off the last page. The nextPage Runnable posts itself
 * again through scheduleNextPage, which first removes any pending post. Page listeners are wrapped
 * so that they receive item positions.
 */
package com.torreren.metrotvnetwork.views.viewpagers;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager for an InfinitePagerAdapter. It starts in the middle rounds so that both directions
 * loop, moves to the next page every setAutoScrollTime ms after startAutoScroll while it is
 * attached, and tells the listener of setOnPageChangeListener item positions (0 to count - 1).
 */
public class InfiniteViewPager extends ViewPager {

    private long autoScrollTime;
    private boolean autoScroll;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                // On the last page the next page would be past the end, so the pager jumps there
                // without animation. Example with 3 items: the count is 3000, next is 3000, and
                // middle gives 3 * 500 + 0 = 1500, which shows item 0.
                int next = getCurrentItem() + 1;
                if (next >= adapter.getCount()) {
                    setCurrentItem(middle(next), false);
                } else {
                    setCurrentItem(next, true);
                }
            }
            // Reschedules even when the adapter is empty, so the timer keeps running and resumes
            // paging once items arrive.
            scheduleNextPage();
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // After a data change the current page may show a different item or lie past the new
            // count. Re-centring keeps the item index, taken modulo the new item count.
            setCurrentItem(middle(getCurrentItem()), false);
        }
    };

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Unregisters from the old adapter so its later changes no longer move this pager.
        if (getAdapter() != null) {
            getAdapter().unregisterDataSetObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
            // The pager starts on item 0 of the middle round, so there are 500 rounds to scroll in
            // either direction.
            setCurrentItem(middle(0), false);
        }
    }

    /** The page in the middle round that shows the same item as page. */
    private int middle(int page) {
        // Casts the adapter, so any adapter set here must be an InfinitePagerAdapter or this
        // throws ClassCastException.
        int count = ((InfinitePagerAdapter) getAdapter()).getItemCount();
        // Example: with 4 items, page 7 maps to 4 * 500 + 3 = 2003. With no items it returns 0,
        // which avoids dividing by zero.
        return count == 0 ? 0 : count * (InfinitePagerAdapter.LOOPS / 2) + page % count;
    }

    public void setAutoScrollTime(long autoScrollTime) {
        this.autoScrollTime = autoScrollTime;
    }

    public void startAutoScroll() {
        autoScroll = true;
        scheduleNextPage();
    }

    private void scheduleNextPage() {
        removeCallbacks(nextPage);
        // Nothing is posted until startAutoScroll has run and setAutoScrollTime has set a positive
        // value. A time of 0 stops further pages.
        if (autoScroll && autoScrollTime > 0) {
            postDelayed(nextPage, autoScrollTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNextPage();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop while the pager is detached; onAttachedToWindow posts it again if
        // auto-scroll is on.
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Wraps the caller's listener, so it receives item positions instead of page numbers.
        super.setOnPageChangeListener(new ItemPositionListener(listener));
    }

    /** Hands page positions on as item positions. */
    private class ItemPositionListener implements OnPageChangeListener {
        private final OnPageChangeListener listener;

        ItemPositionListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        private int itemPosition(int page) {
            // Example: with 4 items, page 2003 is reported as item 3.
            return ((InfinitePagerAdapter) getAdapter()).getDataPosition(page);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            listener.onPageScrolled(itemPosition(position), positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(itemPosition(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
