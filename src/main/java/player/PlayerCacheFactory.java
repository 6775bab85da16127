package player;

import com.torsano.ui.list.delegate.ClipPagerEventHandlingImpl;
import dagger.internal.Factory;

/**
 * The clip delegate controller's handling of clip pager events; create() always returns the same
 * factory, while each get() makes a new handler.
 */
public final class PlayerCacheFactory implements Factory<ClipPagerEventHandlingImpl> {
  @Override
  public ClipPagerEventHandlingImpl get() {
    return new ClipPagerEventHandlingImpl();
  }

  public static PlayerCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final PlayerCacheFactory INSTANCE = new PlayerCacheFactory();
  }
}
