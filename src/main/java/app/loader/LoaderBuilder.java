package app.loader;

import javax.inject.Provider;

import app.inject.LinkOpener;

/**
 * Hands out the component's link opener, which opens a page's or clip's link, its deep link or
 * its Play Store entry.
 */
public final class LoaderBuilder {
    public final Provider linkOpenerProvider;

    public LoaderBuilder(Provider linkOpenerProvider) {
        this.linkOpenerProvider = linkOpenerProvider;
    }

    public final LinkOpener get() {
        // The provider must yield a LinkOpener or the cast throws.
        return (LinkOpener) this.linkOpenerProvider.get();
    }
}
