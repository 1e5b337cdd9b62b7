package z7;

import com.google.android.exoplayer2.source.ShuffleOrder;

/**
 * ExoPlayer's ShuffleOrder.DefaultShuffleOrder under the name the app uses.
 */
public class k1_2 extends ShuffleOrder.DefaultShuffleOrder {
    /** A fixed order of the indices in shuffledIndices, with randomSeed for later insertions. */
    public k1_2(int[] shuffledIndices, long randomSeed) {
        super(shuffledIndices, randomSeed);
    }
}
