/*
 * Robolectric tests of the list and player screens, fed by the API stub server from the ApiStub
 * rule. Helpers chain the screens. list waits until a RecyclerView has rows, and tap clicks a row
 * or one of its views, then builds the activity from the Intent that the click started. topStories
 * opens the "more" screen on the first home section the server returns. The tests check which
 * player opens for a file video and which for a YouTube link, and which screens finish when a
 * related video is picked. They also check a subcategory's videos, a refused request's toast and
 * the notification rows.
 */
package com.torreren.metrotvnetwork;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.torreren.metrotvnetwork.models.HomeData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Rule
    public ApiStub apiStub = new ApiStub();

    private static RecyclerView list(Activity activity, int id) throws Exception {
        RecyclerView list = activity.findViewById(id);
        // Rows exist only after the server answers and layout runs. Waiting for child views means
        // findViewHolderForAdapterPosition has a holder to return.
        ApiStub.await("the list", () -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** Taps view of row (View.NO_ID: the row) and starts the screen that the tap asked for. */
    private static Activity tap(Activity activity, RecyclerView list, int row, int view) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so row
        // must be on screen or this line throws.
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (view == View.NO_ID ? item : item.findViewById(view)).performClick();
        // Robolectric only records the Intent that the click started; the next screen is built
        // here from that Intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            // A class name that fails to load fails the test.
            throw new AssertionError(e);
        }
    }

    /** "More" of the home screen's first section, "Top Stories": a file video and a YouTube link. */
    private static ViewMoreActivity topStories() throws Exception {
        // Uses the same server data the home screen gets and passes the section's Videos through
        // the Intent as parcelable extras.
        HomeData section = new Gson().fromJson(ApiStub.answer(ApiStub.api().getHomeData("video_by_cat", ""))
                .getAsJsonArray("data").get(0), HomeData.class);
        return Robolectric.buildActivity(ViewMoreActivity.class, new Intent(App.getApp(), ViewMoreActivity.class)
                .putExtra("title", section.getName()).putParcelableArrayListExtra("data_list", section.getVideos())).setup().get();
    }

    private static String title(Activity player) {
        return ((TextView) player.findViewById(R.id.tvVideoTitle)).getText().toString();
    }

    @Test
    public void moreListsTheSectionAndEachVideoOpensItsPlayer() throws Exception {
        ViewMoreActivity more = topStories();
        assertEquals("Top Stories", more.getSupportActionBar().getTitle());
        RecyclerView rows = list(more, R.id.rvList);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The first video has a duration, so its duration view is shown; the second has an empty
        // one, so the view is gone.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvHomeAdapterDuration).getVisibility());
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvHomeAdapterDuration).getVisibility());

        // Taps the image, not the row. A file video opens VideoDetailActivity, which has its URL
        // in the VideoView.
        Activity file = tap(more, rows, 0, R.id.ivHomeAdapterImages);
        assertTrue(file instanceof VideoDetailActivity);
        assertEquals("Morning Bulletin", title(file));
        assertEquals("http://video-host.example/tvapp/upload/video/morning.mp4",
                shadowOf((VideoView) file.findViewById(R.id.videoView)).getVideoURIString());

        Activity youtube = tap(more, rows, 1, R.id.ivHomeAdapterImages);
        assertTrue(youtube instanceof YoutubePlayerActivity);
        assertEquals("City Council Debate", title(youtube));
        // A YouTube link plays through its embed page in a WebView.
        assertEquals("https://www.youtube.com/embed/council42", shadowOf((android.webkit.WebView) youtube.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aRelatedVideoOfTheSameKindReplacesThePlayer() throws Exception {
        ViewMoreActivity more = topStories();
        Activity file = tap(more, list(more, R.id.rvList), 0, R.id.ivHomeAdapterImages);
        RecyclerView related = list(file, R.id.rvVideoList);

        // Choosing a video of the other kind starts the other player on top, and the file player
        // stays open.
        Activity youtube = tap(file, related, 1, R.id.ivHomeAdapterImages);
        assertTrue(youtube instanceof YoutubePlayerActivity);
        assertFalse(file.isFinishing());

        // Choosing a YouTube video from the YouTube player starts a new one and finishes the
        // current one.
        Activity again = tap(youtube, list(youtube, R.id.rvVideoList), 1, R.id.ivHomeAdapterImages);
        assertTrue(again instanceof YoutubePlayerActivity);
        assertTrue(youtube.isFinishing());
        // The same holds for the file player: choosing another file video finishes it.
        tap(file, related, 0, R.id.ivHomeAdapterImages);
        assertTrue(file.isFinishing());
    }

    @Test
    public void aSubcategoryListsItsVideos() throws Exception {
        // Opens the subcategory screen with a title and the category id "12".
        SubCategoryActivity subCategories = Robolectric.buildActivity(SubCategoryActivity.class,
                new Intent(App.getApp(), SubCategoryActivity.class).putExtra("title", "Ent'ment").putExtra("cat_id", "12")).setup().get();
        RecyclerView rows = list(subCategories, R.id.rvList);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Taps the row itself; a subcategory row opens CityActivity with that subcategory's
        // videos.
        Activity music = tap(subCategories, rows, 0, View.NO_ID);
        assertTrue(music instanceof CityActivity);
        RecyclerView videos = list(music, R.id.rvList);
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals("Live Concert", ((TextView) videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvHomeAdapterTitle)).getText());
    }

    @Test
    public void aListThatTheServerRefusesShowsItsMessage() throws Exception {
        // Opened with no cat_id, so the server refuses the request and the screen shows the
        // server's message as a toast.
        Robolectric.buildActivity(SubCategoryActivity.class).setup();
        ApiStub.await("the server's message", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The id of the subcategories to list is required", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNotificationOpensItsVideo() throws Exception {
        ApiStub.signIn("1001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notifications menu item starts NotificationActivity, which is built from the Intent
        // it started.
        shadowOf(main).clickMenuItem(R.id.menuNotifications);
        Intent open = shadowOf(main).getNextStartedActivity();
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        RecyclerView rows = list(notifications, R.id.rvList);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Notification rows open the B players: a YouTube video opens YoutubePlayerActivityB and a
        // file video opens VideoDetailBActivity.
        Activity youtube = tap(notifications, rows, 0, View.NO_ID);
        assertTrue(youtube instanceof YoutubePlayerActivityB);
        assertEquals("https://www.youtube.com/embed/concert77", shadowOf((android.webkit.WebView) youtube.findViewById(R.id.webView)).getLastLoadedUrl());
        Activity file = tap(notifications, rows, 1, View.NO_ID);
        assertTrue(file instanceof VideoDetailBActivity);
        assertEquals("Stand-up Night", title(file));
    }
}
