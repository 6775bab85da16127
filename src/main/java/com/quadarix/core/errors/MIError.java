package com.quadarix.core.errors;

/**
 * An error that the SDK hands to its listeners: a numeric code, a message and, for server
 * answers, the HTTP status (0 when there is none).
 */
public class MIError {
    public int code;
    public String message;
    public int status;

    public MIError(int code) {
        this.code = code;
        this.message = "Error " + code;
    }

    public MIError(MIErrorEnum error) {
        this(error, error.getMessage());
    }

    public MIError(MIErrorEnum error, String message) {
        this.code = error.getCode();
        this.message = message;
    }

    @Override
    public String toString() {
        return "MIError{code=" + code + ", message='" + message + "', status=" + status + '}';
    }
}
