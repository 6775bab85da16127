package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating CategoryViewHolder objects.
 */
public final class CategoryViewHolderFactory implements Factory<CategoryViewHolder> {
    /**
     * Each call returns a new CategoryViewHolder; none is reused.
     */
    @Override public CategoryViewHolder get() {
        return newInstance();
    }

    public static CategoryViewHolderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CategoryViewHolder newInstance() {
        return new CategoryViewHolder();
    }

    private static final class InstanceHolder {
        /**
         * Created once, the first time getInstance runs.
         */
        private static final CategoryViewHolderFactory INSTANCE = new CategoryViewHolderFactory();
    }
}
