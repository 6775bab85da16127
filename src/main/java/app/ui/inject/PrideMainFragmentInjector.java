/*
 * Gives a PrideMainFragment a Connectable and a view model factory; the Connectable is written to
 * the internetChecker field, where the fragment reads it.
 */
package app.ui.inject;

import net.ixrino.Connectable;

import com.daltafen.ui.view.fragment.PrideMainFragment;

import app.di5.ViewModelFactory;

public final class PrideMainFragmentInjector {
  public static void setRepository(PrideMainFragment instance, Connectable connectable) {
    instance.internetChecker = connectable;
  }

  public static void setViewModelFactory(PrideMainFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
