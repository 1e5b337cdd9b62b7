package z7;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;

/**
 * ExoPlayer's ConcatenatingMediaSource with the short names the app calls.
 */
public class q_2 extends ConcatenatingMediaSource {
    public q_2() {
        super();
    }

    /** getSize. */
    public synchronized int I() {
        return getSize();
    }

    /** clear. */
    public synchronized void E() {
        clear();
    }

    /** setShuffleOrder. */
    public synchronized void L(ShuffleOrder shuffleOrder) {
        setShuffleOrder(shuffleOrder);
    }
}
