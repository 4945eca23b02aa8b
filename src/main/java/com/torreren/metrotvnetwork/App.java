package com.torreren.metrotvnetwork;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torreren.metrotvnetwork.models.UserData;

/**
 * The application: keeps the app's saved values (the signed-in user under "USERDATA", the cached
 * banners and category rows) in one SharedPreferences file.
 */
public class App extends Application {

    /**
     * Set in onCreate, so getApp returns null until the platform has created the application.
     */
    private static App app;
    private SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // One private file, "metro_tv", holds every value written by save and read by loadString.
        preferences = getSharedPreferences("metro_tv", Context.MODE_PRIVATE);
    }

    public static App getApp() {
        return app;
    }

    public void save(String key, String value) {
        // apply writes to disk later, but a loadString called right after already returns the new
        // value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Returns "" for a key that was never saved, which is what the callers compare with.
     */
    public String loadString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * The signed-in user as the server last sent it, or null when nobody has signed in.
     */
    public UserData getUserData() {
        String json = loadString("USERDATA");
        return json.equals("") ? null : new Gson().fromJson(json, UserData.class);
    }

    /**
     * Matches by substring, so any link containing either host counts, and a null video does not.
     */
    public boolean isYoutube(String video) {
        return video != null && (video.contains("youtube.com") || video.contains("youtu.be"));
    }
}
