/*
 * The presenter and view pair of the terms-of-use screen, which shows the terms and takes
 * acceptance or refusal.
 */
package com.dranotix.tickets.entrance;

public interface TermsOfUseContract {

    interface Presenter {
        void acceptTerms();

        void declineTerms();

        void start();
    }

    interface View {
        void dismissView();

        void onTermsAccepted();

        void onTermsRejected();

        void setLoading(boolean isLoading);

        void showTermsText(String termsOfUse);
    }
}
