package b7;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

/** ExoPlayer's seek timestamp converter (timeUsToTargetTime) under the name the app's files use. */
public interface TargetTimeConverter extends BinarySearchSeeker.SeekTimestampConverter {
}
