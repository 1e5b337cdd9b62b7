package com.code.app.utils;

import app.download.helpers.ImageLoader;

import b0.o_2;

public final class GenericFileProvider extends o_2 {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        // The ImageLoader is built during class initialization and the instance is not kept.
        new ImageLoader(19, 0);
    }
}
