package kh;

/**
 * Stand-in for Fetch2's {@code FetchDefaults} (Fetch2 is not served) under the short names the app
 * reads: {@code a} the default network type, {@code b} the default global network type, {@code f}
 * the default priority sort, {@code h} the default file-server downloader, {@code i} the default
 * logger.
 */
public final class a_2 {

    private a_2() {
    }

    public static final hh.j_2 a = hh.j_2.ALL;
    public static final hh.j_2 b = hh.j_2.GLOBAL_OFF;
    public static final hh.l_2 f = hh.l_2.ASC;
    public static final hh.g_2 h = new nh.a_2(null, lh.d_2.SEQUENTIAL);
    public static final lh.j_2 i = new lh.j_2(false, "fetch2");
}
