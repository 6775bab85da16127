package stories;

import dagger.internal.Factory;
import ads.OrderClipsUseCase;

/**
 * A new OrderClipsUseCase on every get(); it takes no dependencies, so one shared INSTANCE serves every caller.
 */
public final class StoriesConfigFactory implements Factory {
    public static final StoriesConfigFactory INSTANCE = new StoriesConfigFactory();

    @Override
    public final Object get() {
        return new OrderClipsUseCase();
    }
}
