package com.quadarix.core;

import java.util.ArrayList;
import java.util.List;

/** The loaders created during this session; terminated and forgotten when the SDK terminates. */
final class LoaderRegistry {
    private static final List<AbstractLoader<?>> loaders = new ArrayList<>();

    private LoaderRegistry() {
    }

    static synchronized void register(AbstractLoader<?> loader) {
        loaders.add(loader);
    }

    static synchronized void clear() {
        for (AbstractLoader<?> loader : loaders) loader.terminate();
        loaders.clear();
    }
}
