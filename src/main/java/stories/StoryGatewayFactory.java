package stories;

import dagger.internal.Factory;
import ads.GetNoAdUseCase;

/**
 * A new GetNoAdUseCase on every get(); it takes no dependencies, so one shared INSTANCE serves every caller.
 */
public final class StoryGatewayFactory implements Factory {
    public static final StoryGatewayFactory INSTANCE = new StoryGatewayFactory();

    @Override
    public final Object get() {
        return new GetNoAdUseCase();
    }
}
