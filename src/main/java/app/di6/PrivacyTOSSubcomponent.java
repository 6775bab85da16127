/*
 * Subcomponent that injects the members of a PrivacyTOSFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.PrivacyTOSFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface PrivacyTOSSubcomponent extends AndroidInjector<PrivacyTOSFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
