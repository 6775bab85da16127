package app.viewmodel;

public final class SingletonNoArgFactory implements dagger.internal.Factory<GalleryViewModel> {
  @Override
  public GalleryViewModel get() {
    return newInstance();
  }

  /**
   * The JVM creates the single factory when InstanceHolder is first initialised. get() still
   * returns a new GalleryViewModel each time.
   */
  public static SingletonNoArgFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GalleryViewModel newInstance() {
    return new GalleryViewModel();
  }

  private static final class InstanceHolder {
    private static final SingletonNoArgFactory INSTANCE = new SingletonNoArgFactory();
  }
}
