/*
 * Holds the transport parts (executor, event store, scheduler, clock and synchronizer) as final
 * references set once in the constructor, with no behaviour of its own.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.Transports;

import storage.EventStore;

import scheduling.Scheduler;

import time.Clock;

import synchronization.Synchronizer;

public final class TransportRuntime implements Transport {
      /**
       * Named after the Transports class, so its records appear under that name rather than this
       * class's.
       */
      public static final Logger LOGGER = Logger.getLogger(Transports.class.getName());

     public final Executor executor;
     public final EventStore eventStore;
     public final Scheduler scheduler;
     public final Clock clock;
     public final Synchronizer synchronizer;

     public TransportRuntime(
              final Executor executor,
              final EventStore eventStore,
              final Scheduler scheduler,
              final Clock clock,
              final Synchronizer synchronizer) {
         this.executor = executor;
         this.eventStore = eventStore;
         this.scheduler = scheduler;
         this.clock = clock;
         this.synchronizer = synchronizer;
    }
}
