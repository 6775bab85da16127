/*
 * Subcomponent that injects the members of an ArenaRestaurantDetailsFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.ArenaRestaurantDetailsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface ArenaRestaurantDetailsSubcomponent extends AndroidInjector<ArenaRestaurantDetailsFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
