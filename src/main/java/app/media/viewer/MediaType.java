package app.media.viewer;

/** Kind of an item shown in the media viewer: a picture, a playable video, or anything else. */
public enum MediaType {
    IMAGE,
    VIDEO,
    OTHER
}
