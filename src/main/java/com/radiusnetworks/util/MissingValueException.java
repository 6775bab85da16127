package com.radiusnetworks.util;

/** Thrown when a required configuration key has no value. */
public class MissingValueException extends RuntimeException {
    private final String key;

    public MissingValueException(String key) {
        this("No value set for key " + key, key);
    }

    public MissingValueException(String message, String key) {
        super(message);
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
