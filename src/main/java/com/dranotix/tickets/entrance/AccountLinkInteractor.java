/*
 * Sends account-link verification requests (resend and submit) to one account-link URL through
 * VerificationCodeRemote and rewrites each failure before the caller sees it. Successes pass
 * through untouched. A failed result's error becomes the first server error description, or for a
 * submit with error code 5000 the marker "WRONG_VALIDATION_STRING", or null when nothing usable
 * can be parsed. Member details are read from UserInfoManager storage for the Archtics backend.
 */
package com.dranotix.tickets.entrance;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Consumer;

import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.common.ErrorResponse;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.UserInfoManager;

class AccountLinkInteractor {

    private VerificationCodeRemote verificationRemote;

    private UserInfoManager userInfoManager ;
    AccountLinkInteractor(VerificationCodeRemote verificationRemote,UserInfoManager userInfoManager){
            this.verificationRemote = verificationRemote;
            this.userInfoManager = userInfoManager;
    }

    void resendCode(Consumer<VerificationCodeRemote.VerificationResult> callback) {
        // The caller's callback is wrapped so that handleLinkResult normalises the raw result
        // first.
        Consumer<VerificationCodeRemote.VerificationResult> parser = result -> handleLinkResult(callback, result);
        verificationRemote.resendVerificationCode(getAccountLinkUrl(), parser);

    }

    /**
     * The code goes to the same URL as a resend, and the remote sends it in a JSON body.
     */
    void submitCode(String code, Consumer<VerificationCodeRemote.VerificationResult> callback) {
        Consumer<VerificationCodeRemote.VerificationResult> parser = result -> handleSubmitResult(callback, result);
        verificationRemote.submitVerificationCode(getAccountLinkUrl(), code, parser);
    }

    @VisibleForTesting
    String getAccountLinkUrl() {
        // Resend and submit share this endpoint, built from the configured base and config parts
        // plus the fixed path.
        return  TmxGlobalConstants.TMX_BASE_URL +TmxGlobalConstants.TMX_URL_CONFIG
                + "/postings/accountlink" ;
    }

    UserInfoManager.MemberInfo getMemberInfo(){
        return  userInfoManager.getMemberInfoFromStorage(TMLoginApi.BackendName.ARCHTICS);
    }

    /**
     * A failed result with an empty body, or with a body that yields no error entries, reaches the
     * caller with a null error. The caller must therefore treat a failed result with a null error
     * as a generic failure.
     */
    private void handleLinkResult(Consumer<VerificationCodeRemote.VerificationResult> callback, VerificationCodeRemote.VerificationResult result) {
        if (result.isSuccess()) {
            callback.accept(result);
        } else if (isEmpty(result.getError())) {
            callback.accept(result.withErrorCleared());
        } else {
            ErrorResponse errorResponse = ErrorResponse.errorFromJson(result.getError());
            if (errorResponse != null && errorResponse.errors != null && !errorResponse.errors.isEmpty()) {
                callback.accept(result.withError(errorResponse.errors.get(0).description));
            } else {
                callback.accept(result.withErrorCleared());
            }
        }
    }

    private void handleSubmitResult(Consumer<VerificationCodeRemote.VerificationResult> callback, VerificationCodeRemote.VerificationResult result) {
        if (result.isSuccess()) {
            callback.accept(result);
        } else if (isEmpty(result.getError())) {
            callback.accept(result.withErrorCleared());
        } else {
            ErrorResponse errorResponse = ErrorResponse.errorFromJson(result.getError());
            if (errorResponse != null && errorResponse.errors != null && !errorResponse.errors.isEmpty()) {
                // Only the first error entry is checked. Code 5000 becomes a fixed marker the view
                // can match, and any other code keeps the server description.
                if (errorResponse.errors.get(0).errorCode.doubleValue() == 5000) {
                    // show Wrong VS error message on view
                    callback.accept(result.withError("WRONG_VALIDATION_STRING"));
                } else  {
                    // show generic error message on view
                    callback.accept(result.withError(errorResponse.errors.get(0).description));
                }
            } else {
                callback.accept(result.withErrorCleared());
            }
        }
    }

    /**
     * This returns true for null or zero-length input and decides whether an error body is worth
     * parsing.
     */
    boolean isEmpty(@Nullable CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

}
