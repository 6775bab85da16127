package com.dranotix.tickets.resale.posting;

/** Hears when a policy request is queued, when the host or Archtics posting policies have arrived, or their request failed. */
public interface PostingPolicyListener {
    void onPostingPolicyRequested();

    void onHostPolicyReceived();

    void onArchticsPolicyReceived();

    void onHostPolicyError(int statusCode, String error);

    void onArchticsPolicyError(int statusCode, String error);
}
