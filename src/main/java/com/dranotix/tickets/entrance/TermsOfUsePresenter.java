/*
 * Drives the terms-of-use screen. start shows stored terms text when the app is Archtics-only and
 * such text exists; otherwise it fetches the terms and shows them, or on any error rejects and
 * closes the view. Accepting sends a chosen version and closes the view as accepted on success or
 * as rejected on failure. termsResponse carries the fetched response from start to acceptTerms.
 */
package com.dranotix.tickets.entrance;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dranotix.tickets.base.BasePresenter;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.util.Log;

class TermsOfUsePresenter extends BasePresenter<TermsOfUseContract.View> implements TermsOfUseContract.Presenter {

    /**
     * This is set only when fetched terms are shown. It stays null when stored text is displayed
     * or the fetch failed.
     */
    @Nullable
    private TermsOfUseInteractor.TermsOfUseResponse termsResponse;
    private TermsOfUseInteractor termsInteractor;
    private ConfigManager configManager;

    TermsOfUsePresenter(TermsOfUseInteractor interactor,ConfigManager configManager){
            this.termsInteractor = interactor;
            this.configManager = configManager;
    }

    private void onAcceptResult(String error) {
        if (error != null) {
            showError(error);
        } else {
            onAcceptSuccess();
        }
    }


    private void onTermsFetched(TermsOfUseInteractor.TermsOfUseResponse response) {
        // A non-null storedText means the interactor recorded an error instead of parsed terms.
        if (response.getStoredText() != null) {
            showError(response.getStoredText());
        } else {
            showTermsResponse(response);
        }
    }

    /**
     * Every error ends the flow as a rejection. The view checks cover callbacks that arrive after
     * the view is gone.
     */
    private void showError(String response) {
        Log.e("TermsOfUsePresenter", "TermsOfUse - error response:" + response);
        if (getView() != null) {
            getView().setLoading(false);
            getView().onTermsRejected();
            getView().dismissView();
        }
    }

    private void onAcceptSuccess() {
        if (getView() != null) {
            getView().onTermsAccepted();
            getView().dismissView();
        }
    }

    private void onDeclined() {

        if (getView() != null) {
            getView().onTermsRejected();
            getView().dismissView();
        }

    }

    private void showTermsResponse(TermsOfUseInteractor.TermsOfUseResponse response) {
        if(getView() != null && response != null){
            termsResponse = response;
            getView().setLoading(false);
            getView().showTermsText(response.getText());

        }
    }
    private void showTermsText2(String data) {
        if(getView() != null){

            getView().setLoading(false);
            getView().showTermsText(data);

        }
    }
    @Override
    public void acceptTerms() {
        // The version comes from the stored version when Archtics-only and non-empty, otherwise
        // from the fetched response. If neither applies it stays "", for example when stored text
        // was shown but no stored version exists.
        String version = "";
        if (isArchticsOnly() && ! TextUtils.isEmpty(termsInteractor.getTermsOfUseVersion()) ){
            version = termsInteractor.getTermsOfUseVersion();
        } else if(termsResponse != null) {
            version = termsResponse.getVersion();
        }
        termsInteractor.acceptTerms(version, errorText -> onAcceptResult(errorText));
    }

    @Override
    public void declineTerms() {
        onDeclined();
    }

    @Override
    public void start(){
        // There is no null check here, so a view must be attached before start is called.
        getView().setLoading(true);
        if (isArchticsOnly() && ! TextUtils.isEmpty(termsInteractor.getTermsOfUse()) ){
            showTermsText2(termsInteractor.getTermsOfUse());
        }else{
            termsInteractor.fetchTermsOfUse(response -> onTermsFetched(response));
        }

    }

    private boolean isArchticsOnly() {
        return configManager.isArchticsOnly();
    }
}
