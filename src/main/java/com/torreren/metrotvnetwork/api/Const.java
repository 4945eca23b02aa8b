package com.torreren.metrotvnetwork.api;

/**
 * Writer and reader of a fragment's arguments must both use DATA.
 */
public class Const {
    /** Key of the value a fragment is given in its arguments. */
    public static final String DATA = "data";
}
