package app.pager;

/**
 * Every get builds a new PagerUiState; nothing is cached between calls.
 */
public final class ComponentFactory implements zl.d {
    @Override
    public final Object get() {
        return new PagerUiState();
    }
}
