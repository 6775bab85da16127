/*
 * Creates a quiz page's view model. QuizViewModel takes the preloader first and the playback mode
 * second, ahead of the page arguments, with the player last.
 */
package app.engagement;

import javax.inject.Provider;

import app.constants.Constants;
import app.flow.factory.StorytellerDataSource;
import app.inject.ImagePreloader;
import app.player.PlayerControllerBase;
import com.torsano.ui.pager.StoryViewModel;
import com.torsano.ui.pager.pages.QuizViewModel;

/**
 * Builds a quiz page's view model from the page's own arguments and the component's preloader and
 * player.
 */
public final class QuizBuilder {
    public final Provider imagePreloaderProvider;
    public final Provider playerProvider;

    public QuizBuilder(Provider imagePreloaderProvider, Provider playerProvider) {
        this.imagePreloaderProvider = imagePreloaderProvider;
        this.playerProvider = playerProvider;
    }

    public final QuizViewModel get(String playbackMode, StorytellerDataSource dataSource, StoryViewModel storyViewModel, String storyId, String pageId, Constants scope) {
        // Both providers are read once per call; the preloader is fetched before the player, and
        // either cast throws ClassCastException if its provider yields another type.
        return new QuizViewModel((ImagePreloader) this.imagePreloaderProvider.get(), playbackMode,
                dataSource, storyViewModel, storyId, pageId, scope,
                (PlayerControllerBase) this.playerProvider.get());
    }
}
