/*
 * List callbacks that keep two search view-model flags, hasStories and hasQuery, in step with the
 * stories list's load cycle. Every callback reaches the fragment's view model anew on each call
 * rather than caching it.
 */
package app.search;

import com.torsano.ui.list.StorytellerListViewDelegate;
import com.torsano.ui.search.ContentType;
import com.torsano.ui.search.SearchFragment;

public final class StoriesListDelegate implements StorytellerListViewDelegate {

    public final SearchFragment fragment;

    /**
     * Dismissing the player changes no state here.
     */
    @Override
    public final void onPlayerDismissed() {
    }

    @Override
    public final void onDataLoadStarted() {
        SearchFragment.Companion companion = SearchFragment.Companion;
        // A load start clears both flags before any result arrives.
        this.fragment.getViewModel().hasStories.setValue(Boolean.FALSE);
        this.fragment.getViewModel().hasQuery.setValue(Boolean.FALSE);
    }

    @Override
    public final void onDataLoadComplete(boolean hasData, com.torsano.domain.entities.Error error, int loadedCount) {
        SearchFragment.Companion companion = SearchFragment.Companion;
        // Completion sets hasQuery true whatever the outcome; hasData and error are never read.
        this.fragment.getViewModel().hasQuery.setValue(Boolean.TRUE);
        // Only loadedCount and content type decide: 0 loaded gives false; 3 loaded with STORIES
        // gives true; 3 with CLIPS (clips only) gives false.
        boolean visible = loadedCount > 0 && this.fragment.getViewModel().createRequest().getFilterSettings().getContentType() != ContentType.CLIPS;
        this.fragment.getViewModel().hasStories.setValue(visible);
    }

    public StoriesListDelegate(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
