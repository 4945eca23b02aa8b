package com.torreren.metrotvnetwork;

/** The YouTube player, opened from the notifications. */
public class YoutubePlayerActivityB extends YoutubePlayerActivity {
}
