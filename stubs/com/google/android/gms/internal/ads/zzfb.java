// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

/**
 * Stand-in for the SDK's byte reader: a the data, b the position, c the limit; o/r/v read an
 * unsigned byte/short/int, f skips, e seeks, a(...) copies bytes, A reads a string.
 */
public class zzfb {
    public byte[] a;
    public int b;
    public int c;

    public zzfb(byte[] data) {
        this.a = data;
        this.c = data.length;
    }

    public int o() {
        return a[b++] & 0xFF;
    }

    public int r() {
        return (o() << 8) | o();
    }

    public long v() {
        return ((long) o() << 24) | ((long) o() << 16) | ((long) o() << 8) | o();
    }

    public void f(int bytes) {
        b += bytes;
    }

    public void e(int position) {
        b = position;
    }

    public void a(byte[] buffer, int offset, int length) {
        System.arraycopy(a, b, buffer, offset, length);
        b += length;
    }

    public String A(int length, Charset charset) {
        String text = new String(a, b, length, charset);
        b += length;
        return text;
    }
}
