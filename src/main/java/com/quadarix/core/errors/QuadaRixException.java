package com.quadarix.core.errors;

/** Thrown when the SDK is used before it is initialized or with a wrong argument. */
public class QuadaRixException extends RuntimeException {
    public QuadaRixException(String message) {
        super(message);
    }
}
