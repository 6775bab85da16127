/*
 * Each get call returns a new DisposableRegistry.
 */
package app.inject;

public final class RendererFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new DisposableRegistry();
    }
}
