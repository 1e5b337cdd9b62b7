// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal.client;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the SDK's client singletons: f the instance, a its utilities. */
public final class zzay {
    public static final zzay f = new zzay();
    public final Util a = new Util();

    public static final class Util {
        /** g turns a map of headers into a JSON object. */
        public JSONObject g(Map<String, String> headers) throws JSONException {
            JSONObject json = new JSONObject();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    json.put(header.getKey(), header.getValue());
                }
            }
            return json;
        }
    }
}
