/*
 * Unchecked exception whose message is always "No clips found". The shared INSTANCE records its
 * stack trace once, when the class loads.
 */
package com.torsano.clips;

public final class NoClipsException extends RuntimeException {
    public static final NoClipsException INSTANCE = new NoClipsException();

    public NoClipsException() {
        super("No clips found");
    }
}
