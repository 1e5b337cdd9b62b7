package com.quatera.lib;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One ad unit of one network for one format. The network sources start loading under one of two
 * names (load or loadAd), free themselves under release or destroy, and hand back their request
 * as getConfig or getAdRequest; each overrides one name of each pair, and the other name leads to
 * it here.
 */
public abstract class AdSource {
    /** When set, a successful load ends a chain of sources instead of loading the next one too. */
    public boolean shouldResolveOnError;

    public abstract boolean isReady();

    /** Shows the ad in container (an Activity for full-screen ads, a display view otherwise). */
    public abstract void show(Object container, AdListener2 adListener, Map<String, Object> params);

    /** Starts a load. */
    public void load() {
    }

    /** Starts a load. */
    public void loadAd() {
    }

    /**
     * Starts a load and tells callback how it went: null when the source has an ad afterwards,
     * otherwise an error text.
     */
    public void load(Function1<? super String, Unit> callback) {
        load();
        loadAd();
        callback.invoke(isReady() ? null : "No ad loaded from " + getInfo().id);
    }

    /** A source that has no ad starts loading one again. */
    public void reset() {
        if (!isReady()) {
            load();
            loadAd();
        }
    }

    public void release() {
    }

    public void destroy() {
        release();
    }

    public AdRequest2 getConfig() {
        return null;
    }

    public AdRequest2 getAdRequest() {
        return getConfig();
    }

    public AdRequest2 getRequest() {
        return getAdRequest();
    }

    /** Names the source: id is the network name of its request. */
    public Info getInfo() {
        AdRequest2 request = getRequest();
        return new Info(request != null ? request.sourceName : "");
    }

    public static final class Info {
        public final String id;

        public Info(String id) {
            this.id = id;
        }
    }
}
