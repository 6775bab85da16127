package com.dranotix.tickets.entrance;

/**
 * Operations the terms-of-use presenter drives on its screen.
 */
public interface TermsOfUseContract$View {
    void dismissView();

    void onTermsAccepted();

    void onTermsRejected();

    void setLoading(boolean isLoading);

    void showTermsText(String termsOfUse);
}
