/*
 * Subcomponent that injects the members of a WelcomeFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.WelcomeFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface WelcomeSubcomponent extends AndroidInjector<WelcomeFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    /**
     * Binds the passed object as an instance that this subcomponent's bindings can receive.
     */
    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
