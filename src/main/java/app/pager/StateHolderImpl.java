package app.pager;

import app.di2.AppComponent;

/**
 * Holds only the SDK component (ClipShareViewModelFactory reads its clips manager) and adds no behaviour of its own.
 */
public final class StateHolderImpl implements PagerMarker {

    public final AppComponent source;

    public StateHolderImpl(AppComponent source) {
        this.source = source;
    }
}
