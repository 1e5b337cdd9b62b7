package b8;

/** The part of ExoPlayer's MediaChunkIterator that the app's files implement: chunk times and next(). */
public interface ChunkTimeIterator {
    boolean next();

    long getChunkStartTimeUs();

    long getChunkEndTimeUs();
}
