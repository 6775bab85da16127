/*
 * Creates AssetMapper objects, each wrapping an ArticleMapper. The provider passed to the
 * constructor or to create() is asked for an ArticleMapper on every get(); newInstance() takes one
 * directly instead.
 */
package app.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating AssetMapper objects.
 */
public final class AssetMapperFactory implements Factory<AssetMapper> {
    private final Provider<ArticleMapper> articleMapperProvider;

    public AssetMapperFactory(final Provider<ArticleMapper> articleMapperProvider) {
        this.articleMapperProvider = articleMapperProvider;
    }

    /**
     * If the provider throws, the exception propagates and no AssetMapper is built.
     */
    @Override public AssetMapper get() {
        return newInstance(articleMapperProvider.get());
    }

    public static AssetMapperFactory create(final Provider<ArticleMapper> articleMapperProvider) {
        return new AssetMapperFactory(articleMapperProvider);
    }

    public static AssetMapper newInstance(final ArticleMapper articleMapper) {
        return new AssetMapper(articleMapper);
    }
}
