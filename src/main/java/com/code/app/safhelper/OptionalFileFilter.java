/*
 * File filter that accepts every file when owner is null; otherwise it accepts only regular files,
 * so directories are rejected.
 */
package com.code.app.safhelper;

import androidx.work.e0_2;

import java.io.File;
import java.io.FileFilter;

import runtime.Intrinsics;

public final class OptionalFileFilter implements FileFilter {

    /**
     * Only whether this is null is read by accept.
     */
    public final e0_2 owner;

    public OptionalFileFilter(e0_2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean accept(File pathname) {
        if (this.owner == null) {
            return true;
        }
        Intrinsics.checkNotNull(pathname);
        pathname.isDirectory();
        return pathname.isFile();
    }

}
