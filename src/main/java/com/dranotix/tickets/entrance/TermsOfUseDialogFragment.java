/*
 * Shows the terms of use as HTML in a dialog the user cannot cancel, and passes the user's choice
 * on. onCreate builds the presenter chain only when an activity is attached: a remote over the
 * shared request queue, an interactor with the user info, and the presenter with the config.
 * onCreateView binds the views, hands this fragment to the presenter and starts it. From then on
 * the presenter drives the loading state, the terms text and the dismissal through the view
 * methods. Results go to an optional listener, and acceptances are also recorded in a static flag
 * that stays set until clearJustAcceptedFlag is called.
 */
package com.dranotix.tickets.entrance;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dranotix.tickets.R;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;

public class TermsOfUseDialogFragment extends DialogFragment implements TermsOfUseContract.View {
    private Button agreeButton;
    private Button disagreeButton;
    private WebView termsWebView;
    private ProgressBar progressBar;
    private TermsOfUsePresenter presenter;
    @Nullable
    private TermsOfUseListener listener;
    /**
     * Static, so it is shared by every instance; only onTermsAccepted sets it and only
     * clearJustAcceptedFlag resets it.
     */
    public static boolean justAccepted;

    /**
     * Disagree dismisses the dialog at once. Agree leaves it up until the server answers: the
     * presenter then reports acceptance or rejection and dismisses it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tickets_agreeBtn) {
                presenter.acceptTerms();
                return;
            } else if (v.getId() == R.id.tickets_disagreeBtn) {
                // With no listener attached, the decline is not sent to the presenter, but the
                // dialog is still dismissed below.
                if (listener != null) {
                    presenter.declineTerms();
                }
            }
            // Also reached for a click on any view other than the two buttons.
            dismiss();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            TermsOfUseRemote termsOfUseRemote = new TermsOfUseRemote(getActivity(),
                    TmxNetworkRequestQueue.getInstance(getActivity()));
            UserInfoManager userInfoManager = UserInfoManager.getInstance(requireContext());
            TermsOfUseInteractor termsOfUseInteractor = new TermsOfUseInteractor(termsOfUseRemote,
                    userInfoManager);
            ConfigManager configManager = ConfigManager.getInstance(requireContext());
            presenter = new TermsOfUsePresenter(termsOfUseInteractor, configManager);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.tickets_fragment_terms_and_conditions, container, false);

        termsWebView = view.findViewById(R.id.tickets_termsTextWV);
        progressBar = view.findViewById(R.id.tickets_termsProgressBar);

        agreeButton = view.findViewById(R.id.tickets_agreeBtn);
        disagreeButton = view.findViewById(R.id.tickets_disagreeBtn);

        agreeButton.setOnClickListener(clickListener);
        disagreeButton.setOnClickListener(clickListener);

        presenter.setView(this);
        presenter.start();
        // Together with setCanceledOnTouchOutside(false) in onStart, this leaves the two buttons
        // and the presenter as the only ways to close the dialog.
        setCancelable(false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the views, so callbacks that arrive later reach no listener; a
        // re-created view needs setListener again.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // getDialog returns null when the fragment is not shown as a dialog, and then there is
        // nothing to configure.
        if (dialog == null) {
            return;
        }

        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onTermsAccepted() {
        // Set before the listener runs so that code reacting to the acceptance already sees the
        // flag.
        justAccepted = true;
        if (listener != null) {
            listener.onTermsAccepted();
        }
    }

    @Override
    public void onTermsRejected() {
        if (listener != null) {
            listener.onTermsRejected();
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The progress bar and the web view swap visibility, and both buttons stay disabled while
        // loading, so no choice can be made before the terms are shown.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        termsWebView.setVisibility(isLoading ? View.GONE : View.VISIBLE);

        agreeButton.setEnabled(!isLoading);
        disagreeButton.setEnabled(!isLoading);
    }

    public static void clearJustAcceptedFlag() {
        justAccepted = false;
    }

    public static TermsOfUseDialogFragment newInstance() {
        return new TermsOfUseDialogFragment();
    }

    @Override
    public void dismissView() {
        dismiss();
    }

    public void setListener(@Nullable TermsOfUseListener listener) {
        this.listener = listener;
    }

    @Override
    public void showTermsText(String termsText) {
        // The HTML is loaded as UTF-8 with an empty base URL and an empty history URL.
        termsWebView.loadDataWithBaseURL("", termsText,
                "text/html", "UTF-8", "");
    }

    public interface TermsOfUseListener {
        void onTermsAccepted();
        void onTermsRejected();
    }
}
