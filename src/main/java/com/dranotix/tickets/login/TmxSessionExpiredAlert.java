package com.dranotix.tickets.login;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.dranotix.tickets.R;
import com.dranotix.tickets.SDKState;
import com.dranotix.tickets.login.UserInfoManager.MemberInfo;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.LogoutInteractorWithTmLoginApi;
import com.dranotix.tickets.util.Log;

/**
 * @Description The TmxSessionExpiredAlert is used to display AlertDialog at expired condition.
 */
public class TmxSessionExpiredAlert {
    private static final String TAG = TmxSessionExpiredAlert.class.getSimpleName();
    /**
     * Shared across all activities so only one expiry dialog is shown at a time. It is cleared
     * when the dialog is dismissed or when no dialog can be shown.
     */
    private static boolean alertShowing = false;

    public static void showFailureAlertDialog(Activity activity,
                                       TMLoginApi.BackendName mReloginPreviousBackend,
                                       SDKState mReloginPreviousState) {

        if (activity == null) {
            Log.e(TAG, "Context is null.");
            return;
        }

        //If there is an alert already showing. Do nothing
        if (alertShowing) {
            return;
        }
        // Set before any work so a second expiry reported while this one is handled returns early.
        alertShowing = true;
        TMLoginApi tmLoginApi = TMLoginApi.getInstance(activity);
        // The previous user, backend and state are stored on TMLoginApi before the dialog appears.
        // The user's email is recorded only when a stored member exists.
        MemberInfo member = UserInfoManager.getInstance(activity).getMemberInfoFromStorage(mReloginPreviousBackend);
        if (member != null) {
            tmLoginApi.mReloginPreviousUser = member.getEmail();
        }
        tmLoginApi.mReloginPreviousBackend = mReloginPreviousBackend;
        tmLoginApi.mReloginPreviousState = mReloginPreviousState;
        Log.e(TAG, "Expiration occurs in state:" + mReloginPreviousState);
        // No dialog is attached to an activity that is finishing.
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity, R.style.TMTicketsBrandingColorDialogStyle)
                    .setTitle(activity.getString(R.string.tickets_session_expired))
                    .setMessage(activity.getString(R.string.tickets_please_signed_in_again))
                    .setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.tickets_session_expired_ok_button), (dialog, which) -> {
                        alertShowing = false;
                    })
                    .setOnDismissListener(dialog -> {
                        // Logout runs on dismiss, however the dialog was closed. The flag is
                        // cleared here as well.
                        alertShowing = false;
                        TicketsSDKSingleton.INSTANCE.logout(
                                new LogoutInteractorWithTmLoginApi(tmLoginApi)
                        );
                    }).create().show();
        } else {
            alertShowing = false;
        }
    }

}
