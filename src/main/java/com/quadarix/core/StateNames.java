/*
 * Turns a numeric state code from -1 to 7 into the text of its constant name.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

class StateNames {
    @NonNull
    static String getStateName(int state){
        switch (state){
            case -1:
                return "STATE_DATA_SYNCHRONIZATION_ERROR";
            case 0:
                return "STATE_NOT_INITIALIZED";
            case 1:
                return "STATE_INITIALIZING";
            case 2:
                return "STATE_INITIALIZING_RESOLVING_GATEWAY";
            case 3:
                return "STATE_INITIALIZING_RESOLVING_GATEWAY_SYNCC";
            case 4:
                return "STATE_NO_DATA_SYNCHRONIZED";
            case 5:
                return "STATE_APPUSERROLES_SYNCHRONIZING";
            case 6:
                return "STATE_DATA_SYNCHRONIZING";
            case 7:
                return "STATE_READY";
            default:
                // Any other code yields an empty string rather than null, which keeps the @NonNull
                // contract.
                return "";
        }
    }
}
