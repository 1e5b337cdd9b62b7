/*
 * Holds one static map, shared process-wide, with raw key and value types.
 */
package app.cache;

import java.util.HashMap;

abstract public class ValueCache {

    public final static HashMap cache = new HashMap(0);
}
