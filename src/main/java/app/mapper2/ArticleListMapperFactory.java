/*
 * Supplies ArticleListMapper objects to Dagger; each get() or newInstance() call builds a new
 * mapper, while create() reuses one factory.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class ArticleListMapperFactory implements Factory<ArticleListMapper> {
  @Override
  public ArticleListMapper get() {
    return newInstance();
  }

  public static ArticleListMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArticleListMapper newInstance() {
    return new ArticleListMapper();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ArticleListMapperFactory INSTANCE = new ArticleListMapperFactory();
  }
}
