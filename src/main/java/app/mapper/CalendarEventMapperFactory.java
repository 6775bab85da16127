/*
 * Builds CalendarEventMapper objects for dependency injection, passing each one a
 * StreamingOptionsMapper drawn from a provider at the time of every get call.
 */
package app.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory that creates instances of {@link CalendarEventMapper}.
 */
public final class CalendarEventMapperFactory implements Factory<CalendarEventMapper> {
  /**
   * Queried only inside get, so whether mappers share one StreamingOptionsMapper depends on this
   * provider.
   */
  private final Provider<StreamingOptionsMapper> streamingOptionsMapperProvider;

  public CalendarEventMapperFactory(Provider<StreamingOptionsMapper> streamingOptionsMapperProvider) {
    this.streamingOptionsMapperProvider = streamingOptionsMapperProvider;
  }

  public static CalendarEventMapperFactory create(Provider<StreamingOptionsMapper> streamingOptionsMapperProvider) {
    return new CalendarEventMapperFactory(streamingOptionsMapperProvider);
  }

  /**
   * Lets callers that already hold a StreamingOptionsMapper skip the provider.
   */
  public static CalendarEventMapper newInstance(StreamingOptionsMapper streamingOptionsMapper) {
    return new CalendarEventMapper(streamingOptionsMapper);
  }

  @Override
  public CalendarEventMapper get() {
    // Nothing is cached here, so every call returns a new CalendarEventMapper.
    return newInstance(streamingOptionsMapperProvider.get());
  }
}
