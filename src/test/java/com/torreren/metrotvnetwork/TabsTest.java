/*
 * Robolectric tests of MainActivity's four tabs, run against the stubbed API held by the apiStub
 * rule. Each test starts from openMainScreen, which signs in, builds the activity and waits until
 * the tab pager has its pages. The tab helper then selects a page, finds that page's fragment view
 * and waits until its banner pager and row list have content. The rows, banners and more helpers
 * read from that view. The asserted counts, titles and ids come from the data the stubbed API
 * answers with.
 */
package com.torreren.metrotvnetwork;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.rd.PageIndicatorView;
import com.torreren.metrotvnetwork.adapters.ImagePagerAdapter;
import com.torreren.metrotvnetwork.api.Const;
import com.torreren.metrotvnetwork.fragments.CombineFragment;
import com.torreren.metrotvnetwork.fragments.EventsFragment;
import com.torreren.metrotvnetwork.fragments.HomeFragment;
import com.torreren.metrotvnetwork.models.Category;
import com.torreren.metrotvnetwork.views.viewpagers.InfinitePagerAdapter;
import com.torreren.metrotvnetwork.views.viewpagers.InfiniteViewPager;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Rule
    public ApiStub apiStub = new ApiStub();

    private MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        // Sign-in runs before buildActivity; setup() then takes the activity through create, start
        // and resume.
        ApiStub.signIn("1001", "secret1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(R.id.viewPager);
        // The adapter is read inside the condition, so the wait ends only once it reports four
        // pages: home at 0, categories at 1 and 2, events at 3.
        ApiStub.await("the tabs", () -> tabs.getAdapter().getCount() == 4);
    }

    /** Shows tab position and waits until its fragment shows banners and rows. */
    private View tab(int position, Class<? extends Fragment> type) throws Exception {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        // Idling the main looper runs the fragment work posted by the page change before the
        // fragments are listed.
        shadowOf(getMainLooper()).idle();
        View view = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Tabs 1 and 2 both hold a CombineFragment, so for that type the name in the
            // fragment's Category argument must also equal the pager's title at this position.
            // Other types match by class alone.
            if (fragment.getClass() == type && (type != CombineFragment.class
                    || ((Category) fragment.getArguments().getParcelable(Const.DATA)).getName().equals(
                    ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getPageTitle(position)))) {
                // A later match overwrites an earlier one. If nothing matches, view stays null and
                // waitForContent throws a NullPointerException.
                view = fragment.getView();
            }
        }
        waitForContent(view);
        return view;
    }

    private static void waitForContent(View view) throws Exception {
        RecyclerView rows = view.findViewById(R.id.homeFragmentRecyclerView);
        ViewPager banners = view.findViewById(R.id.homeFragmentViewPager);
        // getChildCount counts the rows laid out on screen, not the adapter's items. The wait
        // therefore ends only after at least one row is actually shown.
        ApiStub.await("banners and rows", () -> rows.getAdapter() != null && rows.getChildCount() > 0
                && banners.getAdapter() != null && banners.getAdapter().getCount() > 0);
    }

    private static RecyclerView rows(View tab) {
        return tab.findViewById(R.id.homeFragmentRecyclerView);
    }

    private static int banners(View tab) {
        // getItemCount is the number of distinct banners (3 here). The looping test below instead
        // takes getCount, which allows more pages than that.
        return ((InfinitePagerAdapter) ((ViewPager) tab.findViewById(R.id.homeFragmentViewPager)).getAdapter()).getItemCount();
    }

    /** The started activity of a tap on the "more" of row. */
    private Intent more(View tab, int row) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only
        // visible rows such as row 0 work here.
        rows(tab).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvVerticalAdapterMore).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the intent
        // started by its own click.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeTabShowsTheBannersAndEverySectionWithItsVideos() throws Exception {
        View home = tab(0, HomeFragment.class);
        assertEquals(3, banners(home));
        assertEquals(View.GONE, home.findViewById(R.id.progressHomeFragment).getVisibility());
        RecyclerView rows = rows(home);
        assertEquals(5, rows.getAdapter().getItemCount());
        // Row 0 is the Top Stories section with 2 videos. Its "more" intent carries that title and
        // the same 2 items.
        RecyclerView topStories = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvVerticalAdapterList);
        assertEquals(2, topStories.getAdapter().getItemCount());

        Intent more = more(home, 0);
        assertEquals(ViewMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("Top Stories", more.getStringExtra("title"));
        assertEquals(2, more.getParcelableArrayListExtra("data_list").size());
    }

    @Test
    public void categoryTabsShowTheirSectionsAndEntertainmentMoreOpensItsSubcategories() throws Exception {
        View news = tab(1, CombineFragment.class);
        assertEquals(3, banners(news));
        assertEquals(2, rows(news).getAdapter().getItemCount());
        assertEquals(ViewMoreActivity.class.getName(), more(news, 0).getComponent().getClassName());

        // On tab 2 the first row's "more" opens SubCategoryActivity with the category id, instead
        // of ViewMoreActivity as on tab 1.
        Intent more = more(tab(2, CombineFragment.class), 0);
        assertEquals(SubCategoryActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("12", more.getStringExtra("cat_id"));
        assertEquals("Ent'ment", more.getStringExtra("title"));

        View events = tab(3, EventsFragment.class);
        assertEquals(3, banners(events));
        assertEquals(1, rows(events).getAdapter().getItemCount());
    }

    @Test
    public void aCategoryTabShowsItsCachedRowsAndBannersWithTheServerAway() throws Exception {
        tab(1, CombineFragment.class);
        // The server stops only after tab 1 has loaded once. The new fragment's 2 rows and 3
        // banners must then come from what that load left behind.
        apiStub.stop();

        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second fragment in main's manager supplies its Category, so the new CombineFragment
        // gets the same argument as the loaded tab.
        CombineFragment news = CombineFragment.newInstance(
                (Category) main.getSupportFragmentManager().getFragments().get(1).getArguments().getParcelable(Const.DATA));
        // commitNow attaches the fragment synchronously, so getView is already non-null on the
        // next line.
        offline.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        waitForContent(news.getView());
        assertEquals(2, rows(news.getView()).getAdapter().getItemCount());
        assertEquals(3, banners(news.getView()));
    }

    @Test
    public void theBannersMoveOnByThemselvesAndLoopWithTheDotFollowing() throws Exception {
        View home = tab(0, HomeFragment.class);
        InfiniteViewPager pager = home.findViewById(R.id.homeFragmentViewPager);
        PageIndicatorView dots = home.findViewById(R.id.pageIndicatorView);
        int page = pager.getCurrentItem();
        // Advancing the looper clock by 3000 ms runs the pager's timed advance. With 3 banners,
        // the dot moves from page % 3 to (page + 1) % 3.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(page + 1, pager.getCurrentItem());
        assertEquals((page + 1) % 3, dots.getSelection());

        int last = pager.getAdapter().getCount() - 1;
        // The jump to the last page uses no smooth scroll. The dot follows it at once to last % 3.
        pager.setCurrentItem(last, false);
        assertEquals(last % 3, dots.getSelection());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, dots.getSelection());
        assertEquals(0, pager.getCurrentItem() % 3);
        // After the next tick, the dot is 0 and the page is a multiple of 3 below last. So the
        // pager wrapped back instead of staying on the final page.
        assertEquals(true, pager.getCurrentItem() < last);
    }

    @Test
    public void theLoopingAdapterHasNoPagesWithoutDataAndReusesPageViews() {
        ImagePagerAdapter adapter = new ImagePagerAdapter(main);
        // With no data list set, the adapter reports no pages.
        assertEquals(0, adapter.getCount());
        adapter.setDataList(Arrays.asList("a.jpg", "b.jpg"));
        FrameLayout container = new FrameLayout(main);
        // Positions 7 and 8 lie past the two-item list. The page object destroyed at 7 comes back
        // unchanged for 8, which shows that page views are reused.
        Object page = adapter.instantiateItem(container, 7);
        adapter.destroyItem(container, 7, page);
        assertSame(page, adapter.instantiateItem(container, 8));
    }
}
