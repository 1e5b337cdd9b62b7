package z7;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;

/**
 * ExoPlayer's ConcatenatingMediaSource (a final class) under the name the app uses, with the
 * short names the app calls; the player is handed {@link #source}.
 */
public class q_2 {
    public final ConcatenatingMediaSource source = new ConcatenatingMediaSource();

    /** getSize. */
    public int I() {
        return source.getSize();
    }

    /** clear. */
    public void E() {
        source.clear();
    }

    /** setShuffleOrder. */
    public void L(ShuffleOrder shuffleOrder) {
        source.setShuffleOrder(shuffleOrder);
    }
}
