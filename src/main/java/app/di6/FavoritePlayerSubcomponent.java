/*
 * Subcomponent that injects the members of a FavoritePlayerFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.FavoritePlayerFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface FavoritePlayerSubcomponent extends AndroidInjector<FavoritePlayerFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
