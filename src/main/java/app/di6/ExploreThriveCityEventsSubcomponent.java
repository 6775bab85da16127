/*
 * Subcomponent that injects the members of an ExploreThriveCityEventsFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.ExploreThriveCityEventsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface ExploreThriveCityEventsSubcomponent extends AndroidInjector<ExploreThriveCityEventsFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
