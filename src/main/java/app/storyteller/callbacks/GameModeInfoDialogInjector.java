package app.storyteller.callbacks;

import com.daltafen.ui.view.dialog.GameModeInfoDialogFragment;

import dagger.MembersInjector;

import prefs.PrefsCache;

/**
 * injectSession writes sharedPreferences directly, so that field must stay accessible from this package.
 */
public final class GameModeInfoDialogInjector implements MembersInjector<GameModeInfoDialogFragment> {
  @Override
  public void injectMembers(GameModeInfoDialogFragment instance) {
  }

  public static void injectSession(GameModeInfoDialogFragment instance, PrefsCache session) {
    instance.sharedPreferences = session;
  }
}
