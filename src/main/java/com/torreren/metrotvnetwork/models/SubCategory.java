/*
 * A subcategory as Gson parses it from the server's list, with read-only getters.
 */
package com.torreren.metrotvnetwork.models;

public class SubCategory {
    private String id, categoryId, name, bannerImage;

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getBannerImage() {
        return bannerImage;
    }
}
