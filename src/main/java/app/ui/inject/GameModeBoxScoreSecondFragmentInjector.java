/*
 * Gives a GameModeBoxScoreSecondFragment its view model factory by assigning the public field
 * directly, with no null check.
 */
package app.ui.inject;

import com.daltafen.ui.view.fragment.GameModeBoxScoreSecondFragment;

import app.di5.ViewModelFactory;

public final class GameModeBoxScoreSecondFragmentInjector {
  public static void setViewModelFactory(GameModeBoxScoreSecondFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
