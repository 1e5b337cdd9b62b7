package com.tonyodev.fetch2;

/** Stand-in for Fetch2's {@code com.tonyodev.fetch2.NetworkType} (Fetch2 is not served). */
public enum NetworkType {
    GLOBAL_OFF, ALL, WIFI_ONLY, UNMETERED
}
