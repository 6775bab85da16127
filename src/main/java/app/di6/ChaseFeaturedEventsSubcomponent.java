/*
 * Subcomponent that injects the members of a ChaseFeaturedEventsFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.ChaseFeaturedEventsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface ChaseFeaturedEventsSubcomponent extends AndroidInjector<ChaseFeaturedEventsFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
