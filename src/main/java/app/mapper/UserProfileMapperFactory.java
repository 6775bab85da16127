/*
 * Provides UserProfileMapper objects: each get() or newInstance() call constructs a distinct
 * mapper, and getInstance() returns a single factory created on demand.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating UserProfileMapper objects.
 */
public final class UserProfileMapperFactory implements Factory<UserProfileMapper> {
    @Override public UserProfileMapper get() {
        return newInstance();
    }

    public static UserProfileMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static UserProfileMapper newInstance() {
        return new UserProfileMapper();
    }

    /**
     * The JVM initializes INSTANCE once, on the first getInstance() call.
     */
    private static final class InstanceHolder {
        private static final UserProfileMapperFactory INSTANCE = new UserProfileMapperFactory();
    }
}
