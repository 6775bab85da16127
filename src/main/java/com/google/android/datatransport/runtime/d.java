/*
 * Wires the transport runtime's object graph as a component that is built once from an application
 * context and then hands out the event store and the runtime. A caller gets a builder from c(),
 * sets the context, and calls build(), whose constructor runs initialize to create every provider.
 * Providers wrapped in DoubleCheck create their object on first get and cache it, so the executor,
 * backend registry, package name, event store and runtime are each shared within one component.
 * The SQLite event store provider is passed through raw casts into several factory parameters, so
 * all consumers share that one store.
 */
package com.google.android.datatransport.runtime;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

final class d extends TransportRuntimeComponent {
  private Provider<Context> contextProvider;
  private Provider creationContextFactory;
  private Provider<Executor> executorProvider;
  private Provider metadataBackendRegistry;
  private Provider schemaManager;
  private Provider<String> packageName;
  /**
   * Cached by DoubleCheck, so the scheduler, uploader and initializer below all receive the same
   * SQLiteEventStore per component.
   */
  private Provider<SQLiteEventStore> eventStore;
  private Provider<SchedulerConfig> schedulerConfig;
  private Provider<WorkScheduler> workScheduler;
  private Provider<DefaultScheduler> defaultScheduler;
  private Provider<Uploader> uploader;
  private Provider<WorkInitializer> workInitializer;
  private Provider<TransportRuntime> transportRuntime;

  // Builds the provider graph; the event store provider also serves the other store interfaces.
  private void initialize(Context contextParam) {

    // Each factory captures the provider objects passed to create, so every provider must be
    // assigned before any factory that uses it. Moving a line below its users would hand them a
    // null field instead.
    executorProvider = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create());
    // Wraps the given context so each get returns that same instance.
    contextProvider = InstanceFactory.create(contextParam);
    // Not wrapped in DoubleCheck, so nothing at this level caches what it produces.
    creationContextFactory =
        CreationContextFactory_Factory.create(
            contextProvider,
            TimeModule_EventClockFactory.create(),
            TimeModule_UptimeClockFactory.create());

    // Cached and shared by defaultScheduler and uploader.
    metadataBackendRegistry =
        DoubleCheck.provider(
            MetadataBackendRegistry_Factory.create(contextProvider, creationContextFactory));

    // Used here only as an input to the event store factory below.
    schemaManager =
        SchemaManager_Factory.create(
            contextProvider,
            EventStoreModule_DbNameFactory.create(),
            EventStoreModule_SchemaVersionFactory.create());

    // Cached, so the package name is derived from the context once.
    packageName = DoubleCheck.provider(EventStoreModule_PackageNameFactory.create(contextProvider));

    eventStore =
        DoubleCheck.provider(
            SQLiteEventStore_Factory.create(
                TimeModule_EventClockFactory.create(),
                TimeModule_UptimeClockFactory.create(),
                EventStoreModule_StoreConfigFactory.create(),
                schemaManager,
                packageName));

    schedulerConfig =
        SchedulingConfigModule_ConfigFactory.create(TimeModule_EventClockFactory.create());

    // Not cached here; this one provider is handed to defaultScheduler, uploader and
    // workInitializer.
    workScheduler =
        SchedulingModule_WorkSchedulerFactory.create(
            contextProvider,
            (Provider) eventStore,
            schedulerConfig,
            TimeModule_UptimeClockFactory.create());

    // The store provider fills two parameter slots through raw casts.
    defaultScheduler =
        DefaultScheduler_Factory.create(
            executorProvider,
            metadataBackendRegistry,
            workScheduler,
            (Provider) eventStore,
            (Provider) eventStore);

    // The same store provider fills three parameter slots, alongside the shared registry, work
    // scheduler and executor.
    uploader =
        Uploader_Factory.create(
            contextProvider,
            metadataBackendRegistry,
            (Provider) eventStore,
            workScheduler,
            executorProvider,
            (Provider) eventStore,
            TimeModule_EventClockFactory.create(),
            TimeModule_UptimeClockFactory.create(),
            (Provider) eventStore);

    // Also takes the store provider in two slots.
    workInitializer =
        WorkInitializer_Factory.create(
            executorProvider, (Provider) eventStore, workScheduler, (Provider) eventStore);

    // Cached, so getTransportRuntime returns the same runtime on every call for this component.
    transportRuntime =
        DoubleCheck.provider(
            TransportRuntime_Factory.create(
                TimeModule_EventClockFactory.create(),
                TimeModule_UptimeClockFactory.create(),
                (Provider) defaultScheduler,
                uploader,
                workInitializer));
  }

  /**
   * Private, so instances come only from Builder.build with a context already checked.
   */
  private d(Context contextParam) {

    initialize(contextParam);
  }

  /**
   * Returns a fresh builder on each call, so each build() yields an independent graph with its own
   * cached singletons.
   */
  public static TransportRuntimeComponent.Builder c() {
    return new Builder();
  }

  @Override
  EventStore getEventStore() {
    // The first call builds the store and later calls return the cached one.
    return eventStore.get();
  }

  @Override
  TransportRuntime getTransportRuntime() {
    return transportRuntime.get();
  }

  private static final class Builder implements TransportRuntimeComponent.Builder {

    private Context context;

    @Override
    public Builder setApplicationContext(Context context) {
      // Rejects null at the setter, so a missing context is reported here and not later during
      // graph construction.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public TransportRuntimeComponent build() {
      // Throws if setApplicationContext was never called, so no graph is built without a context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new d(context);
    }
  }
}
