/*
 * Provides a shared instance whose native getEncK supplies the default AES key.
 */
package com.code.data.utils;

public final class EncryptUtils {
    public static final EncryptUtils instance;

    static {
        new MediaCodecUtils();
        instance = new EncryptUtils();
    }

    public final native String getEncK();
}
