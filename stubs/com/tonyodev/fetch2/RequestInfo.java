/*
 * Holds a request's priority, network type, headers, extras, enqueue action and start-on-enqueue
 * flag. setExtras stores a copy, and getHeaders returns the live map.
 */
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.RequestInfo} (Fetch2 is not served): the
 * settings of a request besides its URL and file.
 */
public class RequestInfo {

    private Priority priority = Priority.NORMAL;
    private NetworkType networkType = NetworkType.ALL;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Extras extras = new Extras();
    private EnqueueAction enqueueAction = EnqueueAction.UPDATE_ACCORDINGLY;
    private boolean downloadOnEnqueue = true;

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public NetworkType getNetworkType() {
        return networkType;
    }

    public void setNetworkType(NetworkType networkType) {
        this.networkType = networkType;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public Extras getExtras() {
        return extras;
    }

    public void setExtras(Extras extras) {
        this.extras = extras.copy();
    }

    public EnqueueAction getEnqueueAction() {
        return enqueueAction;
    }

    public void setEnqueueAction(EnqueueAction enqueueAction) {
        this.enqueueAction = enqueueAction;
    }

    public boolean getDownloadOnEnqueue() {
        return downloadOnEnqueue;
    }

    public void setDownloadOnEnqueue(boolean downloadOnEnqueue) {
        this.downloadOnEnqueue = downloadOnEnqueue;
    }

}
