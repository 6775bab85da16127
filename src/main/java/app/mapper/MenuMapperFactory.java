package app.mapper;

import dagger.internal.Factory;

/**
 * The Class MenuMapperFactory.
 */
public final class MenuMapperFactory implements Factory<MenuMapper> {
    /**
     * Get an instance of the factory.
     *
     * @return the factory instance
     */
    public static MenuMapperFactory getInstance() {
        // Shared factory, built on the first call through Holder and reused after.
        return MenuMapperFactory.Holder.instance;
    }

    /**
     * New instance menu mapper.
     *
     * @return the menu mapper
     */
    public static MenuMapper newInstance() {
        return new MenuMapper();
    }

    /**
     * A new MenuMapper per call; the factory stores no mapper.
     */
    @Override
    public MenuMapper get() {
        return newInstance();
    }

    /**
     * The Class Holder.
     */
    private static final class Holder {
        /**
         * The Constant instance.
         */
        private static final MenuMapperFactory instance = new MenuMapperFactory();
    }
}
