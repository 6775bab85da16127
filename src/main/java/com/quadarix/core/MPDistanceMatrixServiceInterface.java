package com.quadarix.core;

/** A map provider's service for travel distances outside the venue's own data. */
public interface MPDistanceMatrixServiceInterface {
}
