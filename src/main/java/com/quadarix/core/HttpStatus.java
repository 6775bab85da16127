package com.quadarix.core;

/** HTTP status helpers. */
final class HttpStatus {
    private HttpStatus() {
    }

    /** The class of a status code: 2 for 2xx, 4 for 4xx and so on; 0 for no status. */
    static int classify(int code) {
        return code <= 0 ? 0 : code / 100;
    }
}
