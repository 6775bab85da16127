package stories;

import dagger.internal.Factory;
import ads.OrderStoriesUseCase;

/**
 * A new OrderStoriesUseCase on every get(); it takes no dependencies, so one shared INSTANCE serves every caller.
 */
public final class StoryRouterFactory implements Factory {
    public static final StoryRouterFactory INSTANCE = new StoryRouterFactory();

    @Override
    public final Object get() {
        return new OrderStoriesUseCase();
    }
}
