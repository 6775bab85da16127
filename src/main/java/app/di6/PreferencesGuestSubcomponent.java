/*
 * Subcomponent that injects the members of a PreferencesGuestFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.PreferencesGuestFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface PreferencesGuestSubcomponent extends AndroidInjector<PreferencesGuestFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
