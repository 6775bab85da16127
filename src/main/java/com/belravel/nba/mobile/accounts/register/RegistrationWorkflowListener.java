package com.belravel.nba.mobile.accounts.register;

import com.belravel.nba.mobile.accounts.data.RegistrationData;

/** The registration screen that hosts the steps; each step hands it what the user entered. */
public interface RegistrationWorkflowListener {
    void onStepCompleted(YCRegisterAccountActivity.RegistrationState state, RegistrationData data);
}
