// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's bit reader over a byte array: a the data, e seek, g skip, b read. */
public class zzfa {
    public byte[] a;
    private int byteOffset;
    private int bitOffset;

    public zzfa(byte[] data, int limit) {
        this.a = data;
    }

    /** Moves to the start of byte position. */
    public void e(int position) {
        byteOffset = position;
        bitOffset = 0;
    }

    public void g(int numBits) {
        int total = bitOffset + numBits;
        byteOffset += total / 8;
        bitOffset = total % 8;
    }

    /** Reads numBits (at most 32) most significant bit first. */
    public int b(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (a[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            g(1);
        }
        return value;
    }
}
