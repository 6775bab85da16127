/*
 * Registers dagger.android injectors for three Android entry points and generates a subcomponent
 * for each, so their @Inject fields can be filled from the app graph.
 */
package app.di6

import com.daltafen.ui.receiver.NotificationDismissReceiver
import com.daltafen.ui.service.BeaconService
import com.daltafen.ui.service.GSWFirebaseMessagingService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceModule {

    @ContributesAndroidInjector
    abstract fun provideBeaconService(): BeaconService

    @ContributesAndroidInjector
    abstract fun provideMessagingService(): GSWFirebaseMessagingService

    @ContributesAndroidInjector
    abstract fun provideDismissReceiver(): NotificationDismissReceiver

}
