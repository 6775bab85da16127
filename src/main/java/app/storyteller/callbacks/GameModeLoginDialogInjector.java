package app.storyteller.callbacks;

import com.daltafen.ui.view.dialog.GameModeLoginDialogFragment;

import dagger.MembersInjector;

import prefs.PrefsCache;

/**
 * injectSession writes sharedPreferences directly, so that field must stay accessible from this package.
 */
public final class GameModeLoginDialogInjector implements MembersInjector<GameModeLoginDialogFragment> {
  @Override
  public void injectMembers(GameModeLoginDialogFragment instance) {
  }

  public static void injectSession(GameModeLoginDialogFragment instance, PrefsCache session) {
    instance.sharedPreferences = session;
  }
}
