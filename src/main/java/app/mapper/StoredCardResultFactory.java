/*
 * Supplies ParkingGarageOrderMapper objects by no-argument construction; a single factory object
 * is shared through getInstance().
 */
package app.mapper;

import com.daltafen.remote.model.ParkingGarageOrderMapper;

import dagger.internal.Factory;

/**
 * A factory for creating ParkingGarageOrderMapper objects.
 */
public final class StoredCardResultFactory implements Factory<ParkingGarageOrderMapper> {
    /**
     * Returns a fresh ParkingGarageOrderMapper on every call.
     */
    @Override public ParkingGarageOrderMapper get() {
        return newInstance();
    }

    public static StoredCardResultFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ParkingGarageOrderMapper newInstance() {
        return new ParkingGarageOrderMapper();
    }

    /**
     * INSTANCE is built when this holder class is first touched, which only getInstance() does,
     * and the JVM runs that initialization once.
     */
    private static final class InstanceHolder {
        private static final StoredCardResultFactory INSTANCE = new StoredCardResultFactory();
    }
}
