/* Stand-in for the Philips Hue SDK (com.philips.lighting), which no registry here serves.
 * An error found while parsing a bridge's answer. */
package com.philips.lighting.model;

public class PHHueParsingError {
    private final String message;

    public PHHueParsingError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "PHHueParsingError{" + message + '}';
    }
}
