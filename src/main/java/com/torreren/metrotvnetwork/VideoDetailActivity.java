/*
 * Plays a direct video URL. PlayerActivity sets this layout, the title and the video row, then
 * calls play, which hands the URL to a VideoView with playback controls.
 */
package com.torreren.metrotvnetwork;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.torreren.metrotvnetwork.models.Videos;

/** Plays a video file from its URL. */
public class VideoDetailActivity extends PlayerActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void play(Videos video) {
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(video.getVideo()));
        videoView.start();
    }
}
