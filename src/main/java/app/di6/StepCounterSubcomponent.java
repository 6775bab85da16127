/*
 * Subcomponent that injects the members of a StepCounterFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.StepCounterFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface StepCounterSubcomponent extends AndroidInjector<StepCounterFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
