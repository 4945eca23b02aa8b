package com.torreren.metrotvnetwork.models;

/**
 * Filled by Gson, which matches JSON keys to field names.
 */
public class City {
    private String cityId, name;

    public String getCityId() {
        return cityId;
    }

    /** The name, which the spinner's ArrayAdapter shows. */
    @Override
    public String toString() {
        return name;
    }
}
