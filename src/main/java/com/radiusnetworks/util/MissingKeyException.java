package com.radiusnetworks.util;

/** Thrown when a configuration lacks a required key. */
public class MissingKeyException extends RuntimeException {
    private final String key;

    public MissingKeyException(String message, String key) {
        super(message);
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
