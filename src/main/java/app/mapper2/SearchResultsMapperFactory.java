/*
 * Builds SearchResultsMapper objects from four mappers: image list, schedule, article search and
 * event feed. Construction only stores the providers; get() resolves all four in field order and
 * passes them to newInstance, which returns a new SearchResultsMapper each time. Calling
 * newInstance directly builds one from dependencies already in hand.
 */
package app.mapper2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchResultsMapperFactory implements Factory<SearchResultsMapper> {
  private final Provider<ImageListMapper> firstProvider;

  private final Provider<ScheduleMapper> secondProvider;

  private final Provider<ArticleSearchMapper> thirdProvider;

  private final Provider<EventFeedMapper> fourthProvider;

  public SearchResultsMapperFactory(Provider<ImageListMapper> firstProvider,
      Provider<ScheduleMapper> secondProvider, Provider<ArticleSearchMapper> thirdProvider,
      Provider<EventFeedMapper> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static SearchResultsMapperFactory create(Provider<ImageListMapper> firstProvider,
      Provider<ScheduleMapper> secondProvider, Provider<ArticleSearchMapper> thirdProvider,
      Provider<EventFeedMapper> fourthProvider) {
    return new SearchResultsMapperFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static SearchResultsMapper newInstance(ImageListMapper imageListMapper,
      ScheduleMapper scheduleMapper, ArticleSearchMapper articleSearchMapper,
      EventFeedMapper eventFeedMapper) {
    return new SearchResultsMapper(imageListMapper, scheduleMapper, articleSearchMapper,
        eventFeedMapper);
  }

  @Override
  public SearchResultsMapper get() {
    // The four get() calls run left to right, so any object creation inside the providers happens
    // in this order: image list, schedule, article search, then event feed.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
