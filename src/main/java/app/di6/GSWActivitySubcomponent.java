/*
 * Dagger subcomponent that injects a GSWActivity using GswActivityModule's bindings; the nested
 * factory's create binds the given object into its graph and returns the injector.
 */
package app.di6;

import com.daltafen.ui.view.GSWActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {GswActivityModule.class})
public interface GSWActivitySubcomponent extends AndroidInjector<GSWActivity> {
    @Subcomponent.Factory
    interface GSWActivitySubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
