/*
 * Assembles SearchResultMapper objects from four result mappers: image, article, video and
 * calendar event. The constructor, or create(), stores four providers; get() draws one value from
 * each, left to right in that order, and passes them to newInstance(), which calls the
 * SearchResultMapper constructor. The factory keeps no other state, so the only things products
 * share are whatever the providers return in common.
 */
package app.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating SearchResultMapper objects.
 */
public final class ForgotPasswordViewModelFactory implements Factory<SearchResultMapper> {
    /**
     * The four provider fields are final and assigned once; their order here matches the order in
     * which get() calls them.
     */
    private final Provider<ImageSearchResultMapper> imageSearchMapperProvider;

    private final Provider<ArticleSearchResultMapper> articleSearchMapperProvider;

    private final Provider<VideoSearchResultMapper> videoSearchResultMapperProvider;

    private final Provider<CalendarEventMapper> calendarEventsMapperProvider;

    public ForgotPasswordViewModelFactory(final Provider<ImageSearchResultMapper> imageSearchMapperProvider,
            final Provider<ArticleSearchResultMapper> articleSearchMapperProvider,
            final Provider<VideoSearchResultMapper> videoSearchResultMapperProvider,
            final Provider<CalendarEventMapper> calendarEventsMapperProvider) {
        this.imageSearchMapperProvider = imageSearchMapperProvider;
        this.articleSearchMapperProvider = articleSearchMapperProvider;
        this.videoSearchResultMapperProvider = videoSearchResultMapperProvider;
        this.calendarEventsMapperProvider = calendarEventsMapperProvider;
    }

    /**
     * If one provider throws, the providers after it are not called and no SearchResultMapper is
     * built; for example, a failing video provider means the image and article providers have
     * already been called.
     */
    @Override public SearchResultMapper get() {
        return newInstance(imageSearchMapperProvider.get(), articleSearchMapperProvider.get(),
                videoSearchResultMapperProvider.get(), calendarEventsMapperProvider.get());
    }

    public static ForgotPasswordViewModelFactory create(final Provider<ImageSearchResultMapper> imageSearchMapperProvider,
            final Provider<ArticleSearchResultMapper> articleSearchMapperProvider,
            final Provider<VideoSearchResultMapper> videoSearchResultMapperProvider,
            final Provider<CalendarEventMapper> calendarEventsMapperProvider) {
        return new ForgotPasswordViewModelFactory(imageSearchMapperProvider, articleSearchMapperProvider,
                videoSearchResultMapperProvider, calendarEventsMapperProvider);
    }

    /**
     * The parameter order must match the SearchResultMapper constructor. All four types
     * differ, so a swapped call does not compile.
     */
    public static SearchResultMapper newInstance(final ImageSearchResultMapper imageSearchMapper,
            final ArticleSearchResultMapper articleSearchMapper,
            final VideoSearchResultMapper videoSearchResultMapper,
            final CalendarEventMapper calendarEventsMapper) {
        return new SearchResultMapper(imageSearchMapper, articleSearchMapper, videoSearchResultMapper,
                calendarEventsMapper);
    }
}
