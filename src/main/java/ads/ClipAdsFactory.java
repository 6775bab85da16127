/*
 * Stores one provider for each StoryLoader constructor argument and queries none of them until
 * get().
 */
package ads;

import javax.inject.Provider;

import app.di.SettingsService;
import app.inject.FeedEvents;
import app.stories.ContentStatusRepository;
import app.stories.PollListHolder;
import app.stories.QuizListHolder;
import app.stories.StoryListRepository;
import app.stories.StoryLoader;
import app.stories.StoryRowLoader;
import com.torsano.domain.usecases.attributes.UserAttributes;
import com.torsano.logging.LoggingService;
import dagger.internal.Factory;
import storyteller.prefs.PreferenceService;

/**
 * Builds the scope's StoryLoader from its twelve dependencies; the arguments follow the order of
 * its constructor.
 */
public final class ClipAdsFactory implements Factory {

    public final Provider loggingService;
    public final Provider storiesListRepo;
    public final Provider statusRepo;
    /**
     * Must yield the FeedEvents passed to StoryLoader.
     */
    public final Provider delegate;
    /**
     * Must yield a StoryRowLoader.
     */
    public final Provider storyDtoRepo;
    /**
     * Must yield a PollListHolder.
     */
    public final Provider pollDtoRepo;
    /**
     * Must yield a QuizListHolder.
     */
    public final Provider quizDtoRepo;
    /**
     * Must yield a SettingsService.
     */
    public final Provider settingsRepository;
    public final Provider userAttributes;
    public final Provider preferenceService;
    public final Provider storyAdsLoader;
    public final Provider pageAdsLoader;

    /**
     * Arguments are stored as given; a provider passed in the wrong position fails only when get()
     * casts its result.
     */
    public ClipAdsFactory(Provider loggingService, Provider storiesListRepo, Provider statusRepo, Provider delegate,
            Provider storyDtoRepo, Provider pollDtoRepo, Provider quizDtoRepo, Provider settingsRepository,
            Provider userAttributes, Provider preferenceService, Provider storyAdsLoader, Provider pageAdsLoader) {
        this.loggingService = loggingService;
        this.storiesListRepo = storiesListRepo;
        this.statusRepo = statusRepo;
        this.delegate = delegate;
        this.storyDtoRepo = storyDtoRepo;
        this.pollDtoRepo = pollDtoRepo;
        this.quizDtoRepo = quizDtoRepo;
        this.settingsRepository = settingsRepository;
        this.userAttributes = userAttributes;
        this.preferenceService = preferenceService;
        this.storyAdsLoader = storyAdsLoader;
        this.pageAdsLoader = pageAdsLoader;
    }

    /**
     * Nothing is cached, so each call returns a new StoryLoader.
     */
    @Override
    public final Object get() {
        // Every provider is queried on each get(); a provider of another type throws
        // ClassCastException here.
        return new StoryLoader((LoggingService) this.loggingService.get(),
                (StoryListRepository) this.storiesListRepo.get(), (ContentStatusRepository) this.statusRepo.get(),
                (FeedEvents) this.delegate.get(), (StoryRowLoader) this.storyDtoRepo.get(),
                (PollListHolder) this.pollDtoRepo.get(), (QuizListHolder) this.quizDtoRepo.get(),
                (SettingsService) this.settingsRepository.get(), (UserAttributes) this.userAttributes.get(),
                (PreferenceService) this.preferenceService.get(), (StoryAdsLoader) this.storyAdsLoader.get(),
                (PageAdsLoader) this.pageAdsLoader.get());
    }
}
