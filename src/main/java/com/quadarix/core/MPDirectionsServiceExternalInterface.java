package com.quadarix.core;

/** A map provider's service for routes outside the venue's own data. */
public interface MPDirectionsServiceExternalInterface {
}
