package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating ClipViewState objects.
 */
public final class ClipViewStateFactory implements Factory<ClipViewState> {
    /**
     * Returns a new ClipViewState on every call; no instance is kept.
     */
    @Override public ClipViewState get() {
        return newInstance();
    }

    public static ClipViewStateFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ClipViewState newInstance() {
        return new ClipViewState();
    }

    private static final class InstanceHolder {
        /**
         * Built once, on the first getInstance call.
         */
        private static final ClipViewStateFactory INSTANCE = new ClipViewStateFactory();
    }
}
