/*
 * Gives GameModeBoxScoreMainFragment its ViewModelFactory through one static field assignment; the
 * instance-level injectMembers is unusable and throws.
 */
package app.ui.inject;

import com.daltafen.ui.view.fragment.GameModeBoxScoreMainFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class GameModeBoxScoreMainFragmentMembersInjector implements MembersInjector<GameModeBoxScoreMainFragment> {
  @Override
  public void injectMembers(GameModeBoxScoreMainFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // No checks are made; null is stored as is and a later call replaces the value.
  public static void injectViewModelFactory(GameModeBoxScoreMainFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
