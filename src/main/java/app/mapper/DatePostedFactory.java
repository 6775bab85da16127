package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating DatePosted objects.
 */
public final class DatePostedFactory implements Factory<DatePosted> {
    /**
     * A new DatePosted is created on every call.
     */
    @Override public DatePosted get() {
        return newInstance();
    }

    public static DatePostedFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DatePosted newInstance() {
        return new DatePosted();
    }

    private static final class InstanceHolder {
        /**
         * One shared factory, built on first use.
         */
        private static final DatePostedFactory INSTANCE = new DatePostedFactory();
    }
}
