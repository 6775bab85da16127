/*
 * Provides VisitorGuideEntityMapper to Dagger; create hands back one shared factory, and get
 * builds a separate mapper per call via newInstance.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class VisitorGuideEntityMapperFactory implements Factory<VisitorGuideEntityMapper> {
  @Override
  public VisitorGuideEntityMapper get() {
    return newInstance();
  }

  public static VisitorGuideEntityMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VisitorGuideEntityMapper newInstance() {
    return new VisitorGuideEntityMapper();
  }

  /**
   * Initializes the shared factory when create first runs.
   */
  private static final class InstanceHolder {
    private static final VisitorGuideEntityMapperFactory INSTANCE = new VisitorGuideEntityMapperFactory();
  }
}
