package app.viewmodel;

public final class SingletonNoArgFactory implements dagger.internal.Factory<ListSelectionViewModel> {
  @Override
  public ListSelectionViewModel get() {
    return newInstance();
  }

  /**
   * The JVM creates the single factory when InstanceHolder is first initialised. get() still
   * returns a new ListSelectionViewModel each time.
   */
  public static SingletonNoArgFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListSelectionViewModel newInstance() {
    return new ListSelectionViewModel();
  }

  private static final class InstanceHolder {
    private static final SingletonNoArgFactory INSTANCE = new SingletonNoArgFactory();
  }
}
