/*
 * A stateless reporter exposed as one shared instance.
 */
package app.inject;

public final class NoOpReporter implements Reporter {
    public static final NoOpReporter INSTANCE = new NoOpReporter();
}
