/*
 * Dagger subcomponent that injects a NotificationDismissReceiver; the nested factory's create
 * binds the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.receiver.NotificationDismissReceiver;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface NotificationDismissReceiverSubcomponent extends AndroidInjector<NotificationDismissReceiver> {
    @Subcomponent.Factory
    interface NotificationDismissReceiverSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
