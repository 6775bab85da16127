package com.dranotix.tickets.entrance;

/**
 * Actions the verification code screen forwards to its presenter.
 */
public interface VerificationCodeContract$Presenter {
    void onSubmitBtnClicked(String code);

    void onResendBtnClicked();

    void start();
}
