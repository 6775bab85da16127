/*
 * Holds an MFA flag and reports host MFA as enabled only when both it and the caller's flag are
 * true.
 */
package com.dranotix.tickets.mfa;

public class ValidatorModel {

    private boolean mfaEnabled;

    public ValidatorModel(boolean mfaEnabled) {
        this.mfaEnabled = mfaEnabled;
    }

    public boolean isHostMfaEnabled(boolean isHostMfaEnabled) {
        return isHostMfaEnabled && mfaEnabled;
    }
}
