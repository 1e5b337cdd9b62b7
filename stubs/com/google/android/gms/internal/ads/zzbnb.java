// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the SDK's JSON reader: c turns a JSON object into a value. */
public interface zzbnb {
    Object c(JSONObject object) throws JSONException;
}
