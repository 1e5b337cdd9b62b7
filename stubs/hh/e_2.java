package hh;

import com.tonyodev.fetch2.Fetch;

/**
 * Stand-in for Fetch2's {@code Fetch} (Fetch2 is not served) under the short name the app uses.
 */
public interface e_2 extends Fetch {
}
