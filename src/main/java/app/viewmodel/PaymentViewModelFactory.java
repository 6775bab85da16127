/*
 * Creates the payment view model by handing seven dependencies to its constructor through
 * newInstance, then injecting AppConfigState, AuthManager, GetPlaces and GetProfile with the
 * shared injector helpers. Each get() asks all eleven providers once and returns a new view model.
 * Nothing is requested while the factory is only being constructed or created.
 */
package app.viewmodel;

import dagger.internal.Factory;
import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.viewmodel.PaymentViewModel;

import model.BaseViewModelInjector;

import app.usecase2.AddPaymentCard;
import app.usecase2.GetAllUsers;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.usecase2.ProcessPayment;
import app.usecase2.RefreshWithCallbacks;
import app.usecase2.SaveCardCode;
import app.usecase2.SubmitCheckout;
import app.location.AuthManager;
import app.ui.AppConfigState;

import model.ViewModelInjector;

import javax.inject.Provider;

public final class PaymentViewModelFactory implements Factory<PaymentViewModel> {
    /**
     * Field numbers follow constructor positions: one to four are the first four arguments,
     * Analytics sits in position five, and six and seven come after it.
     */
    private final Provider<SubmitCheckout> dependencyProvider1;

    private final Provider<ProcessPayment> dependencyProvider2;

    private final Provider<AddPaymentCard> dependencyProvider3;

    private final Provider<RefreshWithCallbacks> dependencyProvider4;

    /**
     * Analytics is the fifth constructor argument here, between RefreshWithCallbacks and
     * SaveCardCode, so it is passed in that slot and not last.
     */
    private final Provider<Analytics> analyticsProvider;

    private final Provider<SaveCardCode> dependencyProvider6;

    private final Provider<GetAllUsers> dependencyProvider7;

    /**
     * Supplies AppConfigState; this and the next three providers are used only for member
     * injection after construction.
     */
    private final Provider<AppConfigState> eventBusProvider;

    private final Provider<AuthManager> viewModelInjectorProvider;

    private final Provider<GetPlaces> navigationProvider;

    private final Provider<GetProfile> configProvider;

    public PaymentViewModelFactory(Provider<SubmitCheckout> dependencyProvider1,
                                   Provider<ProcessPayment> dependencyProvider2,
                                   Provider<AddPaymentCard> dependencyProvider3,
                                   Provider<RefreshWithCallbacks> dependencyProvider4,
                                   Provider<Analytics> analyticsProvider,
                                   Provider<SaveCardCode> dependencyProvider6,
                                   Provider<GetAllUsers> dependencyProvider7,
                                   Provider<AppConfigState> eventBusProvider,
                                   Provider<AuthManager> viewModelInjectorProvider,
                                   Provider<GetPlaces> navigationProvider,
                                   Provider<GetProfile> configProvider) {
        this.dependencyProvider1 = dependencyProvider1;
        this.dependencyProvider2 = dependencyProvider2;
        this.dependencyProvider3 = dependencyProvider3;
        this.dependencyProvider4 = dependencyProvider4;
        this.analyticsProvider = analyticsProvider;
        this.dependencyProvider6 = dependencyProvider6;
        this.dependencyProvider7 = dependencyProvider7;
        this.eventBusProvider = eventBusProvider;
        this.viewModelInjectorProvider = viewModelInjectorProvider;
        this.navigationProvider = navigationProvider;
        this.configProvider = configProvider;
    }

    @Override
    public PaymentViewModel get() {
        // Arguments are evaluated left to right, so providers are asked in constructor order, with
        // analyticsProvider fifth; a throw from any of them means no view model is built and no
        // member provider is called.
        PaymentViewModel instance = newInstance(dependencyProvider1.get(), dependencyProvider2.get(), dependencyProvider3.get(), dependencyProvider4.get(), analyticsProvider.get(), dependencyProvider6.get(), dependencyProvider7.get());
        // Member injection starts only after the constructor has returned, so the constructor
        // cannot see AppConfigState, AuthManager, GetPlaces or GetProfile.
        BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
        ViewModelInjector.injectAuthManager(instance, viewModelInjectorProvider.get());
        ViewModelInjector.injectGetPlaces(instance, navigationProvider.get());
        ViewModelInjector.injectGetProfile(instance, configProvider.get());
        // Returned only after all four injections; if a member provider throws, the partly
        // injected instance is discarded.
        return instance;
    }

    /**
     * Parameter order is the same as the constructor's; all eleven provider types differ, so a
     * misplaced argument fails to compile.
     */
    public static PaymentViewModelFactory create(Provider<SubmitCheckout> dependencyProvider1,
                                                 Provider<ProcessPayment> dependencyProvider2,
                                                 Provider<AddPaymentCard> dependencyProvider3,
                                                 Provider<RefreshWithCallbacks> dependencyProvider4,
                                                 Provider<Analytics> analyticsProvider,
                                                 Provider<SaveCardCode> dependencyProvider6,
                                                 Provider<GetAllUsers> dependencyProvider7,
                                                 Provider<AppConfigState> eventBusProvider,
                                                 Provider<AuthManager> viewModelInjectorProvider,
                                                 Provider<GetPlaces> navigationProvider,
                                                 Provider<GetProfile> configProvider) {
        return new PaymentViewModelFactory(dependencyProvider1, dependencyProvider2, dependencyProvider3, dependencyProvider4, analyticsProvider, dependencyProvider6, dependencyProvider7, eventBusProvider, viewModelInjectorProvider, navigationProvider, configProvider);
    }

    /**
     * Skips member injection, so the four injected dependencies stay unset unless the caller sets
     * them. Arguments reach the constructor in the order given, with Analytics fifth.
     */
    public static PaymentViewModel newInstance(SubmitCheckout submitCheckoutUseCase, ProcessPayment processPaymentUseCase, AddPaymentCard addPaymentCardUseCase, RefreshWithCallbacks refreshWithCallbacksUseCase, Analytics analytics, SaveCardCode saveCardCodeUseCase, GetAllUsers getAllUsersUseCase) {
        return new PaymentViewModel(submitCheckoutUseCase, processPaymentUseCase, addPaymentCardUseCase, refreshWithCallbacksUseCase, analytics, saveCardCodeUseCase, getAllUsersUseCase);
    }
}
