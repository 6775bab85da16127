/*
 * Fetches the terms-of-use JSON through TermsOfUseRemote and turns each outcome into a
 * TermsOfUseResponse. It also forwards the outcome of accepting a terms version as a plain error
 * string. Failures are not signalled separately: a response whose storedText is set carries an
 * error message, while a parsed response leaves storedText null. Locally stored terms text and
 * version are read from UserInfoManager.
 */
package com.dranotix.tickets.entrance;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Consumer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.login.UserInfoManager;

class TermsOfUseInteractor {
    private TermsOfUseRemote termsRemote;
    UserInfoManager userInfoManager ;
    TermsOfUseInteractor(TermsOfUseRemote termsRemote,UserInfoManager userInfoManager){
        this.termsRemote = termsRemote;
        this.userInfoManager = userInfoManager ;
    }

    /**
     * The error string is passed through unchanged, and a null value tells the caller the accept
     * call succeeded.
     */
    private static void forwardError(final Consumer<String> callback, TermsOfUseRemote.TermsOfUseResult result) {

        if(result.getError()!=null) {
            callback.accept(result.getError());
        } else {
            callback.accept(null);
        }

    }

    void acceptTerms(String version, Consumer<String> callback) {
        Consumer<TermsOfUseRemote.TermsOfUseResult> forwarder = result -> forwardError(callback, result);
        termsRemote.acceptTermsOfUse(version, forwarder);
    }

    private TermsOfUseResponse createResponse(String storedText) {
        TermsOfUseResponse response = new TermsOfUseResponse();
        response.setStoredText(storedText);
        return response;
    }

    /**
     * A non-empty error takes priority over any text. A network failure arrives as text "" with
     * the body as its error, so a failure whose body is null or empty ends up as "Empty response".
     * If Gson throws or yields null, the message "Malformed response" is stored instead.
     */
    private void parseTermsResponse(Consumer<TermsOfUseResponse> callback, TermsOfUseRemote.TermsOfUseResult result) {
        if (result.getError()!=null && result.getError().length()!=0) {
            callback.accept(createResponse(result.getError()));
        } else if (!isEmpty(result.getText())) {
            Gson gson = new GsonBuilder().create();
            TermsOfUseResponse response = null;
            try {
                // Gson fills only text and version from the "text" and "version" keys. storedText
                // stays null, which marks the response as usable.
                response = gson.fromJson(result.getText(), TermsOfUseResponse.class);
            } catch (Exception e) {
            }
            if (response != null) {
                callback.accept(response);
            } else {
                callback.accept(createResponse("Malformed response"));
            }
        } else {
            // Empty response
            callback.accept(createResponse("Empty response"));
        }
    }

    private boolean isEmpty(@Nullable CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    void fetchTermsOfUse(Consumer<TermsOfUseResponse> callback) {
        Consumer<TermsOfUseRemote.TermsOfUseResult> parser = result -> parseTermsResponse(callback, result);
        termsRemote.fetchTermsOfUse(getTermsUrl(), parser);
    }

    @VisibleForTesting
    String getTermsUrl() {
        return TmxGlobalConstants.TMX_BASE_URL +TmxGlobalConstants.TMX_URL_CONFIG + "/member/account/termsOfUse.json" ;
    }

    String getTermsOfUse(){
        return userInfoManager.getTermsOfUse();
    }

    String getTermsOfUseVersion(){
        return userInfoManager.getTermsOfUseVersion();
    }
    /**
     * This holds either the parsed terms or, in storedText, an error message set by
     * createResponse.
     */
    static class TermsOfUseResponse {
        @SerializedName("text")
        private String text;

        @SerializedName("version")
        private String version;
        private String storedText;

        public String getStoredText() {
            return storedText;
        }

        public String getText() {
            return text;
        }

        public String getVersion() {
            return version;
        }

        public void setStoredText(String storedText) {
            this.storedText = storedText;
        }
    }
}
