/*
 * Decides whether the player keeps loading media. It compares the buffered duration against a
 * minimum and a maximum, and both are widened when playback runs faster than normal. It owns one
 * BufferAllocator. Its reset hooks zero the allocator's target size when trimOnReset is set.
 */
package com.code.app.mediaplayer;

import allocation.BufferAllocator;
import util.PlaybackUtil;

public final class CustomLoadControl extends com.google.android.exoplayer2.l_2 {

    public final BufferAllocator allocator = new BufferAllocator();


    /**
     * 15000 * 4 * 1000 = 60,000,000 and 4 * 30000 * 1000 = 120,000,000, that is 60 s and 120 s in
     * microseconds.
     */
    public long minBufferUs = 15000 * 4 * 1000L;
    public long maxBufferUs = 4 * 30000 * 1000L;

    public int bufferDivisor = 4;

    @Override
    public final void a() {

    }

    @Override
    public final boolean b(long bufferedDurationUs,
                           float playbackSpeed) {
        long minBufferUs = this.minBufferUs;
        long maxBufferUs = this.maxBufferUs;
        // Above normal speed, the minimum is scaled but capped at the maximum, and the maximum
        // never shrinks below its own value.
        if (playbackSpeed > 1.0F) {
            minBufferUs = Math.min(PlaybackUtil.scaleDuration(minBufferUs, playbackSpeed), maxBufferUs);
            maxBufferUs = Math.max(PlaybackUtil.scaleDuration(maxBufferUs, playbackSpeed), maxBufferUs);
        }
        // The result is 0 above the maximum, 2 below the minimum and 1 in between. For example, 90
        // s buffered at speed 1 lies between 60 s and 120 s and gives 1.
        int targetBufferSize = bufferedDurationUs > maxBufferUs ? 0
                : (bufferedDurationUs < minBufferUs ? 2 : 1);
        boolean bufferSizeReached = false;
        synchronized (allocator) {

            int indivi = allocator.allocatedCount * allocator.allocationSize;

            // Buffering below the minimum always answers true, and above the maximum always false.
            // The allocator fields are read under its lock.
            if (targetBufferSize == 2 || (targetBufferSize == 1
                    && (indivi < 0))) {
                bufferSizeReached = true;
            }


        }
        return bufferSizeReached;
    }

    @Override
    public final void c() {
        BufferAllocator allocator = this.allocator;
		synchronized (allocator)
        {
            if(allocator.trimOnReset){
                // This hook and the one below do the same thing under the allocator lock. They
                // zero the target size only when trimOnReset is set.
                allocator.setTargetBufferSize(0);
            }
        }

    }


    @Override
    public final BufferAllocator d() {
        // Returns the same allocator instance on every call, the one the other hooks lock on.
        return allocator;
    }

    @Override
    public final void e() {
        BufferAllocator allocator = this.allocator;
		synchronized (allocator)
        {
            if(allocator.trimOnReset){
                allocator.setTargetBufferSize(0);
            }
        }

    }
}
