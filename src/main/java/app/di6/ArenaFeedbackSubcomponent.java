/*
 * Subcomponent that injects the members of an ArenaFeedbackFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.ArenaFeedbackFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface ArenaFeedbackSubcomponent extends AndroidInjector<ArenaFeedbackFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    /**
     * Binds the passed object as an instance inside this subcomponent, so its bindings can depend
     * on it.
     */
    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
