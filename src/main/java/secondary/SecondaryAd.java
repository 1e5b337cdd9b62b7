package secondary;

/**
 * An ad from the secondary (fallback) ad source.
 */
public interface SecondaryAd {
}
