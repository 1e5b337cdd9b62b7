// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the SDK's JSON writer: zzb_3 turns a value into a JSON object. */
public interface zzbnc {
    JSONObject zzb_3(Object value) throws JSONException;
}
