package com.code.app.utils;

/**
 * The AppStore is fetched once, when this class is first loaded. All readers share that instance.
 */
public  abstract class AppHolder {
    public final static store.AppStore instance = store.AppStore.getInstance();
}
