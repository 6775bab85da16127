/*
 * Dagger factory that builds a StorytellerPlayerImpl from six raw providers, which supply a
 * Context, a LoggingService, a VideoPreloadService, a PriorityTaskManager, a
 * CacheDataSource.Factory and a CoroutineScope in that order. The providers are stored untyped, so
 * each value is cast in get, and a provider bound to the wrong type fails there with
 * ClassCastException rather than at compile time.
 */
package app.player;

import android.content.Context;

import com.google.android.exoplayer2.util.PriorityTaskManager;

import com.torsano.logging.LoggingService;

import app.preload.VideoPreloadService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

public final class PlayerFactory implements Factory {
   public final Provider contextProvider;
   /**
    * Per the constructor, cacheProvider receives the logger provider and dataSourceProvider
    * receives the video preload provider.
    */
   public final Provider cacheProvider;
   public final Provider dataSourceProvider;
   public final Provider priorityManagerProvider;
   public final Provider cacheFactoryProvider;
   public final Provider dispatcherProvider;

   @Override
   public final Object get() {
      Context context = (Context) this.contextProvider.get();
      LoggingService logger = (LoggingService) this.cacheProvider.get();
      VideoPreloadService videoPreload = (VideoPreloadService) this.dataSourceProvider.get();
      PriorityTaskManager preloadPriority = (PriorityTaskManager) this.priorityManagerProvider.get();
      com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory cacheFactory = (com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory) this.cacheFactoryProvider.get();
      CoroutineScope dispatcher = (CoroutineScope) this.dispatcherProvider.get();
      // Each call builds a new player instance; nothing is cached here.
      return new StorytellerPlayerImpl(context, logger, videoPreload, preloadPriority, cacheFactory, dispatcher);
   }

   public PlayerFactory(Provider context, Provider logger, Provider videoPreload, Provider preloadPriority, Provider cacheFactory, Provider dispatcher) {
      super();
      this.contextProvider = context;
      this.cacheProvider = logger;
      this.dataSourceProvider = videoPreload;
      this.priorityManagerProvider = preloadPriority;
      this.cacheFactoryProvider = cacheFactory;
      this.dispatcherProvider = dispatcher;
   }
}
