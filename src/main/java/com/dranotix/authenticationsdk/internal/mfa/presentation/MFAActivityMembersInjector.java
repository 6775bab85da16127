/*
 * Holds one static setter that places an MFAViewModel.MFAViewModelFactory into an MFAActivity's
 * viewModelFactory field.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation;

import dagger.MembersInjector;

public final class MFAActivityMembersInjector implements MembersInjector<MFAActivity> {
    /**
     * A direct assignment with no null check; a later call overwrites the field.
     */
    public static void injectViewModel(MFAActivity mFAActivity, MFAViewModel.MFAViewModelFactory factory) {
        mFAActivity.viewModelFactory = factory;
    }

    // Fields are assigned through the static inject methods.
    @Override
    public void injectMembers(MFAActivity instance) {
    }
}
