package com.dranotix.tickets.entrance;

import androidx.annotation.StringRes;

/**
 * Operations the verification code presenter drives on its screen. setEnterCodeTitle receives the
 * member's email.
 */
public interface VerificationCodeContract$View {
    void setSubmitButtonState(VerificationCodePresenter.SubmitButtonState state);
    void setResendButtonState(VerificationCodePresenter.ResendButtonState state);
    void changeResendStateAfterXSecs(Runnable resetResendState);
    void showError(@StringRes int resid);
    void showError(String errorMessage);
    void finishWithSuccessResult();
    void setEnterCodeTitle(String emailAddress);
}
