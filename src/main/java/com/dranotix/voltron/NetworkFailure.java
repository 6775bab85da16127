package com.dranotix.voltron;

import androidx.annotation.Nullable;

/** Why a network call failed: the HTTP answer, or the error that stopped the request. */
public class NetworkFailure {

    @Nullable
    private final String message;
    @Nullable
    private final Throwable throwable;
    @Nullable
    private String url;
    private int httpCode;
    @Nullable
    private String serverMessage;

    public NetworkFailure(@Nullable String message) {
        this.message = message;
        this.throwable = null;
    }

    public NetworkFailure(@Nullable Throwable throwable) {
        this.message = throwable != null ? throwable.getMessage() : null;
        this.throwable = throwable;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public Throwable getThrowable() {
        return throwable;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public void setUrl(@Nullable String url) {
        this.url = url;
    }

    /** 0 when the request got no HTTP answer. */
    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    @Nullable
    public String getServerMessage() {
        return serverMessage;
    }

    public void setServerMessage(@Nullable String serverMessage) {
        this.serverMessage = serverMessage;
    }
}
