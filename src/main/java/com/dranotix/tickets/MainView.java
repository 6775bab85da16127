package com.dranotix.tickets;

import androidx.fragment.app.Fragment;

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
}
