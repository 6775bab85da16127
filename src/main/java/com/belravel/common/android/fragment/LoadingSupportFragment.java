package com.belravel.common.android.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.xml.Node;

/**
 * The older layer's screen that shows data its DataSupportLoaders fetch: it creates the loaders,
 * starts them when it is shown, and hands each loaded document to loadWithNode and then populate.
 */
public abstract class LoadingSupportFragment extends Fragment {
    private boolean loadedOnce;

    /** Reads the loaded document of the given loader type into the screen's data. */
    protected abstract void loadWithNode(int type, Node node);

    /** Shows the data of the given loader type. */
    protected abstract void populate(int type);

    /** Starts every loader; a refresh loads again what was loaded already. */
    protected abstract void dispatchLoadersRefresh(boolean isRefresh);

    public abstract boolean isLoading();

    /** The screen's name for analytics: a string resource, and a detail such as an id. */
    public abstract int getAnalyticsMajorResource();

    public abstract String getAnalyticsMinorString();

    /** Creates the screen's loaders; called once, from onCreate. */
    protected void initLoaders() {
    }

    /** Whether the screen loads again each time it comes back, rather than only the first time. */
    protected boolean shouldRefreshOnResume() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLoaders();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loadedOnce || shouldRefreshOnResume()) {
            dispatchLoadersRefresh(loadedOnce);
            loadedOnce = true;
        }
    }

    /** Called by a loader on the main thread with the document it fetched; shown while the view is there. */
    void onNodeLoaded(int type, Node node) {
        if (!isAdded()) {
            return;
        }
        loadWithNode(type, node);
        if (getView() != null) {
            populate(type);
        }
    }
}
