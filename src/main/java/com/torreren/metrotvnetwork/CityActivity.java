/*
 * Shows the videos of one subcategory. BaseListActivity first sets up the toolbar and the list,
 * then onCreate asks the server for the videos by the ids in the intent. loadList turns the
 * answer's data into Videos for createAdapter.
 */
package com.torreren.metrotvnetwork;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torreren.metrotvnetwork.adapters.CategoryAdapter;
import com.torreren.metrotvnetwork.api.ApiService;
import com.torreren.metrotvnetwork.models.Videos;

import java.util.ArrayList;

/** The videos of the subcategory "subcategory" of the category "category", from the server. */
public class CityActivity extends BaseListActivity<Videos> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which creates the rvList that loadList fills.
        loadList(ApiService.createService(ApiService.ApiCall.class).getSubCategoryVideos("video_by_sub_cat",
                getIntent().getStringExtra("category"), getIntent().getStringExtra("subcategory")),
                new TypeToken<ArrayList<Videos>>() {
                }.getType());
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<Videos> list) {
        return new CategoryAdapter(list, this);
    }
}
