package app.mapper;

import dagger.internal.Factory;

/**
 * The Class TeamRosterMapperFactory.
 */
public final class TeamRosterMapperFactory implements Factory<TeamRosterMapper> {
    /**
     * Get an instance of the factory.
     *
     * @return the factory instance
     */
    public static TeamRosterMapperFactory getInstance() {
        // The shared factory is created on the first call through Holder and reused afterwards.
        return TeamRosterMapperFactory.Holder.instance;
    }

    /**
     * New instance team roster mapper.
     *
     * @return the team roster mapper
     */
    public static TeamRosterMapper newInstance() {
        return new TeamRosterMapper();
    }

    /**
     * Returns a newly built TeamRosterMapper per call; the factory keeps no mapper.
     */
    @Override
    public TeamRosterMapper get() {
        return newInstance();
    }

    /**
     * The Class Holder.
     */
    private static final class Holder {
        /**
         * The Constant instance.
         */
        private static final TeamRosterMapperFactory instance = new TeamRosterMapperFactory();
    }
}
