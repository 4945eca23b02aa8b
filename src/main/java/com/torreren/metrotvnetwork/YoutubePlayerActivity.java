/*
 * Plays a YouTube link in a WebView, loading the embed page for the id found in the link, or else
 * the link as given.
 */
package com.torreren.metrotvnetwork;

import android.webkit.WebView;

import com.torreren.metrotvnetwork.models.Videos;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Plays a YouTube video in its embed page. */
public class YoutubePlayerActivity extends PlayerActivity {

    private static final Pattern VIDEO_ID = Pattern.compile("(?:youtu\\.be/|[?&]v=|/embed/)([\\w-]+)");

    @Override
    protected int getLayout() {
        return R.layout.activity_youtube_player;
    }

    @Override
    protected void play(Videos video) {
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        Matcher matcher = VIDEO_ID.matcher(video.getVideo());
        webView.loadUrl(matcher.find() ? "https://www.youtube.com/embed/" + matcher.group(1) : video.getVideo());
    }
}
