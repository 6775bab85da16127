/*
 * Builds and shows the app's AuroraDialog popups. Each public method sets a title, text, buttons
 * and a result listener on a fresh dialog from the given Context, then calls show, so no state is
 * kept between calls. Button taps are reported through AuroraBaseDialog.ResultListener. The three
 * error helpers share createOkDialog, which routes a DialogInterface.OnDismissListener onto that
 * result listener via dispatchDismiss.
 */
package com.dranotix.tickets.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.squareup.picasso.Picasso;
import com.dranotix.tickets.R;
import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.customui.dialog.AuroraBaseDialog;
import com.dranotix.tickets.customui.dialog.AuroraDialog;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;

import java.util.List;

public class DialogUtils {

    /**
     * Produces an untitled dialog with the given text and a single colored OK button, without
     * showing it, so callers decide when to call show. The dismiss listener is attached only when
     * non-null. It runs on the button result rather than being registered as the dialog's platform
     * dismiss listener, so with null the button has no callback from here.
     */
    private static AuroraDialog createOkDialog(Context context, @StringRes int messageResourceId, final DialogInterface.OnDismissListener dismissListener) {
        AuroraDialog dialog = new AuroraDialog(context);
        dialog.setTitle(null);
        dialog.setText(messageResourceId);
        dialog.addButton(context.getResources().getString(R.string.tickets_okay), AuroraDialog.ButtonStyle.COLOR);
        if(dismissListener != null) {
            dialog.setResultListener((paramDialog, whichBtn) -> {
                dispatchDismiss(dismissListener, paramDialog, whichBtn);
            });
        }
        return dialog;
    }

    public static void showAlertDialog(@NonNull Context context, @NonNull TmxAlertMessageResponseObject object) {
        AuroraDialog dialog = new AuroraDialog(context);
        dialog.setTitle(object.title);
        dialog.setText(object.body);
        // The dialog is built and shown only when at least one action exists; with null or empty
        // actions the method returns without displaying anything.
        if (object.actions != null && !object.actions.isEmpty()) {
            for (TmxAlertMessageResponseObject.Action action : object.actions) {
                // Each action becomes a white button in list order. Each pass installs a listener
                // that only dismisses the dialog, so whichever button is tapped just closes it.
                dialog.addButton(action.actionTitle, AuroraDialog.ButtonStyle.WHITE);
                dialog.setResultListener(new AuroraBaseDialog.ResultListener() {
                    @Override
                    public void onResult(Dialog paramDialog, int whichButton) {
                        paramDialog.dismiss();
                    }
                });
            }
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    public static void showFanToFanResaleInformationDialog(Context context, AuroraBaseDialog.ResultListener resultListener) {
        AuroraDialog dialog = new AuroraDialog(context);
        dialog.setTitle(R.string.tickets_resale_fixed_price_details_title);
        dialog.setText(R.string.tickets_resale_fixed_price_details);
        dialog.addButton(context.getResources().getString(R.string.tickets_learn_more), AuroraDialog.ButtonStyle.WHITE);
        dialog.addButton(context.getResources().getString(R.string.tickets_continue), AuroraDialog.ButtonStyle.COLOR);
        // The caller's listener receives the tapped button and decides what each one does; this
        // method only displays the dialog.
        dialog.setResultListener(resultListener);
        dialog.show();
    }

    public static void showHealthCheckDialog(Context context, TmxEventListResponseBody.HealthCheck healthCheck, AuroraBaseDialog.ResultListener resultListener) {
        AuroraDialog dialog = new AuroraDialog(context);

        // Summary, icon and description are each optional: a null or empty value leaves that part
        // of the dialog as AuroraDialog builds it by default, while both buttons are always added.
        if (!TextUtils.isEmpty(healthCheck.mSummary)) {
            dialog.setTitle(healthCheck.mSummary);
            dialog.setTitleSize(20);
        }

        if (!TextUtils.isEmpty(healthCheck.mSmallIcon)) {
            // The icon is requested as a square of 24 dp converted to pixels and rounded. If
            // Picasso cannot load the URL, the bundled health-check drawable is shown instead.
            int smallIconSize = Math.round(ContextKt.dpToPx(context, 24));

            dialog.getTitleIcon().setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(healthCheck.mSmallIcon)
                    .resize(smallIconSize, smallIconSize)
                    .error(R.drawable.health_check_small)
                    .into(dialog.getTitleIcon());
        }

        if (!TextUtils.isEmpty(healthCheck.mDescription)) {
            dialog.setText(healthCheck.mDescription);
        }

        dialog.addButton(context.getResources().getString(R.string.tickets_learn_more), AuroraDialog.ButtonStyle.WHITE);
        dialog.addButton(context.getResources().getString(R.string.tickets_got_it), AuroraDialog.ButtonStyle.COLOR);

        dialog.setResultListener(resultListener);
        dialog.show();
    }

    public static void showModernAccountsAlertDialog(Context context, AuroraBaseDialog.ResultListener resultListener) {
        AuroraDialog dialog = new AuroraDialog(context);
        dialog.setTitle(context.getString(R.string.tickets_error_dialog_generic_title));
        dialog.setText(context.getString(R.string.tickets_error_dialog_generic_message));
        dialog.addButton(context.getString(R.string.tickets_got_it), AuroraDialog.ButtonStyle.COLOR);
        dialog.setResultListener(resultListener);
        dialog.show();
    }

    public static void showNeedDifferentRecipientDialog(Context context, AuroraBaseDialog.ResultListener resultListener) {
        AuroraDialog dialog = new AuroraDialog(context);
        dialog.setTitle(context.getString(R.string.tickets_transfer_pardon_the_interruption));
        dialog.setText(context.getString(R.string.tickets_transfer_recipient_different_from_account_holder));
        dialog.addButton(context.getString(R.string.tickets_transfer_ok), AuroraDialog.ButtonStyle.COLOR);
        dialog.setResultListener(resultListener);
        dialog.show();
    }


    /**
     * Adapts the result-listener signature to OnDismissListener: only the dialog is forwarded, and
     * the tapped button index is dropped.
     */
    private static void dispatchDismiss(DialogInterface.OnDismissListener dismissListener, Dialog paramDialog, int whichBtn) {
        dismissListener.onDismiss(paramDialog);
    }

    public static void showNonChromeBrowserError(Context context, DialogInterface.OnDismissListener dissmissListener) {
        createOkDialog(context, R.string.tickets_tmx_error_non_chrome_browser, dissmissListener).show();
    }

    public static void showNotAvailableWebBrowsersError(Context context, DialogInterface.OnDismissListener dissmissListener) {
        createOkDialog(context, R.string.tickets_tmx_error_not_available_web_browsers, dissmissListener).show();
    }

    /**
     * Passes no listener, so the OK button gets no callback from this class.
     */
    public static void showOfflineError(Context mContext) {
        createOkDialog(mContext, R.string.tickets_tmx_error_view_offline_error_single_line, null).show();
    }
}
