package transition;

import dagger.internal.Factory;
import app.transition.ReturnViewSync;

/**
 * A new ReturnViewSync on every get(); it takes no dependencies, so one shared INSTANCE serves every caller.
 */
public final class TransitionFactory implements Factory {
    public static final TransitionFactory INSTANCE = new TransitionFactory();

    @Override
    public final Object get() {
        return new ReturnViewSync();
    }
}
