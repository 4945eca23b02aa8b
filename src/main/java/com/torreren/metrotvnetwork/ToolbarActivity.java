package com.torreren.metrotvnetwork;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * A screen whose layout holds the Toolbar R.id.toolbar as its action bar, with a home button that
 * closes the screen.
 */
public abstract class ToolbarActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout given here must contain R.id.toolbar. Otherwise getSupportActionBar below
        // is null and throws.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen rather than opening a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
