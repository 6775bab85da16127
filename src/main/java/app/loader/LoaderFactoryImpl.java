/*
 * Returns the link opener that LoaderBuilder takes from its provider on each call.
 */
package app.loader;

import app.inject.LinkOpener;

public final class LoaderFactoryImpl {
    public final LoaderBuilder builder;

    public LoaderFactoryImpl(LoaderBuilder builder) {
        this.builder = builder;
    }

    public final LinkOpener create() {
        return this.builder.get();
    }
}
