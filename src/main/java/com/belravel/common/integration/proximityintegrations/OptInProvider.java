package com.belravel.common.integration.proximityintegrations;

/** An integration the user opts in to, and that remembers whether it has asked. */
public interface OptInProvider {
    void optIn();

    void optOut();

    boolean isOptedIn();

    boolean optInRequestAcknowledged();

    void acknowledgeOptInRequest();
}
