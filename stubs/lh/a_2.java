package lh;

import android.content.Context;

import engine.SinkFactory;

/**
 * Stand-in for Fetch2's {@code DefaultStorageResolver} (Fetch2 is not served) under the short name
 * the app uses: writes each download to its file path.
 */
public class a_2 extends SinkFactory {

    public a_2(Context context, String tempDir) {
        super(context, tempDir);
    }
}
