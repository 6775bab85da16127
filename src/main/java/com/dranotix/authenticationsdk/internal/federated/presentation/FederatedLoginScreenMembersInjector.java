/*
 * Holds one static setter that stores a FederatedLoginViewModel.TokenFetcherFactory in a
 * FederatedLoginScreen's viewModelFactory field.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation;

import dagger.MembersInjector;

public final class FederatedLoginScreenMembersInjector implements MembersInjector<FederatedLoginScreen> {
    /**
     * Despite the method name, this stores the factory itself, not a view model. A null factory is
     * kept as given.
     */
    public static void injectViewModel(FederatedLoginScreen federatedLoginScreen, FederatedLoginViewModel.TokenFetcherFactory factory) {
        federatedLoginScreen.viewModelFactory = factory;
    }

    // Fields are assigned through the static inject methods.
    @Override
    public void injectMembers(FederatedLoginScreen instance) {
    }
}
