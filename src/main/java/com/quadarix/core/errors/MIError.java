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

    public MIError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** An error for a failed request: its code and the HTTP status of the answer. */
    public MIError(int code, int status) {
        this(code);
        this.status = status;
    }

    /** An error that collects the errors of several steps. */
    public MIError(int code, java.util.List<MIError> errors) {
        this(code, "Errors: " + errors);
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
