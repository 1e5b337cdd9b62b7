package com.code.app.mediaplayer;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.download.helpers.ReportFormatter;
import x8.z0_2;

/**
 * Only d reacts to a transfer, and only to network transfers from an x8.y_2 source. The other
 * callbacks read nothing beyond their arguments.
 */
public final class DataSourceEventListener implements z0_2 {

    public final ConcurrentLinkedQueue listeners;

    /**
     * The caller's queue is kept by reference, so entries added to it later are seen on the next
     * transfer.
     */
    public DataSourceEventListener(ConcurrentLinkedQueue queue) {
        this.listeners = queue;
    }

    @Override
    public final void a(x8.l_2 source, x8.p_2 dataSpec, boolean isNetwork) {
        ya.d_2.n(source, "source");
        ya.d_2.n(dataSpec, "dataSpec");
    }

    @Override
    public final void b(x8.l_2 source, x8.p_2 dataSpec, boolean isNetwork, int transferSize) {
        ya.d_2.n(source, "source");
        ya.d_2.n(dataSpec, "dataSpec");
    }

    @Override
    public final void c(x8.l_2 source, x8.p_2 dataSpec, boolean isNetwork) {
        ya.d_2.n(source, "source");
        ya.d_2.n(dataSpec, "dataSpec");
    }

    @Override
    public final void d(x8.l_2 source, x8.p_2 dataSpec, boolean isNetwork) {
        ya.d_2.n(source, "source");
        ya.d_2.n(dataSpec, "dataSpec");

        if (isNetwork && source instanceof x8.y_2) {
            ya.d_2.m(dataSpec.a, "uri");
            for (Object listener : listeners) {
                ReportFormatter.requireElement(listener);
                throw null;
            }
        }
    }
}
