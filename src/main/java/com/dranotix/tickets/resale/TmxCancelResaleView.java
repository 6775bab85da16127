/*
 * Dialog that asks whether to cancel a resale posting. onCreate builds a CancelResaleSession from
 * the fragment arguments and hands it the current listener. The cancel button deletes the resale
 * through that session and then dismisses. The okay button dismisses and then clears the session
 * state.
 */
package com.dranotix.tickets.resale;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.dranotix.tickets.R;

public final class TmxCancelResaleView extends DialogFragment {

    private CancelResaleSession controller;

    private TmxCancelResaleListener listener;

    /**
     * With null args no arguments are set, so getArguments() returns null when the session is
     * created in onCreate.
     */
    public static TmxCancelResaleView newInstance(Bundle args) {
        final TmxCancelResaleView view = new TmxCancelResaleView();
        if (args != null) {
            view.setArguments(args);
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new CancelResaleSession(getContext(), getArguments());
        // The listener reaches the session only here. setListener must therefore be called before
        // onCreate runs; a later call changes the field but not the session's listener.
        controller.setListener(listener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be removed before the dialog's content is set, which is why it is
        // done on the fresh dialog from super before returning it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View root =
                inflater.inflate(R.layout.tickets_fragment_cancel_resale_dialog, container, false);
        final AppCompatButton btnCancel = root.findViewById(R.id.tickets_btn_cancel_resale);
        final AppCompatButton btnOk = root.findViewById(R.id.tickets_btn_okay_resale);
        btnCancel.setOnClickListener(cancelListener);
        btnOk.setOnClickListener(okListener);

        return root;
    }

    private final View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            controller.deleteResale();
            dismiss();
        }
    };

    private final View.OnClickListener okListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            dismiss();
            controller.clearState();
        }
    };

    public void setListener(TmxCancelResaleListener listener) {
        this.listener = listener;
    }
}
