package com.dranotix.tickets.mfa;

/** Gives the member whose multi-factor verification is checked. */
public interface ValidatorApi {
    String getMemberId();
}
