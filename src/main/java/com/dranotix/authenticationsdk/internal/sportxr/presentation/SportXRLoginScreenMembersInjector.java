/*
 * Holds one static setter that assigns a SportXRViewModel.ViewModelFactory to a
 * SportXRLoginScreen's viewModelFactory field.
 */
package com.dranotix.authenticationsdk.internal.sportxr.presentation;

import dagger.MembersInjector;

public final class SportXRLoginScreenMembersInjector implements MembersInjector<SportXRLoginScreen> {
    /**
     * An unchecked assignment: null is kept and a repeat call replaces the factory.
     */
    public static void injectViewModel(SportXRLoginScreen sportXRLoginScreen, SportXRViewModel.ViewModelFactory factory) {
        sportXRLoginScreen.viewModelFactory = factory;
    }

    // Fields are assigned through the static inject methods.
    @Override
    public void injectMembers(SportXRLoginScreen instance) {
    }
}
