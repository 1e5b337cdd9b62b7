/*
 * Builds an AdRequest.Builder from the stored AdMetadata. Each call makes a new builder, writes
 * the metadata's adString into builder.a.j, and passes builder.a a new Bundle whose
 * query_info_type is requester_type_5.
 */
package app.ads3;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

import metadata.AdMetadata;

public final class AdRequestFactory {
    public final AdMetadata queryInfo;

    public AdRequestFactory(AdMetadata queryInfo) {
        this.queryInfo = queryInfo;
    }

    public final AdRequest.Builder buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.a.j = queryInfo.adString;
        Bundle extras = new Bundle();
        extras.putString("query_info_type", "requester_type_5");
        builder.a(extras);
        return builder;
    }
}
