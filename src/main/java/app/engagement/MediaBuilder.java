/*
 * Creates an image page's view model: the caller's five page arguments go to ImageViewModel first,
 * and the player provider supplies the last one.
 */
package app.engagement;

import javax.inject.Provider;

import app.constants.Constants;
import app.flow.factory.StorytellerDataSource;
import app.player.PlayerControllerBase;
import com.torsano.ui.pager.StoryViewModel;
import com.torsano.ui.pager.pages.ImageViewModel;

/**
 * Builds an image page's view model from the page's own arguments and the component's player.
 */
public final class MediaBuilder {
    public final Provider playerProvider;

    public MediaBuilder(Provider playerProvider) {
        this.playerProvider = playerProvider;
    }

    public final ImageViewModel get(StorytellerDataSource dataSource, StoryViewModel storyViewModel, String storyId, String pageId, Constants scope) {
        // The provider is asked again on each call; a value that is not a PlayerControllerBase
        // throws ClassCastException.
        return new ImageViewModel(dataSource, storyViewModel, storyId, pageId, scope,
                (PlayerControllerBase) this.playerProvider.get());
    }
}
