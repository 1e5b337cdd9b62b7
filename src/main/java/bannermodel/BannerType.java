package bannermodel;

/** Kind of a banner page: a picture or a video. */
public enum BannerType {
    IMAGE,
    VIDEO
}
