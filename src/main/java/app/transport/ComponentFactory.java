/*
 * One Provider class serving as two factories chosen by providerIndex. Index 0 builds an
 * SQLiteEventStore from context, clock and config, and any other value builds a SchedulerImpl from
 * executor, clock, scheduler and synchronizer. The four providers are positional, so what each
 * must supply depends on the index given at construction, and a wrong provider fails with
 * ClassCastException when get runs.
 */
package app.transport;

import android.content.Context;

import java.util.concurrent.Executor;

import dependencies.Provider;

import inject.LazyProvider;

import scheduling.EventStoreConfig;
import scheduling.Scheduler;
import scheduling.SchedulerImpl;
import scheduling.SQLiteEventStore;

import time.Clock;

import synchronization.Synchronizer;

import migration.EventStoreMigrator;

public final class ComponentFactory implements Provider {
    public final int providerIndex;
    public final LazyProvider firstProvider;
    public final LazyProvider secondProvider;
    public final LazyProvider thirdProvider;
    public final LazyProvider fourthProvider;

    public ComponentFactory(final LazyProvider firstProvider, final LazyProvider secondProvider, final Provider thirdProvider, final LazyProvider fourthProvider, final int providerIndex) {
        this.providerIndex = providerIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new instance; nothing is cached here.
        switch (this.providerIndex) {
            case 0: {
                final Context context = (Context) this.firstProvider.get();
                final Clock clock = (Clock) this.secondProvider.get();
                final EventStoreConfig config = (EventStoreConfig) this.thirdProvider.get();
                // resolved but not passed to the store
                final EventStoreMigrator migrator = (EventStoreMigrator) this.fourthProvider.get();
                return new SQLiteEventStore(context, clock, config);
            }
            default:
                return new SchedulerImpl((Executor) this.firstProvider.get(), (Clock) this.secondProvider.get(), (Scheduler) this.thirdProvider.get(), (Synchronizer) this.fourthProvider.get());
        }
    }
}
