/*
 * A factory whose get returns a new, stateless EmptyHolder on every call.
 */
package app.flow.factory;

public final class NoOpFactory implements dagger.internal.Factory {

    @Override
    public final Object get() {
        return new EmptyHolder();
    }
}
