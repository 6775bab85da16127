/*
 * Builds AttendingViewModel instances. get() passes the SetEventAttendance value to the
 * constructor, then injects AppConfigState through BaseViewModelInjector. create keeps the
 * constructor order.
 */
package app.viewmodel;

import app.usecase2.SetEventAttendance;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

public final class SimpleFactory implements dagger.internal.Factory<AttendingViewModel> {
    /**
     * eventBusProvider holds AppConfigState and resourcesProvider holds SetEventAttendance.
     */
    private final Provider<AppConfigState> eventBusProvider;
    private final Provider<SetEventAttendance> resourcesProvider;

    public SimpleFactory(Provider<SetEventAttendance> provider, Provider<AppConfigState> provider2) {
        this.resourcesProvider = provider;
        this.eventBusProvider = provider2;
    }

    @Override
    public AttendingViewModel get() {
        AttendingViewModel newInstance = newInstance(this.resourcesProvider.get());
        // Set only after construction, so the constructor cannot rely on it.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.eventBusProvider.get());
        return newInstance;
    }

    public static SimpleFactory create(Provider<SetEventAttendance> provider, Provider<AppConfigState> provider2) {
        return new SimpleFactory(provider, provider2);
    }

    /**
     * Builds the view model with no member injection, leaving the AppConfigState member unset.
     */
    public static AttendingViewModel newInstance(SetEventAttendance setEventAttendance) {
        return new AttendingViewModel(setEventAttendance);
    }
}
