package com.torreren.metrotvnetwork;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A list of items of type T under a Toolbar titled by the "title" extra; subclasses make the
 * list's adapter and may fill it from a server answer with loadList.
 */
public abstract class BaseListActivity<T> extends ToolbarActivity {

    protected RecyclerView rvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
    }

    protected abstract RecyclerView.Adapter<?> createAdapter(ArrayList<T> list);

    /** Shows the answer's data, a JSON list of type, or the answer's message when it has none. */
    protected void loadList(Call<JsonObject> call, final Type type) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getBoolean("status")) {
                            ArrayList<T> list = new Gson().fromJson(object.getJSONArray("data").toString(), type);
                            rvList.setAdapter(createAdapter(list));
                        } else {
                            showToast(object.getString("message"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(getString(R.string.error_message));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                showToast(getString(R.string.no_network));
            }
        });
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
