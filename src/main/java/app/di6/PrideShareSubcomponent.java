/*
 * Subcomponent that injects the members of a PrideShareFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.PrideShareFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface PrideShareSubcomponent extends AndroidInjector<PrideShareFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
