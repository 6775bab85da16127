package app.mapper;

import com.daltafen.remote.mapper.GameDetailsMapper;
import com.daltafen.remote.mapper.ModuleMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The Class GameDetailsMapperFactory.
 */
public final class GameDetailsMapperFactory implements Factory<GameDetailsMapper> {
    /**
     * The game plays mapper provider.
     */
    private final Provider<GamePlaysMapper> gamePlaysMapperProvider;

    /**
     * The default mapper provider.
     */
    private final Provider<DefaultMapper> defaultMapperProvider;

    /**
     * The module mapper provider.
     */
    private final Provider<ModuleMapper> moduleMapperProvider;

    /**
     * The streaming options mapper provider.
     */
    private final Provider<StreamingOptionsMapper> streamingOptionsMapperProvider;

    /**
     * The box score mapper provider.
     */
    private final Provider<BoxScoreMapper> boxScoreMapperProvider;

    /**
     * Instantiates a new game details mapper factory.
     *
     * @param gamePlaysMapperProvider        the game plays mapper provider
     * @param defaultMapperProvider          the default mapper provider
     * @param moduleMapperProvider           the module mapper provider
     * @param streamingOptionsMapperProvider the streaming options mapper provider
     * @param boxScoreMapperProvider         the box score mapper provider
     */
    public GameDetailsMapperFactory(Provider<GamePlaysMapper> gamePlaysMapperProvider,
            Provider<DefaultMapper> defaultMapperProvider, Provider<ModuleMapper> moduleMapperProvider,
            Provider<StreamingOptionsMapper> streamingOptionsMapperProvider,
            Provider<BoxScoreMapper> boxScoreMapperProvider) {
        // Providers are kept unresolved. No mapper is built until get() runs, and a null provider
        // only fails there, with a NullPointerException.
        this.gamePlaysMapperProvider = gamePlaysMapperProvider;
        this.defaultMapperProvider = defaultMapperProvider;
        this.moduleMapperProvider = moduleMapperProvider;
        this.streamingOptionsMapperProvider = streamingOptionsMapperProvider;
        this.boxScoreMapperProvider = boxScoreMapperProvider;
    }

    /**
     * Creates the factory.
     *
     * @param gamePlaysMapperProvider        the game plays mapper provider
     * @param defaultMapperProvider          the default mapper provider
     * @param moduleMapperProvider           the module mapper provider
     * @param streamingOptionsMapperProvider the streaming options mapper provider
     * @param boxScoreMapperProvider         the box score mapper provider
     * @return the game details mapper factory
     */
    public static GameDetailsMapperFactory create(Provider<GamePlaysMapper> gamePlaysMapperProvider,
            Provider<DefaultMapper> defaultMapperProvider, Provider<ModuleMapper> moduleMapperProvider,
            Provider<StreamingOptionsMapper> streamingOptionsMapperProvider,
            Provider<BoxScoreMapper> boxScoreMapperProvider) {
        // Returns a new factory on every call. Unlike the no-argument factories there is no shared
        // instance, because each factory is bound to the providers passed in.
        return new GameDetailsMapperFactory(gamePlaysMapperProvider, defaultMapperProvider, moduleMapperProvider,
                streamingOptionsMapperProvider, boxScoreMapperProvider);
    }

    /**
     * New instance game details mapper.
     *
     * @param gamePlaysMapper        the game plays mapper
     * @param defaultMapper          the default mapper
     * @param moduleMapper           the module mapper
     * @param streamingOptionsMapper the streaming options mapper
     * @param boxScoreMapper         the box score mapper
     * @return the game details mapper
     */
    public static GameDetailsMapper newInstance(GamePlaysMapper gamePlaysMapper, DefaultMapper defaultMapper,
            ModuleMapper moduleMapper, StreamingOptionsMapper streamingOptionsMapper, BoxScoreMapper boxScoreMapper) {
        // Accepts ready instances, so callers can bypass the providers. All five parameter types
        // differ, so reordering the arguments fails to compile rather than wiring a mapper into
        // the wrong slot.
        return new GameDetailsMapper(gamePlaysMapper, defaultMapper, moduleMapper, streamingOptionsMapper,
                boxScoreMapper);
    }

    /**
     * Asks every provider again on each call and builds a new GameDetailsMapper. Arguments are
     * resolved left to right; if one provider throws, the later ones are not called and nothing is
     * built.
     */
    @Override
    public GameDetailsMapper get() {
        return newInstance(gamePlaysMapperProvider.get(), defaultMapperProvider.get(), moduleMapperProvider.get(),
                streamingOptionsMapperProvider.get(), boxScoreMapperProvider.get());
    }
}
