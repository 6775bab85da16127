/*
 * Supplies DonateStepsMapper objects: get() and newInstance() each return a newly constructed
 * mapper, and getInstance() returns one shared factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating DonateStepsMapper objects.
 */
public final class DonateStepsMapperFactory implements Factory<DonateStepsMapper> {
    @Override public DonateStepsMapper get() {
        return newInstance();
    }

    public static DonateStepsMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DonateStepsMapper newInstance() {
        return new DonateStepsMapper();
    }

    /**
     * Loaded, and INSTANCE built, only when getInstance() first reads it.
     */
    private static final class InstanceHolder {
        private static final DonateStepsMapperFactory INSTANCE = new DonateStepsMapperFactory();
    }
}
