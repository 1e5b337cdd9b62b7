package com.quatera.lib.view;

import com.quatera.lib.AdProviderRegistry;
import com.quatera.lib.AdSettings;
import com.quatera.lib.AdSource;

import ads.AdLoader;
import kotlin.jvm.functions.Function2;

/**
 * Native ads inside a list: which rows get an ad slot (from the feed settings' first item and
 * rotation) and the loader that fills a slot with a ready native ad.
 */
public final class AdController implements AdFrequencyRule {
    /** Switched off while the list is in selection mode. */
    public boolean enabled = true;

    /** Set once a command picked from a list sheet has been carried out. */
    public boolean afterClick;

    public final AdPolicy adPolicy;

    public final AdSettings settings;

    /** The settings' expanded flag that offset and interval were last read for. */
    public boolean expanded;

    public int offset;

    public int interval;

    /** (adapter position, view type) → whether the row gets an ad. */
    public Function2<Integer, Integer, Boolean> positionFilter;

    public final AdBinder adLoader;

    public AdController(AdProviderRegistry registry) {
        this.adPolicy = new AdPolicy(registry);
        this.settings = registry.getAdSettings().get();
        this.expanded = settings.expanded;
        this.offset = settings.offset;
        this.interval = settings.interval;
        this.positionFilter = new WillShowAdPredicate(this);
        this.adLoader = new AdBinder(registry, settings);
    }

    @Override
    public int getStartIndex() {
        return offset;
    }

    @Override
    public int getInterval() {
        return interval;
    }

    /** Whether ads may show at all (switched on, and not removed when asked). */
    public static final class AdPolicy {
        public final AdProviderRegistry registry;

        public AdPolicy(AdProviderRegistry registry) {
            this.registry = registry;
        }

        public boolean canShow(boolean includeRemoval) {
            return registry.isAdEnabled(includeRemoval);
        }
    }

    /** Fills an ad slot from the native ad format's queue. */
    public static final class AdBinder {
        public final AdProviderRegistry registry;
        public final AdSettings settings;

        public AdBinder(AdProviderRegistry registry, AdSettings settings) {
            this.registry = registry;
            this.settings = settings;
        }

        /**
         * Shows the first ready native ad in the slot; false when none is ready.
         */
        public boolean bind(AdContainer container) {
            AdLoader loader = registry.getNativeProvider().get();
            AdSource source = loader != null ? loader.adProvider.getFirstReady(settings) : null;
            if (source == null) {
                return false;
            }
            source.show(container, null, null);
            return true;
        }

        /** Shows the first ready native ad in the slot (bind); false when none is ready. */
        public boolean show(AdContainer container) {
            return bind(container);
        }
    }
}
