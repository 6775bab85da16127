/*
 * Dagger subcomponent that injects a PurchaseActivity; the nested factory's create binds the given
 * object into this subcomponent's graph and returns its injector.
 */
package app.di6;

import com.daltafen.ui.view.PurchaseActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PurchaseActivitySubcomponent extends AndroidInjector<PurchaseActivity> {
    @Subcomponent.Factory
    interface PurchaseActivitySubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
