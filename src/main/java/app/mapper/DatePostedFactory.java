package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating ArticleSearchResultMapper objects.
 */
public final class DatePostedFactory implements Factory<ArticleSearchResultMapper> {
    /**
     * A new ArticleSearchResultMapper is created on every call.
     */
    @Override public ArticleSearchResultMapper get() {
        return newInstance();
    }

    public static DatePostedFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ArticleSearchResultMapper newInstance() {
        return new ArticleSearchResultMapper();
    }

    private static final class InstanceHolder {
        /**
         * One shared factory, built on first use.
         */
        private static final DatePostedFactory INSTANCE = new DatePostedFactory();
    }
}
