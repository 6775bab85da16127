package app.mapper;

import com.daltafen.remote.mapper.ModuleMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The Class TicketHolderMapperFactory.
 */
public final class TicketHolderMapperFactory implements Factory<TicketHolderMapper> {
    /**
     * The module mapper provider.
     */
    private final Provider<ModuleMapper> moduleMapperProvider;

    /**
     * Instantiates a new ticket holder mapper factory.
     *
     * @param moduleMapperProvider the module mapper provider
     */
    public TicketHolderMapperFactory(Provider<ModuleMapper> moduleMapperProvider) {
        // Keeps the provider unresolved; a ModuleMapper is requested only when get() runs, and a
        // null provider fails there.
        this.moduleMapperProvider = moduleMapperProvider;
    }

    /**
     * Creates a new TicketHolderMapperFactory.
     *
     * @param moduleMapperProvider the module mapper provider
     * @return TicketHolderMapperFactory
     */
    public static TicketHolderMapperFactory create(Provider<ModuleMapper> moduleMapperProvider) {
        // Each call creates a separate factory rather than returning a shared one, since it is
        // bound to the given provider.
        return new TicketHolderMapperFactory(moduleMapperProvider);
    }

    /**
     * New instance ticket holder mapper.
     *
     * @param moduleMapper the module mapper
     * @return the ticket holder mapper
     */
    public static TicketHolderMapper newInstance(ModuleMapper moduleMapper) {
        return new TicketHolderMapper(moduleMapper);
    }

    @Override
    public TicketHolderMapper get() {
        // Asks the provider on every call and builds a new TicketHolderMapper around the result;
        // nothing is cached.
        return newInstance(moduleMapperProvider.get());
    }
}
