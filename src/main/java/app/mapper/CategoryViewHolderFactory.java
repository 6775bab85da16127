package app.mapper;

import com.daltafen.cache.mapper.HomeTrayParkingMapper;

import dagger.internal.Factory;

/**
 * A factory for creating HomeTrayParkingMapper objects.
 */
public final class CategoryViewHolderFactory implements Factory<HomeTrayParkingMapper> {
    /**
     * Each call returns a new HomeTrayParkingMapper; none is reused.
     */
    @Override public HomeTrayParkingMapper get() {
        return newInstance();
    }

    public static CategoryViewHolderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static HomeTrayParkingMapper newInstance() {
        return new HomeTrayParkingMapper();
    }

    private static final class InstanceHolder {
        /**
         * Created once, the first time getInstance runs.
         */
        private static final CategoryViewHolderFactory INSTANCE = new CategoryViewHolderFactory();
    }
}
