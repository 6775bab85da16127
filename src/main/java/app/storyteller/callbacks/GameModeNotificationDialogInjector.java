/*
 * Supplies a GameModeNotificationDialogFragment with its preferences cache and its
 * ViewModelFactory through two independent static setters. Each setter is a plain field write with
 * no checks, so a null argument is stored as it is. injectMembers writes neither field, so both
 * must be set through these setters.
 */
package app.storyteller.callbacks;

import com.daltafen.ui.view.dialog.GameModeNotificationDialogFragment;

import dagger.MembersInjector;

import prefs.PrefsCache;

import app.di5.ViewModelFactory;

/**
 * injectSession sets sharedPreferences and injectSettings sets viewModelFactory directly; both fields
 * must stay accessible from this package.
 */
public final class GameModeNotificationDialogInjector implements MembersInjector<GameModeNotificationDialogFragment> {
  @Override
  public void injectMembers(GameModeNotificationDialogFragment instance) {
  }

  public static void injectSession(GameModeNotificationDialogFragment instance, PrefsCache session) {
    instance.sharedPreferences = session;
  }

  public static void injectSettings(GameModeNotificationDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
