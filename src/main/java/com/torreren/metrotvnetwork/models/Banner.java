package com.torreren.metrotvnetwork.models;

/**
 * Filled by Gson; images is a file name, not a full URL.
 */
public class Banner {
    /** The banner's image file name. */
    private String images;

    public String getImages() {
        return images;
    }
}
