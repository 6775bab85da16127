/*
 * Each get call returns a new ContentNotFoundNotifier.
 */
package app.inject;

public final class SessionStateFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new ContentNotFoundNotifier();
    }
}
