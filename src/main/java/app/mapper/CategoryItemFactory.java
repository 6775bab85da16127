package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating CategoryItem objects.
 */
public final class CategoryItemFactory implements Factory<CategoryItem> {
    /**
     * A new CategoryItem is returned on every call.
     */
    @Override public CategoryItem get() {
        return newInstance();
    }

    public static CategoryItemFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CategoryItem newInstance() {
        return new CategoryItem();
    }

    private static final class InstanceHolder {
        /**
         * Created lazily, on the first getInstance call.
         */
        private static final CategoryItemFactory INSTANCE = new CategoryItemFactory();
    }
}
