/*
 * Subcomponent that injects the members of a PrideAboutDialogFragment.
 */
package app.di6;

import com.daltafen.ui.view.dialog.PrideAboutDialogFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface PrideAboutDialogSubcomponent extends AndroidInjector<PrideAboutDialogFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    /**
     * Binds the given object into this subcomponent's graph so that its bindings can request it.
     */
    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
