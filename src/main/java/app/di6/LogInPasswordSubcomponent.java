/*
 * Subcomponent that injects the members of a LogInPasswordFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.LogInPasswordFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface LogInPasswordSubcomponent extends AndroidInjector<LogInPasswordFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
