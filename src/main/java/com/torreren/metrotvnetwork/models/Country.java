package com.torreren.metrotvnetwork.models;

/**
 * Filled by Gson, which matches JSON keys to field names.
 */
public class Country {
    private String cid, name;

    public String getCid() {
        return cid;
    }

    /** The name, which the spinner's ArrayAdapter shows. */
    @Override
    public String toString() {
        return name;
    }
}
