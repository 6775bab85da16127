package com.belravel.nba.mobile.accounts.data;

import java.io.Serializable;
import java.util.HashMap;

/** The sign-on set-up that the registration screens follow. */
public class SSOConfigData {

    /** One registration step's set-up: its flags and texts by key (e.g. "show_name" to true). */
    public static class WorkflowStepConfig implements Serializable {
        public HashMap<String, Object> extraData = new HashMap<>();
    }
}
