package app.mapper;

import com.daltafen.cache.mapper.HomeTrayEventMapper;

import dagger.internal.Factory;

/**
 * A factory for creating HomeTrayEventMapper objects.
 */
public final class ContentItemFactory implements Factory<HomeTrayEventMapper> {
    /**
     * A new HomeTrayEventMapper on every call; none is reused.
     */
    @Override public HomeTrayEventMapper get() {
        return newInstance();
    }

    public static ContentItemFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static HomeTrayEventMapper newInstance() {
        return new HomeTrayEventMapper();
    }

    private static final class InstanceHolder {
        /**
         * Created lazily, on the first getInstance call.
         */
        private static final ContentItemFactory INSTANCE = new ContentItemFactory();
    }
}
