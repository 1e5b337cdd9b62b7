package hh;

/**
 * Stand-in for Fetch2's {@code PrioritySort} (Fetch2 is not served) under the short name the app
 * uses: the order in which queued downloads of one priority start.
 */
public enum l_2 {
    ASC, DESC
}
