package app.mapper;

import com.daltafen.cache.mapper.HomeTrayFoodMapper;

import dagger.internal.Factory;

/**
 * A factory for creating HomeTrayFoodMapper objects.
 */
public final class CategoryItemFactory implements Factory<HomeTrayFoodMapper> {
    /**
     * A new HomeTrayFoodMapper is returned on every call.
     */
    @Override public HomeTrayFoodMapper get() {
        return newInstance();
    }

    public static CategoryItemFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static HomeTrayFoodMapper newInstance() {
        return new HomeTrayFoodMapper();
    }

    private static final class InstanceHolder {
        /**
         * Created lazily, on the first getInstance call.
         */
        private static final CategoryItemFactory INSTANCE = new CategoryItemFactory();
    }
}
