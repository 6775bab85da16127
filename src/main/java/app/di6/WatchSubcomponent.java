/*
 * Subcomponent that injects the members of a WatchFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.WatchFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface WatchSubcomponent extends AndroidInjector<WatchFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
