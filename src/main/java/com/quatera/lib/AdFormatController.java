package com.quatera.lib;

import com.quatera.lib.provider.AdSourceQueue;

/**
 * The controller of one ad format: it owns the queue of that format's sources, which the network
 * loaders fill (AdSourceLoader) and the controller shows from.
 */
public abstract class AdFormatController {
    public final AdSourceQueue adProvider = new AdSourceQueue();
}
