/*
 * Gathers three repository providers from static holder instances instead of constructor
 * arguments, so the instances are read at construction time. The shared provider factory becomes
 * the page repository, alongside the clip and session repository factories.
 */
package app.pager;

import app.clips4.ClipRepositoryFactory;
import app.clips4.ClipRepositoryFactoryHolder;
import app.clips4.SessionRepositoryFactory;
import app.clips4.SessionRepositoryFactoryHolder;
import app.clips4.SharedProviderFactory;
import app.clips4.SharedProviderFactoryHolder;

import javax.inject.Provider;

public final class PagerRepositories {
    public final Provider clipRepository;
    public final Provider pageRepository;
    public final Provider sessionRepository;

    public PagerRepositories() {
        SharedProviderFactory sharedFactory = SharedProviderFactoryHolder.instance;
        ClipRepositoryFactory clipFactory = ClipRepositoryFactoryHolder.instance;
        SessionRepositoryFactory sessionFactory = SessionRepositoryFactoryHolder.instance;
        // The shared factory is stored as the page repository provider, not under a name of its
        // own.
        this.pageRepository = sharedFactory;
        this.clipRepository = clipFactory;
        this.sessionRepository = sessionFactory;
    }
}
