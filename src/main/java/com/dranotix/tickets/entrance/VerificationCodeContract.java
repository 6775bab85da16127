/*
 * The presenter and view pair of a verification-code screen: the presenter handles submit and
 * resend taps, and the view shows button states, errors and the success result.
 */
package com.dranotix.tickets.entrance;

import androidx.annotation.StringRes;

public interface VerificationCodeContract {

    interface Presenter {
        void onSubmitBtnClicked(String code);

        void onResendBtnClicked();

        void start();
    }

    interface View {
        void setSubmitButtonState(VerificationCodePresenter.SubmitButtonState state);
        void setResendButtonState(VerificationCodePresenter.ResendButtonState state);
        void changeResendStateAfterXSecs(Runnable resetResendState);
        /**
         * Errors come either as a string resource id or, in the overload below, as ready text.
         */
        void showError(@StringRes int resid);
        void showError(String errorMessage);
        void finishWithSuccessResult();
        void setEnterCodeTitle(String emailAddress);
    }
}
