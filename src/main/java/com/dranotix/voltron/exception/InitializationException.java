package com.dranotix.voltron.exception;

/** Thrown when a unit is asked for before Voltron.with registered it. */
public class InitializationException extends RuntimeException {
    public InitializationException(String message) {
        super(message);
    }
}
