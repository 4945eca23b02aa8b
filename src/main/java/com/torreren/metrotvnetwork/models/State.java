package com.torreren.metrotvnetwork.models;

/**
 * Filled by Gson, which matches JSON keys to field names.
 */
public class State {
    private String sid, name;

    public String getSid() {
        return sid;
    }

    /** The name, which the spinner's ArrayAdapter shows. */
    @Override
    public String toString() {
        return name;
    }
}
