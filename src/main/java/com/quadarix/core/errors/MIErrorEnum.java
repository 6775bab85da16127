package com.quadarix.core.errors;

/**
 * The kinds of error the SDK reports, each with its code and the message that an {@link MIError}
 * built from it carries.
 */
public enum MIErrorEnum {
    UNKNOWN_ERROR(-1, "Unknown error"),
    SDK_NOT_INITIALIZED(1000, "The SDK has not been initialized"),
    DATALOADER_LOCATIONS_NETWORK_ERROR(5001, "Locations could not be loaded from the network");

    private final int code;
    private final String message;

    MIErrorEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
