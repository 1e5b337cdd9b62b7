/*
 * Holds one format's ad sources in a concurrent queue and offers readiness checks, ordered loading
 * and teardown over them. Sources are added without duplicates, and reorder then rebuilds the
 * queue to match a list of source names. findReady and getFirstReady scan that order for the first
 * source holding an ad, and loadFirst starts loading the head of a LinkedList and hands the rest
 * to ProviderChainCallback.
 */
package com.quatera.lib.provider;

import com.quatera.lib.AdRequest2;
import com.quatera.lib.AdSettings;
import com.quatera.lib.AdSource;
import com.quatera.lib.AdSourcePool;
import com.code.data.datastore.MultiLogger;

import logging.AppLogHolder;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.collections.n_2;

public final class AdSourceQueue implements AdSourcePool {
    public ConcurrentLinkedQueue<AdSource> sources = new ConcurrentLinkedQueue<>();
    /**
     * Position of the last ready source found, relative to the list that findReady was given;
     * getFirstReady sets it to 0 before scanning.
     */
    public int currentIndex;

    @Override
    public AdSource findReady(int index, List list) {
        int size = list.size();
        int fromIndex = index;

        while (fromIndex < size) {
            AdSource source = (AdSource) list.get(fromIndex);
            if (source.isReady()) {
                this.currentIndex = fromIndex;
                return source;
            }
            source.reset();
            ++fromIndex;
        }

        return null;
    }

    @Override
    public void add(AdSource adSource) {
        ya.d_2.n(adSource, "adSource");

        // The duplicate check uses AdSource equality, so adding an equal source again leaves the
        // queue unchanged.
        if (!this.sources.contains(adSource)) {
            this.sources.add(adSource);
        }
    }

    @Override
    public AdSource getFirstReady(AdSettings adSettings) {
        ya.d_2.n(adSettings, "adSettings");
        this.currentIndex = 0;
        return this.findReady(0, n_2.m0(this.sources));
    }

    @Override
    public void loadFirst(LinkedList sourceQueue, Function1 callback) {
        MultiLogger logger = AppLogHolder.appLog;
        sourceQueue.size();
        logger.logVerbose(new Object[0]);
        if (!sourceQueue.isEmpty()) {
            // The head is removed here and the shortened list is passed to ProviderChainCallback
            // along with this queue and callback; a null head ends the call without invoking
            // callback.
            AdSource firstSource = (AdSource) (sourceQueue.isEmpty() ? null : sourceQueue.remove(0));
            if (firstSource != null) {
                String sourceName = firstSource.getRequest().sourceName;
                MultiLogger.logVerbose();
                firstSource.load(new ProviderChainCallback(firstSource, this, sourceQueue, callback));
            }

        } else {
            // An empty list reports through the callback instead of loading anything.
            callback.invoke("Ad source is empty");
        }
    }

    @Override
    public void reset(AdSettings adSettings) {
        ya.d_2.n(adSettings, "adSettings");

        for (AdSource source : sources) {
            source.reset();
        }

    }

    @Override
    public void reorder(List orderedSources) {
        ya.d_2.n(orderedSources, "orderedSources");
        ArrayList orderedQueue = new ArrayList();

        for (String sourceName : (List<String>) orderedSources) {
            for (AdSource source : sources) {
                AdRequest2 request;
                String name;
                if (source != null && (request = source.getRequest()) != null) {
                    name = request.sourceName;
                } else {
                    name = null;
                }

                // Sources whose name is absent from orderedSources, or whose source or request is
                // null, are dropped; several sources with one name keep their queue order, and a
                // name listed twice adds its sources twice.
                if (ya.d_2.d(sourceName, name)) {
                    orderedQueue.add(source);
                }
            }
        }

        // A fresh queue replaces the old one rather than being edited in place.
        this.sources = new ConcurrentLinkedQueue(orderedQueue);
    }

    /**
     * Starts loading the sources in queue order (on a copy), each next one only when the one
     * before fails.
     */
    public void load(AdSettings adSettings) {
        // The callback discards its message, so an empty queue ends with no further action.
        loadFirst(new LinkedList<>(sources), message -> kotlin.Unit.INSTANCE);
    }

    /** Whether a source holds a loaded ad (hasReady). */
    public boolean isLoaded() {
        return hasReady();
    }

    /** Whether a source holds a loaded ad (hasReady). */
    public boolean isReady() {
        return hasReady();
    }

    @Override
    public boolean hasReady() {
        ConcurrentLinkedQueue collection = this.sources;
        boolean any;
        if (collection instanceof Collection && collection.isEmpty()) {
            any = false;
        } else {
            any = false;

            for (AdSource source : sources) {
                if (source != null && source.isReady()) {
                    any = true;
                    break;
                }
            }
        }

        return any;
    }

    @Override
    public void destroy() {
        // The queue is emptied before any destroy runs, and each destroy failure is logged without
        // stopping the rest.
        List copy = n_2.m0(this.sources);
        this.sources.clear();

        for (AdSource source : (List<AdSource>) copy) {
            if (source != null) {
                try {
                    source.destroy();
                } catch (Throwable exception) {
                    AppLogHolder.appLog.logException();
                }
            }
        }

    }
}
