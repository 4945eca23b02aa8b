package com.torreren.metrotvnetwork;

/** The video file player, opened from the notifications. */
public class VideoDetailBActivity extends VideoDetailActivity {
}
