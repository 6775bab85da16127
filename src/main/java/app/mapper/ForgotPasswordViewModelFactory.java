package app.mapper;

import app.mapper2.ArticleSearchMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating ForgotPasswordViewModel objects.
 */
public final class ForgotPasswordViewModelFactory implements Factory<ForgotPasswordViewModel> {
    /**
     * The providers are stored, not their values; nothing is resolved until get() runs.
     */
    private final Provider<ImageSearchMapper> imageSearchMapperProvider;

    private final Provider<ArticleSearchMapper> articleSearchMapperProvider;

    private final Provider<VideoSearchResultMapper> videoSearchResultMapperProvider;

    private final Provider<CalendarEventMapper> calendarEventsMapperProvider;

    public ForgotPasswordViewModelFactory(final Provider<ImageSearchMapper> imageSearchMapperProvider,
            final Provider<ArticleSearchMapper> articleSearchMapperProvider,
            final Provider<VideoSearchResultMapper> videoSearchResultMapperProvider,
            final Provider<CalendarEventMapper> calendarEventsMapperProvider) {
        this.imageSearchMapperProvider = imageSearchMapperProvider;
        this.articleSearchMapperProvider = articleSearchMapperProvider;
        this.videoSearchResultMapperProvider = videoSearchResultMapperProvider;
        this.calendarEventsMapperProvider = calendarEventsMapperProvider;
    }

    /**
     * Resolves all four providers on every call, in parameter order, and returns a new view model
     * each time. A null provider throws NullPointerException here, not in the constructor.
     */
    @Override public ForgotPasswordViewModel get() {
        return newInstance(imageSearchMapperProvider.get(), articleSearchMapperProvider.get(),
                videoSearchResultMapperProvider.get(), calendarEventsMapperProvider.get());
    }

    /**
     * Does the same as calling the constructor; no provider is called yet.
     */
    public static ForgotPasswordViewModelFactory create(final Provider<ImageSearchMapper> imageSearchMapperProvider,
            final Provider<ArticleSearchMapper> articleSearchMapperProvider,
            final Provider<VideoSearchResultMapper> videoSearchResultMapperProvider,
            final Provider<CalendarEventMapper> calendarEventsMapperProvider) {
        return new ForgotPasswordViewModelFactory(imageSearchMapperProvider, articleSearchMapperProvider,
                videoSearchResultMapperProvider, calendarEventsMapperProvider);
    }

    /**
     * The parameter order must match the ForgotPasswordViewModel constructor. All four types
     * differ, so a swapped call does not compile.
     */
    public static ForgotPasswordViewModel newInstance(final ImageSearchMapper imageSearchMapper,
            final ArticleSearchMapper articleSearchMapper,
            final VideoSearchResultMapper videoSearchResultMapper,
            final CalendarEventMapper calendarEventsMapper) {
        return new ForgotPasswordViewModel(imageSearchMapper, articleSearchMapper, videoSearchResultMapper,
                calendarEventsMapper);
    }
}
