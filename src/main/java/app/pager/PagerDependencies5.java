package app.pager;

import javax.inject.Provider;

import app.clips4.ClipCategoryFilter;
import app.clips4.GetClipFollowFeatureCategoryUseCase;

public final class PagerDependencies5 {
    public final Provider clock;
    public final Provider first;
    public final Provider scheduler;
    public final Provider second;
    public final Provider third;

    /**
     * Only three providers come from the caller. clock (the follow button's category use case) and
     * scheduler (the clip's navigable categories) are always built here, so callers cannot replace them.
     */
    public PagerDependencies5(Provider provider, Provider provider2, Provider provider3) {
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
        this.clock = GetClipFollowFeatureCategoryUseCase::new;
        this.scheduler = ClipCategoryFilter::new;
    }
}
