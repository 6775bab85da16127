/*
 * Creates image page view models by passing all five arguments, in the same order, to
 * MediaBuilder.get, adding nothing of its own.
 */
package app.engagement;

import app.constants.Constants;
import app.flow.factory.StorytellerDataSource;
import com.torsano.ui.pager.StoryViewModel;
import com.torsano.ui.pager.pages.ImageViewModel;

public final class MediaFactoryImpl {
    public final MediaBuilder builder;

    public MediaFactoryImpl(MediaBuilder builder) {
        this.builder = builder;
    }

    public final ImageViewModel create(StorytellerDataSource dataSource, StoryViewModel storyViewModel, String storyId, String pageId, Constants scope) {
        return this.builder.get(dataSource, storyViewModel, storyId, pageId, scope);
    }
}
