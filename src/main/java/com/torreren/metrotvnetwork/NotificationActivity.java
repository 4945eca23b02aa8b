/*
 * Lists notification videos. Once BaseListActivity builds the screen, onCreate requests them from
 * the server, and loadList parses the answer's data into Videos shown through
 * NotificationListAdapter.
 */
package com.torreren.metrotvnetwork;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torreren.metrotvnetwork.adapters.NotificationListAdapter;
import com.torreren.metrotvnetwork.api.ApiService;
import com.torreren.metrotvnetwork.models.Videos;

import java.util.ArrayList;

/** The videos the server has sent as notifications. */
public class NotificationActivity extends BaseListActivity<Videos> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has created rvList, which loadList's callback fills.
        loadList(ApiService.createService(ApiService.ApiCall.class).getNotification("notification"),
                new TypeToken<ArrayList<Videos>>() {
                }.getType());
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<Videos> list) {
        return new NotificationListAdapter(list, this);
    }
}
