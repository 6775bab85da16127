/*
 * Creates EventFeedMapper objects from a FormMapper and a UserCacheDataStore. get() pulls one
 * value from each provider, the FormMapper first, and passes them to newInstance. newInstance can
 * also be called directly with dependencies the caller already has.
 */
package app.mapper2;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.factory.UserCacheDataStore;

public final class EventFeedMapperFactory implements Factory<EventFeedMapper> {
  private final Provider<FormMapper> firstProvider;

  private final Provider<UserCacheDataStore> secondProvider;

  public EventFeedMapperFactory(Provider<FormMapper> firstProvider,
      Provider<UserCacheDataStore> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static EventFeedMapperFactory create(Provider<FormMapper> firstProvider,
      Provider<UserCacheDataStore> secondProvider) {
    return new EventFeedMapperFactory(firstProvider, secondProvider);
  }

  public static EventFeedMapper newInstance(FormMapper formMapper,
      UserCacheDataStore userCacheDataStore) {
    return new EventFeedMapper(formMapper, userCacheDataStore);
  }

  @Override
  public EventFeedMapper get() {
    // Each call builds a new EventFeedMapper; whether the two dependencies are shared between
    // calls depends on what the injected providers return.
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
