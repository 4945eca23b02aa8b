package com.torreren.metrotvnetwork;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torreren.metrotvnetwork.api.ApiCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * A list of items of type T under a Toolbar titled by the "title" extra; subclasses make the
 * list's adapter and may fill it from a server answer with loadList.
 */
public abstract class BaseListActivity<T> extends ToolbarActivity {

    /**
     * Set in onCreate; subclasses may use it only after calling super.onCreate.
     */
    protected RecyclerView rvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Must come after setContentView, which makes R.id.toolbar the action bar; before that
        // getSupportActionBar is null.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Called with the parsed server list, or with the list a subclass already has.
     */
    protected abstract RecyclerView.Adapter<?> createAdapter(ArrayList<T> list);

    /** Shows the answer's data, a JSON list of type, or the answer's message when it has none. */
    protected void loadList(Call<JsonObject> call, final Type type) {
        call.enqueue(new ApiCallback(this) {
            @Override
            protected void onSuccess(JSONObject object) throws Exception {
                // type must be an ArrayList of T made with a TypeToken, because T itself is erased
                // at run time and Gson cannot see it.
                ArrayList<T> list = new Gson().fromJson(object.getJSONArray("data").toString(), type);
                rvList.setAdapter(createAdapter(list));
            }
        });
    }
}
