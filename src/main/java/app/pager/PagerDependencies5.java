package app.pager;

import javax.inject.Provider;

import app.clips4.SchedulerFactory;
import app.clips4.SchedulerFactoryHolder;
import app.clips4.SharedProviderFactory;
import app.clips4.SharedProviderFactoryHolder;

public final class PagerDependencies5 {
    public final Provider clock;
    public final Provider first;
    public final Provider scheduler;
    public final Provider second;
    public final Provider third;

    /**
     * Only three providers come from the caller. clock and scheduler always come from the shared
     * holders, so callers cannot replace them.
     */
    public PagerDependencies5(Provider provider, Provider provider2, Provider provider3) {
        SharedProviderFactory sharedFactory = SharedProviderFactoryHolder.instance;
        SchedulerFactory schedulerFactory = SchedulerFactoryHolder.instance;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
        this.clock = sharedFactory;
        this.scheduler = schedulerFactory;
    }
}
