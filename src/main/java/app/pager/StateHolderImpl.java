package app.pager;

/**
 * Holds only a ProviderHolder reference and adds no behaviour of its own.
 */
public final class StateHolderImpl implements PagerMarker {

    public final ProviderHolder source;

    public StateHolderImpl(ProviderHolder source) {
        this.source = source;
    }
}
