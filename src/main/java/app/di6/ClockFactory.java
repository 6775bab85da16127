/*
 * Stateless Dagger factory for the threeten Clock: every get() asks AppModule.provideClock again,
 * and checkNotNull turns a null result into NullPointerException.
 */
package app.di6;

import org.threeten.bp.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<Clock> {

    @Override
    public Clock get() {
        return provideClock();
    }

    public static ClockFactory create() {
        return ClockFactory.InstanceHolder.INSTANCE;
    }

    public static Clock provideClock() {
        return Preconditions.checkNotNull(AppModule.provideClock());
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and only once, when create() first reads it.
     */
    private static final class InstanceHolder {
        private static final ClockFactory INSTANCE = new ClockFactory();
    }
}
