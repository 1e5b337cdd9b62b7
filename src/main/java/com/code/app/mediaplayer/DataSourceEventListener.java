/*
 * Reacts to the start of network transfers through an HTTP source by walking the listener queue it
 * was given. It stores a reference to that queue, so entries the creator adds later are seen by
 * the next transfer. Iterating a ConcurrentLinkedQueue does not throw
 * ConcurrentModificationException when other threads change it meanwhile.
 */
package com.code.app.mediaplayer;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.download.helpers.ReportFormatter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Only onTransferStart reacts to a transfer, and only to network transfers from a
 * DefaultHttpDataSource. The other
 * callbacks read nothing beyond their arguments.
 */
public final class DataSourceEventListener implements TransferListener {

    public final ConcurrentLinkedQueue listeners;

    public DataSourceEventListener(ConcurrentLinkedQueue queue) {
        this.listeners = queue;
    }

    @Override
    public final void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        ya.d_2.n(source, "source");
        ya.d_2.n(dataSpec, "dataSpec");
    }

    @Override
    public final void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int transferSize) {
        ya.d_2.n(source, "source");
        ya.d_2.n(dataSpec, "dataSpec");
    }

    @Override
    public final void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        ya.d_2.n(source, "source");
        ya.d_2.n(dataSpec, "dataSpec");
    }

    @Override
    public final void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        ya.d_2.n(source, "source");
        ya.d_2.n(dataSpec, "dataSpec");

        // Both conditions must hold. A network read through another source type, or a non-network
        // read through the HTTP source, leaves the listeners untouched.
        if (isNetwork && source instanceof DefaultHttpDataSource) {
            ya.d_2.m(dataSpec.uri, "uri");
            // With an empty queue the loop body never runs and the method returns normally.
            for (Object listener : listeners) {
                ReportFormatter.requireElement(listener);
                throw null;
            }
        }
    }
}
