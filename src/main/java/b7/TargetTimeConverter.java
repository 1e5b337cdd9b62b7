package b7;

/**
 * ExoPlayer's seek timestamp converter (BinarySearchSeeker.SeekTimestampConverter, which is
 * protected in the library) under the name the app's files use.
 */
public interface TargetTimeConverter {
    long timeUsToTargetTime(long timeUs);
}
