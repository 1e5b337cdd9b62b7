package com.google.gson;

/**
 * Gson's GsonBuilder under the short name the app's dependency graph calls it by: j is the
 * lenient flag (taken to be lenient parsing), a() builds the Gson.
 */
public final class k_2 {
    /** Parse leniently (GsonBuilder.setLenient). */
    public boolean j;

    public Gson a() {
        GsonBuilder builder = new GsonBuilder();
        if (j) {
            builder.setLenient();
        }
        return builder.create();
    }
}
