/*
 * Builds the utility-tray view model. get() calls newInstance with seven constructor dependencies,
 * among them a TimeProvider and an AppDataRepository, then sets AppConfigState, AuthManager,
 * GetPlaces and GetProfile with the shared injector helpers. The eleven providers are stored by
 * the constructor or create() and resolved only in get(), once each per call, so every call
 * returns a new view model.
 */
package app.viewmodel;

import dagger.internal.Factory;
import com.daltafen.ui.viewmodel.UtilityTrayViewModel;

import model.BaseViewModelInjector;

import app.usecase2.DeleteEvent;
import app.usecase2.GetEvents;
import app.usecase2.GetNearbyLocations;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.usecase2.GetUser;
import app.usecase2.SetEventAttendance;
import app.data3.AppDataRepository;
import app.location.AuthManager;
import app.ui.AppConfigState;
import app.ui.TimeProvider;

import model.ViewModelInjector;

import javax.inject.Provider;

public final class UtilityTrayViewModelFactory implements Factory<UtilityTrayViewModel> {
    /**
     * Providers numbered one, two and four to seven, together with timeProvider in position three,
     * match the constructor's seven parameters in order.
     */
    private final Provider<SetEventAttendance> dependencyProvider1;

    private final Provider<GetEvents> dependencyProvider2;

    /**
     * Supplies the TimeProvider passed as the third constructor argument.
     */
    private final Provider<TimeProvider> timeProvider;

    private final Provider<GetUser> dependencyProvider4;

    private final Provider<DeleteEvent> dependencyProvider5;

    /**
     * Supplies the AppDataRepository passed sixth to the constructor.
     */
    private final Provider<AppDataRepository> dependencyProvider6;

    private final Provider<GetNearbyLocations> dependencyProvider7;

    /**
     * Supplies AppConfigState; this and the next three providers are used only for member
     * injection.
     */
    private final Provider<AppConfigState> eventBusProvider;

    private final Provider<AuthManager> viewModelInjectorProvider;

    private final Provider<GetPlaces> navigationProvider;

    private final Provider<GetProfile> configProvider;

    /**
     * Only stores the providers; a null or failing one is noticed first in get().
     */
    public UtilityTrayViewModelFactory(Provider<SetEventAttendance> dependencyProvider1,
                                       Provider<GetEvents> dependencyProvider2,
                                       Provider<TimeProvider> timeProvider,
                                       Provider<GetUser> dependencyProvider4,
                                       Provider<DeleteEvent> dependencyProvider5,
                                       Provider<AppDataRepository> dependencyProvider6,
                                       Provider<GetNearbyLocations> dependencyProvider7,
                                       Provider<AppConfigState> eventBusProvider,
                                       Provider<AuthManager> viewModelInjectorProvider,
                                       Provider<GetPlaces> navigationProvider,
                                       Provider<GetProfile> configProvider) {
        this.dependencyProvider1 = dependencyProvider1;
        this.dependencyProvider2 = dependencyProvider2;
        this.timeProvider = timeProvider;
        this.dependencyProvider4 = dependencyProvider4;
        this.dependencyProvider5 = dependencyProvider5;
        this.dependencyProvider6 = dependencyProvider6;
        this.dependencyProvider7 = dependencyProvider7;
        this.eventBusProvider = eventBusProvider;
        this.viewModelInjectorProvider = viewModelInjectorProvider;
        this.navigationProvider = navigationProvider;
        this.configProvider = configProvider;
    }

    /**
     * Same parameter order as the constructor; all eleven provider types differ, so a misplaced
     * argument fails to compile.
     */
    public static UtilityTrayViewModelFactory create(Provider<SetEventAttendance> dependencyProvider1, Provider<GetEvents> dependencyProvider2, Provider<TimeProvider> timeProvider, Provider<GetUser> dependencyProvider4, Provider<DeleteEvent> dependencyProvider5, Provider<AppDataRepository> dependencyProvider6, Provider<GetNearbyLocations> dependencyProvider7, Provider<AppConfigState> eventBusProvider, Provider<AuthManager> viewModelInjectorProvider, Provider<GetPlaces> navigationProvider, Provider<GetProfile> configProvider) {
        return new UtilityTrayViewModelFactory(dependencyProvider1, dependencyProvider2, timeProvider, dependencyProvider4, dependencyProvider5, dependencyProvider6, dependencyProvider7, eventBusProvider, viewModelInjectorProvider, navigationProvider, configProvider);
    }

    /**
     * Bypasses member injection. The caller must supply AppConfigState, AuthManager, GetPlaces and
     * GetProfile.
     */
    public static UtilityTrayViewModel newInstance(SetEventAttendance setEventAttendanceUseCase, GetEvents fetchEventListUseCase, TimeProvider systemCurrentTimeProvider, GetUser userUseCase, DeleteEvent deleteEventUseCase, AppDataRepository eventUseCase, GetNearbyLocations nearbyLocationUseCase) {
        // Passes the seven values to the constructor unchanged and in the order received.
        return new UtilityTrayViewModel(setEventAttendanceUseCase, fetchEventListUseCase, systemCurrentTimeProvider, userUseCase, deleteEventUseCase, eventUseCase, nearbyLocationUseCase);
    }

    @Override
    public UtilityTrayViewModel get() {
        // Constructor dependencies are requested left to right, with timeProvider third; if any
        // throws, no instance is created and no member provider is asked.
        UtilityTrayViewModel instance = newInstance(dependencyProvider1.get(), dependencyProvider2.get(), timeProvider.get(), dependencyProvider4.get(), dependencyProvider5.get(), dependencyProvider6.get(), dependencyProvider7.get());
        // Injection happens after construction, so the constructor cannot use these four;
        // AppConfigState goes in before the three ViewModelInjector members.
        BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
        ViewModelInjector.injectAuthManager(instance, viewModelInjectorProvider.get());
        ViewModelInjector.injectGetPlaces(instance, navigationProvider.get());
        ViewModelInjector.injectGetProfile(instance, configProvider.get());
        // Only the fully injected view model leaves get(); a throw from a member provider discards
        // it.
        return instance;
    }
}
