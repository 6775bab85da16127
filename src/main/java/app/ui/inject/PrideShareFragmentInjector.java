/*
 * Sets a PrideShareFragment's view model factory by assigning its public field directly.
 */
package app.ui.inject;

import com.daltafen.ui.view.fragment.PrideShareFragment;

import app.di5.ViewModelFactory;

public final class PrideShareFragmentInjector {
  public static void setViewModelFactory(PrideShareFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
