package com.code.app.utils;

/**
 * The cross-fade transition of the app's image loads, made once when this class is first loaded.
 * All readers share that instance.
 */
public  abstract class AppHolder {
    public final static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions instance = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade();
}
