/*
 * Creates quiz page view models by forwarding the playback mode and page arguments, in
 * QuizBuilder.get's order, to the held builder, which supplies the preloader and player.
 */
package app.engagement;

import app.constants.Constants;
import app.flow.factory.StorytellerDataSource;
import com.torsano.ui.pager.StoryViewModel;
import com.torsano.ui.pager.pages.QuizViewModel;

public final class QuizFactoryImpl {
    public final QuizBuilder builder;

    public QuizFactoryImpl(QuizBuilder builder) {
        this.builder = builder;
    }

    public final QuizViewModel create(String playbackMode, StorytellerDataSource dataSource, StoryViewModel storyViewModel, String storyId, String pageId, Constants scope) {
        return this.builder.get(playbackMode, dataSource, storyViewModel, storyId, pageId, scope);
    }
}
