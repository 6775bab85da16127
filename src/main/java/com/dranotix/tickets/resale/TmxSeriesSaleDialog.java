/*
 * Shows an AlertDialog in the branded dialog style with the series-sale message and Cancel and
 * Okay buttons. The host creates it with newInstance, sets a Callback with setListener, then shows
 * it. Cancel dismisses it, and Okay calls onOkayTapped when a listener is set; AlertDialog buttons
 * also close the dialog on their own.
 */
package com.dranotix.tickets.resale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dranotix.tickets.R;

/**
 * Tells that the tickets of a series are handled together, and hands the confirmation on to the
 * callback.
 */
public final class TmxSeriesSaleDialog extends DialogFragment {

    public interface Callback {
        void onOkayTapped();
    }

    /**
     * The listener is held only in this field and not in the fragment arguments, so a dialog the
     * fragment manager recreates has none until setListener is called again.
     */
    @Nullable
    private Callback listener;

    public static TmxSeriesSaleDialog newInstance() {
        return new TmxSeriesSaleDialog();
    }

    public void setListener(@Nullable Callback listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext(), R.style.TMTicketsBrandingColorDialogStyle)
                .setMessage(R.string.tickets_series_sale_message)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dismiss())
                .setPositiveButton(R.string.tickets_okay, (dialog, which) -> {
                    if (listener != null) {
                        listener.onOkayTapped();
                    }
                })
                .create();
    }
}
