/*
 * Keeps the state of the submit and resend buttons and turns the interactor's results into view
 * calls. A click sets an in-progress state and hands a callback to the interactor; the result sets
 * the next state, shows an error or finishes the screen. Every state change is stored in a field
 * and passed to the view only while one is attached. start replays the stored states to a newly
 * attached view and completes a submit success that arrived while no view was attached.
 */
package com.dranotix.tickets.entrance;

import androidx.annotation.Nullable;

import com.dranotix.tickets.R;
import com.dranotix.tickets.base.BasePresenter;
import com.dranotix.tickets.login.UserInfoManager;

class VerificationCodePresenter extends BasePresenter<VerificationCodeContract.View> implements VerificationCodeContract.Presenter {
    private AccountLinkInteractor accountLinkInteractor;
    private ResendButtonState resendState = ResendButtonState.INITIAL_STATE;
    private SubmitButtonState submitState = SubmitButtonState.DISABLED_STATE;
    /**
     * Set when a submit succeeds with no view attached; start consumes it once and finishes then.
     */
    private boolean submitSucceeded;

    VerificationCodePresenter(AccountLinkInteractor accountLinkInteractor) {
        this.accountLinkInteractor = accountLinkInteractor;
    }

    private void setResendState(VerificationCodePresenter.ResendButtonState state) {
        resendState = state;
        if(getView() != null) {
            getView().setResendButtonState(resendState);
        }
    }

    private void setSubmitState(VerificationCodePresenter.SubmitButtonState state) {
        submitState = state;
        if(getView() != null) {
            getView().setSubmitButtonState(state);
        }
    }

    private void onResendResult(VerificationCodeRemote.VerificationResult result) {
        if (result.isSuccess()) {
            onCodeSent();
        } else {
            showResendError(result.getError());
        }
    }

    private void onSubmitResult(VerificationCodeRemote.VerificationResult result) {
        if (result.isSuccess()) {
            onSubmitSuccess();
        } else {
            showSubmitError(result.getError());
        }
    }

    private void showResendError(@Nullable String error) {
        setResendState(ResendButtonState.INITIAL_STATE);
        if (getView() == null) {
            return;
        }

        if (error != null) {
            getView().showError(error);
        }
    }

    /**
     * Without a view no delayed reset can be scheduled, so the state returns to INITIAL_STATE at
     * once rather than staying at CODE_SENT.
     */
    private void onCodeSent() {
        if (getView() != null) {
            setResendState(ResendButtonState.CODE_SENT);
            getView().changeResendStateAfterXSecs(this::resetResendState);
        } else {
            setResendState(ResendButtonState.INITIAL_STATE);
        }
    }

    private void showSubmitError(@Nullable String error) {
        // Submit is enabled again so the user can retry; a null error re-enables it without
        // showing a dialog.
        setSubmitState(SubmitButtonState.ENABLED_STATE);
        if (getView() == null) {
            return;
        }

        if (error != null) {
            // The server code "WRONG_VALIDATION_STRING" is shown as a localized message; any other
            // error text is shown as received.
            if (error.equals("WRONG_VALIDATION_STRING")) {
                getView().showError(R.string.tickets_wrong_verification_code);
            } else {
                getView().showError(error);
            }
        }
    }

    private void onSubmitSuccess() {
        // Leaving the state at IN_PROGRESS would make a later start show an unclickable spinner.
        setSubmitState(SubmitButtonState.ENABLED_STATE);
        if (getView() != null) {
            getView().finishWithSuccessResult();
        } else {
            submitSucceeded = true;
        }
    }

    @Override
    public void onResendBtnClicked() {
        setResendState(ResendButtonState.IN_PROGRESS);
        accountLinkInteractor.resendCode(this::onResendResult);
    }

    @Override
    public void onSubmitBtnClicked(String code) {
        setSubmitState(SubmitButtonState.IN_PROGRESS);
        accountLinkInteractor.submitCode(code, this::onSubmitResult);
    }

    @Override
    public void start() {
        // getView is used here without a null check, so a view must be set before start; the title
        // is set only for a non-empty email.
        UserInfoManager.MemberInfo memberInfo = accountLinkInteractor.getMemberInfo();
        if (memberInfo != null) {
            String email = memberInfo.getEmail();
            if (!accountLinkInteractor.isEmpty(email)) {
                getView().setEnterCodeTitle(email);
            }
        }
        getView().setSubmitButtonState(submitState);
        getView().setResendButtonState(resendState);
        if (submitSucceeded) {
            submitSucceeded = false;
            getView().finishWithSuccessResult();
        }
    }

    private void resetResendState() {
        setResendState(ResendButtonState.INITIAL_STATE);
    }

    enum SubmitButtonState {
        ENABLED_STATE, IN_PROGRESS, DISABLED_STATE
    }

    enum ResendButtonState {
        INITIAL_STATE, IN_PROGRESS, CODE_SENT
    }
}
