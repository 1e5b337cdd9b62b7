package com.quatera.lib;

import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The sources of one ad format, kept in the configured order: sources are added and ordered by
 * network name, the first ready one is picked for showing, and loads run down the list.
 */
public interface AdSourcePool {
    /** The first ready source in list from index on; sources passed over start loading again. */
    AdSource findReady(int index, List list);

    void add(AdSource adSource);

    AdSource getFirstReady(AdSettings adSettings);

    /**
     * Loads the sources of sourceQueue one after the other and tells callback the outcome: null
     * after a load that ended the chain, otherwise an error text.
     */
    void loadFirst(LinkedList sourceQueue, Function1<? super String, Unit> callback);

    void reset(AdSettings adSettings);

    /** Orders the sources as the network names in orderedSources; unnamed sources drop out. */
    void reorder(List orderedSources);

    boolean hasReady();

    void destroy();
}
