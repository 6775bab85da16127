/*
 * Builds ArticleSearchMapper instances with no dependencies; get() delegates to newInstance(), so
 * every call yields a separate mapper rather than a cached one.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class ArticleSearchMapperFactory implements Factory<ArticleSearchMapper> {
  @Override
  public ArticleSearchMapper get() {
    return newInstance();
  }

  /**
   * All callers share the single factory held in InstanceHolder.
   */
  public static ArticleSearchMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArticleSearchMapper newInstance() {
    return new ArticleSearchMapper();
  }

  private static final class InstanceHolder {
    private static final ArticleSearchMapperFactory INSTANCE = new ArticleSearchMapperFactory();
  }
}
