/*
 * Builds the main screen's tabs. onCreate sets up a pager holding only the Home tab.
 * loadCategories then asks the server for the categories and appends one CombineFragment tab per
 * category, in the server's order, followed by an Events tab. The pager is told of the change
 * once, after all tabs are added, whatever the response. The options menu opens the profile editor
 * and the notification list.
 */
package com.torreren.metrotvnetwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torreren.metrotvnetwork.adapters.MyPagerAdapter;
import com.torreren.metrotvnetwork.api.ApiService;
import com.torreren.metrotvnetwork.fragments.CombineFragment;
import com.torreren.metrotvnetwork.fragments.EventsFragment;
import com.torreren.metrotvnetwork.fragments.HomeFragment;
import com.torreren.metrotvnetwork.models.Category;
import com.torreren.metrotvnetwork.models.TabDetails;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen: tabs of the home page, one per category from the server, then the events; the
 * menu opens the profile and the notifications.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Holds the tab list; the network callback appends to it, and Retrofit delivers that callback
     * on the Android main thread.
     */
    private MyPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // Home is added before the pager gets the adapter, so a first page shows while the
        // categories load.
        pagerAdapter.addFragment(new TabDetails("Home", HomeFragment.newInstance("")));
        ((ViewPager) findViewById(R.id.viewPager)).setAdapter(pagerAdapter);
        loadCategories();
    }

    /** Adds a tab per category, and the events tab after them whatever the answer. */
    private void loadCategories() {
        ApiService.createService(ApiService.ApiCall.class).getCategory("category")
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            // Any other status code adds no category tabs, but the events tab is
                            // still added below.
                            if (response.code() == 200) {
                                JSONObject object = new JSONObject(response.body().toString());
                                ArrayList<Category> categories = new Gson().fromJson(object.getJSONArray("data").toString(),
                                        new TypeToken<ArrayList<Category>>() {
                                        }.getType());
                                // Tabs are only added here; notifyDataSetChanged waits for
                                // addEventsTab, so the pager refreshes once.
                                for (Category category : categories) {
                                    pagerAdapter.addFragment(new TabDetails(category.getName(), CombineFragment.newInstance(category)));
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure partway through keeps the category tabs already
                            // added and still falls through to the events tab.
                            e.printStackTrace();
                        }
                        addEventsTab();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // With no answer the screen ends with just Home and Events.
                        addEventsTab();
                    }
                });
    }

    private void addEventsTab() {
        pagerAdapter.addFragment(new TabDetails("Events", new EventsFragment()));
        // Needed because the tabs were added after the adapter was attached; without it the pager
        // would not show the new pages.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuEditProfile:
                startActivity(new Intent(this, EditProfileActivity.class));
                return true;
            case R.id.menuNotifications:
                // The "title" extra becomes the list screen's toolbar title in BaseListActivity.
                startActivity(new Intent(this, NotificationActivity.class).putExtra("title", getString(R.string.notifications)));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
