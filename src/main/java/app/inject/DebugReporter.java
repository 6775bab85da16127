/*
 * A stateless reporter exposed as one shared instance.
 */
package app.inject;

public final class DebugReporter implements Reporter {
    public static final DebugReporter INSTANCE = new DebugReporter();
}
