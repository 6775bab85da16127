/*
 * Sets a BasePagerFragment's viewModelFactory by direct assignment, so that field must be public
 * to code in this package.
 */
package app.ui.inject;

import com.daltafen.ui.view.fragment.BasePagerFragment;

import app.di5.ViewModelFactory;

public final class BasePagerFragmentInjector {
  public static void setViewModelFactory(BasePagerFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
