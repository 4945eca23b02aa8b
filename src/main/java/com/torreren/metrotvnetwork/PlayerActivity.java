package com.torreren.metrotvnetwork;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torreren.metrotvnetwork.adapters.HomeHorizontalAdapter;
import com.torreren.metrotvnetwork.models.Videos;

/**
 * A player screen: the video "data" playing with its title, and the row of "data_list" below it,
 * whose tap opens another player in place of this one.
 */
public abstract class PlayerActivity extends ToolbarActivity {

    protected abstract int getLayout();

    protected abstract void play(Videos video);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // The "data" extra is required: without it getTitle throws a NullPointerException.
        Videos video = getIntent().getParcelableExtra("data");
        ((TextView) findViewById(R.id.tvVideoTitle)).setText(video.getTitle());
        RecyclerView rvVideoList = findViewById(R.id.rvVideoList);
        rvVideoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The row is filled from "data_list" before play, so the video starts last, once the
        // screen is set up.
        rvVideoList.setAdapter(new HomeHorizontalAdapter(getIntent().<Videos>getParcelableArrayListExtra("data_list"), this));
        // Runs after setContentView(getLayout()), so a subclass can find its player view by id.
        play(video);
    }
}
