/*
 * Builds EventDetailsViewModel instances for Dagger. get() asks each of the five providers for a
 * value and passes all of them straight to the constructor through newInstance, with no member
 * injection afterwards. create wraps the constructor with the same argument order.
 */
package app.viewmodel;

import android.app.Application;

import app.usecase2.GetEventById;
import app.usecase2.SetEventAttendance;
import app.usecase2.SetEventReminder;
import app.usecase2.SaveEvent;

import javax.inject.Provider;

public final class ApplicationModuleFactory implements dagger.internal.Factory<EventDetailsViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<SaveEvent> clockProvider;
    private final Provider<SetEventAttendance> gatewayProvider;
    private final Provider<GetEventById> settingsProvider;
    private final Provider<SetEventReminder> storeProvider;

    /**
     * Arguments arrive as Application, GetEventById, SetEventAttendance, SetEventReminder and
     * SaveEvent. Field names don't follow the types: settingsProvider holds GetEventById,
     * gatewayProvider SetEventAttendance, storeProvider SetEventReminder and clockProvider
     * SaveEvent.
     */
    public ApplicationModuleFactory(Provider<Application> provider, Provider<GetEventById> provider2, Provider<SetEventAttendance> provider3, Provider<SetEventReminder> provider4, Provider<SaveEvent> provider5) {
        this.applicationProvider = provider;
        this.settingsProvider = provider2;
        this.gatewayProvider = provider3;
        this.storeProvider = provider4;
        this.clockProvider = provider5;
    }

    @Override
    public EventDetailsViewModel get() {
        // Provider values are fetched in constructor-parameter order on each call, so every get()
        // yields a new view model with freshly resolved dependencies.
        return newInstance(this.applicationProvider.get(), this.settingsProvider.get(), this.gatewayProvider.get(), this.storeProvider.get(), this.clockProvider.get());
    }

    public static ApplicationModuleFactory create(Provider<Application> provider, Provider<GetEventById> provider2, Provider<SetEventAttendance> provider3, Provider<SetEventReminder> provider4, Provider<SaveEvent> provider5) {
        return new ApplicationModuleFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static EventDetailsViewModel newInstance(Application application, GetEventById getEventById, SetEventAttendance setEventAttendance, SetEventReminder setEventReminder, SaveEvent saveEvent) {
        return new EventDetailsViewModel(application, getEventById, setEventAttendance, setEventReminder, saveEvent);
    }
}
