/*
 * Contract for a light effect that can be started and later stopped.
 */
package com.belravel.hue.presentation.feature;

public interface Feature {

    void start();

    void stop();
}
