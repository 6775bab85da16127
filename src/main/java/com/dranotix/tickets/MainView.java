package com.dranotix.tickets;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dranotix.tickets.login.TMLoginApi;

import com.dranotix.tickets.util.GameDayHelper;

public final class MainView extends Fragment {
    /**
     * Broadcast action and extra keys for failure dialogs; sender and receiver must use the same
     * values.
     */
    public static final String FAILURE_DIALOG_BROADCAST = "TmxEventTicketsView.failureDialogBroadcast";
    public static final String FAILURE_DIALOG_PARAM_BACKEND = "FailureDialogParamBACKEND";
    public static final String FAILURE_DIALOG_PARAM_STATE = "FailureDialogParamSTATE";
    static final String TAG = MainView.class.getSimpleName();


    @Override
    public void onResume() {
        super.onResume();
        // Returning to this fragment marks any game-day flow still in the foreground as dismissed.
        if (GameDayHelper.isGameDayFlowInForeground()) {
            GameDayHelper.gameDayFlowIsDismissed();
        }
    }

    public void loadEventList(String assetId, String locationId) {

    }

    /** This view shows no error banner of its own, so there is none to hide. */
    public void hideErrorBanner() {
    }

    /**
     * Asks the tickets screen to tell the user that the session expired: it listens for
     * FAILURE_DIALOG_BROADCAST while it is started.
     */
    public void showReloginDialog(TMLoginApi.BackendName backendName, SDKState sdkState) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(FAILURE_DIALOG_BROADCAST)
                .putExtra(FAILURE_DIALOG_PARAM_BACKEND, backendName.name())
                .putExtra(FAILURE_DIALOG_PARAM_STATE, sdkState.name());
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
