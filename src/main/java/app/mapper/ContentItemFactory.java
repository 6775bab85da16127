package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating ContentItem objects.
 */
public final class ContentItemFactory implements Factory<ContentItem> {
    /**
     * A new ContentItem on every call; none is reused.
     */
    @Override public ContentItem get() {
        return newInstance();
    }

    public static ContentItemFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ContentItem newInstance() {
        return new ContentItem();
    }

    private static final class InstanceHolder {
        /**
         * Created lazily, on the first getInstance call.
         */
        private static final ContentItemFactory INSTANCE = new ContentItemFactory();
    }
}
