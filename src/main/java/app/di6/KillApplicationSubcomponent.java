/*
 * Subcomponent that injects the members of a KillApplicationFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.KillApplicationFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface KillApplicationSubcomponent extends AndroidInjector<KillApplicationFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
