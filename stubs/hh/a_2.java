package hh;

import com.tonyodev.fetch2.Download;

/**
 * Stand-in for Fetch2's {@code Download} (Fetch2 is not served) under the short name the app uses.
 */
public interface a_2 extends Download {
}
