package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating StoredCardResult objects.
 */
public final class StoredCardResultFactory implements Factory<StoredCardResult> {
    /**
     * Returns a fresh StoredCardResult on every call.
     */
    @Override public StoredCardResult get() {
        return newInstance();
    }

    public static StoredCardResultFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static StoredCardResult newInstance() {
        return new StoredCardResult();
    }

    private static final class InstanceHolder {
        /**
         * Created once, lazily, on the first getInstance call.
         */
        private static final StoredCardResultFactory INSTANCE = new StoredCardResultFactory();
    }
}
