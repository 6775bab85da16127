package com.dranotix.tickets.entrance;

/**
 * Actions the terms-of-use screen forwards to its presenter.
 */
public interface TermsOfUseContract$Presenter {
    void acceptTerms();

    void declineTerms();

    void start();
}
