package app.inject;

public final class RendererFactory implements zl.d {
    @Override
    public final Object get() {
        // Nothing is cached here, so every call returns a new DisposableRegistry.
        return new DisposableRegistry();
    }
}
