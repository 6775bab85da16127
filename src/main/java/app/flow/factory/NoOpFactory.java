package app.flow.factory;

public final class NoOpFactory implements zl.d {

    @Override
    public final Object get() {
        // Returns a new EmptyHolder on every call.
        return new EmptyHolder();
    }
}
