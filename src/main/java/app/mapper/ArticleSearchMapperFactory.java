/*
 * Supplies ArticleSearchMapper objects from the app.mapper2 package: get() forwards to
 * newInstance(), so each call constructs a new mapper, and getInstance() returns the one lazily
 * created factory.
 */
package app.mapper;

import app.mapper2.ArticleSearchMapper;

import dagger.internal.Factory;

/**
 * A factory for creating ArticleSearchMapper objects.
 */
public final class ArticleSearchMapperFactory implements Factory<ArticleSearchMapper> {
    @Override public ArticleSearchMapper get() {
        return newInstance();
    }

    public static ArticleSearchMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ArticleSearchMapper newInstance() {
        return new ArticleSearchMapper();
    }

    /**
     * INSTANCE is created once, when this nested class is first loaded.
     */
    private static final class InstanceHolder {
        private static final ArticleSearchMapperFactory INSTANCE = new ArticleSearchMapperFactory();
    }
}
