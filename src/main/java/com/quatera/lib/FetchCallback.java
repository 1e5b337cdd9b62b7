package com.quatera.lib;

/**
 * Told when a banner slot's ad is destroyed. No member is called on it.
 */
public interface FetchCallback {
}
