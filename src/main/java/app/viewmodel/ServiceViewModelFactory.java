package app.viewmodel;

import app.usecase2.SubscribeBeacon;
import app.usecase2.UpdateSubscription;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

/**
 * Builds a SubscriptionViewModel. The two use cases go to the constructor. The AppConfigState
 * member is set afterwards, so the constructor cannot use it.
 */
public final class ServiceViewModelFactory implements dagger.internal.Factory<SubscriptionViewModel> {
    private final Provider<UpdateSubscription> configProvider;
    private final Provider<AppConfigState> repositoryProvider;
    private final Provider<SubscribeBeacon> serviceProvider;

    /**
     * Argument order is SubscribeBeacon, UpdateSubscription, AppConfigState, not the field
     * declaration order. create forwards the arguments in this same order.
     */
    public ServiceViewModelFactory(Provider<SubscribeBeacon> provider, Provider<UpdateSubscription> provider2, Provider<AppConfigState> provider3) {
        this.serviceProvider = provider;
        this.configProvider = provider2;
        this.repositoryProvider = provider3;
    }

    @Override
    public SubscriptionViewModel get() {
        // Each call asks every provider again.
        SubscriptionViewModel subscriptionViewModel = newInstance(this.serviceProvider.get(), this.configProvider.get());
        BaseViewModelInjector.injectAppConfigDataHolder(subscriptionViewModel, this.repositoryProvider.get());
        return subscriptionViewModel;
    }

    public static ServiceViewModelFactory create(Provider<SubscribeBeacon> provider, Provider<UpdateSubscription> provider2, Provider<AppConfigState> provider3) {
        return new ServiceViewModelFactory(provider, provider2, provider3);
    }

    /**
     * Skips member injection, so the resource state stays unset.
     */
    public static SubscriptionViewModel newInstance(SubscribeBeacon subscribeBeacon, UpdateSubscription updateSubscription) {
        return new SubscriptionViewModel(subscribeBeacon, updateSubscription);
    }
}
