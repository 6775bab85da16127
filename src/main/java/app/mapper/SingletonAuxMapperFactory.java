package app.mapper;

import com.daltafen.remote.mapper.ContactInfoMapper;

import dagger.internal.Factory;

/**
 * The Class SingletonAuxMapperFactory.
 */
public final class SingletonAuxMapperFactory implements Factory<ContactInfoMapper> {
    /**
     * Get an instance of the factory.
     *
     * @return the factory instance
     */
    public static SingletonAuxMapperFactory getInstance() {
        // Holder ensures a single lazily built factory; the JVM initialises it once, even under
        // concurrent calls.
        return SingletonAuxMapperFactory.Holder.instance;
    }

    /**
     * New instance contact info mapper.
     *
     * @return the contact info mapper
     */
    public static ContactInfoMapper newInstance() {
        return new ContactInfoMapper();
    }

    /**
     * Produces a ContactInfoMapper, not a type named after this factory, and builds a new one on
     * every call.
     */
    @Override
    public ContactInfoMapper get() {
        return newInstance();
    }

    /**
     * The Class Holder.
     */
    private static final class Holder {
        /**
         * The Constant instance.
         */
        private static final SingletonAuxMapperFactory instance = new SingletonAuxMapperFactory();
    }
}
