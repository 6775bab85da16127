/*
 * Dagger subcomponent that injects a GSWFirebaseMessagingService; the nested factory's create
 * binds the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.service.GSWFirebaseMessagingService;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GSWFirebaseMessagingServiceSubcomponent extends AndroidInjector<GSWFirebaseMessagingService> {
    @Subcomponent.Factory
    interface GSWFirebaseMessagingServiceSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
