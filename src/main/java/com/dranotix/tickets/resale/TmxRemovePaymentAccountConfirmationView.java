/*
 * Shows a title-less confirmation dialog whose message can come from fragment arguments and whose
 * two buttons each call one action on a CancelResaleActions listener before closing. Callers build
 * it with newInstance, attach a listener with setListener, then show it; with no listener the
 * buttons only dismiss. The listener lives only in a field, so after the system recreates the
 * fragment it must be set again.
 */
package com.dranotix.tickets.resale;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.dranotix.tickets.R;

/**
 * Confirmation dialog with cancel and okay actions, reported to the listener.
 */

public class TmxRemovePaymentAccountConfirmationView extends DialogFragment {
    private static final String TAG = TmxRemovePaymentAccountConfirmationView.class.getSimpleName();

    private CancelResaleActions listener;

    /**
     * A null bundle leaves the arguments unset, and onCreateView then keeps the layout's own
     * message.
     */
    public static TmxRemovePaymentAccountConfirmationView newInstance(Bundle bundle) {
        TmxRemovePaymentAccountConfirmationView fragment = new TmxRemovePaymentAccountConfirmationView();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar so the inflated layout fills the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tickets_fragment_cancel_resale_dialog, container, false);
        Button cancelButton = (AppCompatButton) v.findViewById(R.id.tickets_btn_cancel_resale);
        Button okayButton = (AppCompatButton) v.findViewById(R.id.tickets_btn_okay_resale);
        TextView confirmationMessage = (AppCompatTextView) v.findViewById(R.id.tickets_tv_cancel_confirmation_message);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing or empty message keeps the text defined in the layout.
            String message = bundle.getString("cancel_dialog_confirmation_message", "");
            if (!TextUtils.isEmpty(message)) {
                confirmationMessage.setText(message);
            }
        }

        cancelButton.setOnClickListener(cancelClickListener);
        okayButton.setOnClickListener(okayClickListener);
        return v;
    }

    /**
     * The cancel button calls deleteResale on the listener, then dismisses even when no listener
     * is set, so the button always closes the dialog.
     */
    private final View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.deleteResale();
            }
            dismiss();
        }
    };

    /**
     * The okay button calls clearState on the listener, then dismisses in the same way.
     */
    private final View.OnClickListener okayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.clearState();
            }
            dismiss();
        }
    };

    /**
     * Must be set before a button is pressed; setting it again swaps which listener receives the
     * next click.
     */
    public void setListener(CancelResaleActions listener) {
        this.listener = listener;
    }

}
