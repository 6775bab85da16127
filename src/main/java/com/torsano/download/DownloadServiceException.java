/*
 * Unchecked exception that carries only an integer error code. It passes no message to
 * RuntimeException, so getMessage() returns null. equals, hashCode and toString use the code
 * alone, so two separate instances with the same code compare equal.
 */
package com.torsano.download;


public final class DownloadServiceException extends RuntimeException {
    public final int errorCode;

    public DownloadServiceException(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object obj) {
        // For a different object, the result is true only for another DownloadServiceException
        // with the same code: 404 and 404 match, 404 and 500 do not.
        if (this != obj) {
            return obj instanceof DownloadServiceException ? errorCode == ((DownloadServiceException) obj).errorCode : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(errorCode);
    }

    @Override
    public final String toString() {
        return "DownloadServiceException(errorCode=" + errorCode + ")";
    }
}
