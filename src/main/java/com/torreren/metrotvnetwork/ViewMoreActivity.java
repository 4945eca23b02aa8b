/*
 * Shows a list passed in the intent instead of fetching one: it reads "data_list" and gives it
 * straight to VideoMoreAdapter.
 */
package com.torreren.metrotvnetwork;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.torreren.metrotvnetwork.adapters.VideoMoreAdapter;
import com.torreren.metrotvnetwork.models.Videos;

import java.util.ArrayList;

/** All the videos of one home section, given in "data_list". */
public class ViewMoreActivity extends BaseListActivity<Videos> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs super.onCreate first for rvList; a missing extra passes null to the adapter.
        rvList.setAdapter(createAdapter(getIntent().<Videos>getParcelableArrayListExtra("data_list")));
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<Videos> list) {
        return new VideoMoreAdapter(list, this);
    }
}
