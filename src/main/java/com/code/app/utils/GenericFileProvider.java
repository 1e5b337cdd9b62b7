/*
 * FileProvider subclass whose static initializer sets defaultFlags to 0 and constructs an
 * ImageLoader that is not kept.
 */
package com.code.app.utils;

import app.download.helpers.ImageLoader;

import androidx.core.content.FileProvider;

public final class GenericFileProvider extends FileProvider {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        new ImageLoader(19, 0);
    }
}
