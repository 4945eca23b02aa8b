package com.torreren.metrotvnetwork.models;

import java.util.ArrayList;

/** One home section: its name and its videos. */
public class HomeData {
    private String name;
    /**
     * Null when the answer has no "videos" key, since Gson leaves absent fields unset.
     */
    private ArrayList<Videos> videos;

    public String getName() {
        return name;
    }

    public ArrayList<Videos> getVideos() {
        return videos;
    }
}
