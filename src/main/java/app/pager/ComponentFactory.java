/*
 * Dagger factory that returns a new PagerUiState on every get call.
 */
package app.pager;

public final class ComponentFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new PagerUiState();
    }
}
