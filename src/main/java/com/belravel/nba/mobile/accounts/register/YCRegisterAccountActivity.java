package com.belravel.nba.mobile.accounts.register;

import com.belravel.common.android.activity.YinzActivity;

/** The registration screen that hosts the steps, such as EmailFragment. */
public abstract class YCRegisterAccountActivity extends YinzActivity implements RegistrationWorkflowListener {

    /** The registration steps. */
    public enum RegistrationState {
        EMAIL
    }
}
