package primary;

/**
 * An ad from the primary ad source.
 */
public interface PrimaryAd {
}
