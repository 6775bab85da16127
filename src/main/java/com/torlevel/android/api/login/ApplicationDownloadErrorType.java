package com.torlevel.android.api.login;

/**
 * Why an experience could not be downloaded. The native layer reports it by ordinal, so the order
 * of the constants is the native numbering.
 */
public enum ApplicationDownloadErrorType {
    SERVER_ERROR
}
