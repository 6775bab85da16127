package app.ui.inject;

import com.daltafen.ui.view.fragment.FoodOrderHistoryFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

/**
 * Sets only the view model factory on FoodOrderHistoryFragment; the field must stay public.
 */
public final class FoodOrderHistoryFragmentInjector implements MembersInjector<FoodOrderHistoryFragment> {
  public static void injectViewModelFactory(FoodOrderHistoryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
