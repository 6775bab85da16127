/*
 * Subcomponent that injects the members of a PromotionImageFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.PromotionImageFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface PromotionImageSubcomponent extends AndroidInjector<PromotionImageFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    /**
     * Binds the given object into this subcomponent's graph so that its bindings can request it.
     */
    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
