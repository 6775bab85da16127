package player;

import com.torsano.ui.list.delegate.ClipEventHandlingImpl;
import dagger.internal.Factory;

/**
 * The clip delegate controller's handling of clip load events; create() always returns the same
 * factory, while each get() makes a new handler.
 */
public final class PlayerSettingsFactory implements Factory<ClipEventHandlingImpl> {
  @Override
  public ClipEventHandlingImpl get() {
    return new ClipEventHandlingImpl();
  }

  public static PlayerSettingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final PlayerSettingsFactory INSTANCE = new PlayerSettingsFactory();
  }
}
