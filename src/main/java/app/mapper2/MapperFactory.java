/*
 * Assembles ContentItemMapper, the mapper that most provider-based factories here take as their
 * single input, from nine dependencies: eight mappers and a SessionConfig from app.data. Each
 * dependency arrives as a Provider stored in its own field; get() resolves all nine at call time
 * and hands them to newInstance(), which forwards them unchanged to the ContentItemMapper
 * constructor. TimeMapper, PhotoGalleryMapper, EventDetailMapper and VenueMapper have factories of
 * their own that need no providers.
 */
package app.mapper2;

import app.data.SessionConfig;
import com.daltafen.data.mapper.ContentItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapperFactory implements Factory<ContentItemMapper> {
  /**
   * Providers are held rather than instances, so nothing is resolved until get() runs.
   */
  private final Provider<TimeMapper> timeMapperProvider;

  private final Provider<ScheduleItemMapper> scheduleItemMapperProvider;

  private final Provider<PhotoGalleryMapper> photoGalleryMapperProvider;

  private final Provider<EventDetailMapper> eventDetailMapperProvider;

  private final Provider<MediaItemMapper> mediaItemMapperProvider;

  private final Provider<EventFeedMapper> eventFeedMapperProvider;

  /**
   * The one non-mapper input, taken from app.data.
   */
  private final Provider<SessionConfig> sessionConfigProvider;

  private final Provider<MixedContentMapper> mixedContentMapperProvider;

  private final Provider<VenueMapper> venueMapperProvider;

  public MapperFactory(Provider<TimeMapper> timeMapperProvider,
      Provider<ScheduleItemMapper> scheduleItemMapperProvider,
      Provider<PhotoGalleryMapper> photoGalleryMapperProvider,
      Provider<EventDetailMapper> eventDetailMapperProvider,
      Provider<MediaItemMapper> mediaItemMapperProvider,
      Provider<EventFeedMapper> eventFeedMapperProvider,
      Provider<SessionConfig> sessionConfigProvider,
      Provider<MixedContentMapper> mixedContentMapperProvider,
      Provider<VenueMapper> venueMapperProvider) {
    this.timeMapperProvider = timeMapperProvider;
    this.scheduleItemMapperProvider = scheduleItemMapperProvider;
    this.photoGalleryMapperProvider = photoGalleryMapperProvider;
    this.eventDetailMapperProvider = eventDetailMapperProvider;
    this.mediaItemMapperProvider = mediaItemMapperProvider;
    this.eventFeedMapperProvider = eventFeedMapperProvider;
    this.sessionConfigProvider = sessionConfigProvider;
    this.mixedContentMapperProvider = mixedContentMapperProvider;
    this.venueMapperProvider = venueMapperProvider;
  }

  @Override
  public ContentItemMapper get() {
    // Each call asks all nine providers in the order the constructor lists them, then builds a new
    // ContentItemMapper; the providers' own bindings decide whether any dependency instance is
    // shared between calls.
    return newInstance(timeMapperProvider.get(), scheduleItemMapperProvider.get(), photoGalleryMapperProvider.get(), eventDetailMapperProvider.get(), mediaItemMapperProvider.get(), eventFeedMapperProvider.get(), sessionConfigProvider.get(), mixedContentMapperProvider.get(), venueMapperProvider.get());
  }

  /**
   * Returns a new factory each time, wrapping the nine providers in the same order as the
   * constructor.
   */
  public static MapperFactory create(Provider<TimeMapper> timeMapperProvider,
      Provider<ScheduleItemMapper> scheduleItemMapperProvider,
      Provider<PhotoGalleryMapper> photoGalleryMapperProvider,
      Provider<EventDetailMapper> eventDetailMapperProvider,
      Provider<MediaItemMapper> mediaItemMapperProvider,
      Provider<EventFeedMapper> eventFeedMapperProvider,
      Provider<SessionConfig> sessionConfigProvider,
      Provider<MixedContentMapper> mixedContentMapperProvider,
      Provider<VenueMapper> venueMapperProvider) {
    return new MapperFactory(timeMapperProvider, scheduleItemMapperProvider, photoGalleryMapperProvider, eventDetailMapperProvider, mediaItemMapperProvider, eventFeedMapperProvider, sessionConfigProvider, mixedContentMapperProvider, venueMapperProvider);
  }

  /**
   * Lets callers construct a ContentItemMapper directly from already built dependencies, bypassing
   * the providers.
   */
  public static ContentItemMapper newInstance(TimeMapper timeMapper,
      ScheduleItemMapper scheduleItemMapper, PhotoGalleryMapper photoGalleryMapper,
      EventDetailMapper eventDetailMapper, MediaItemMapper mediaItemMapper,
      EventFeedMapper eventFeedMapper, SessionConfig sessionConfig,
      MixedContentMapper mixedContentMapper, VenueMapper venueMapper) {
    return new ContentItemMapper(timeMapper, scheduleItemMapper, photoGalleryMapper, eventDetailMapper, mediaItemMapper, eventFeedMapper, sessionConfig, mixedContentMapper, venueMapper);
  }
}
