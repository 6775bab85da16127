/*
 * List callbacks that keep two search view-model flags, isLoadingMore and isTyping, in step with
 * the clips list's load cycle. Every callback reaches the fragment's view model anew on each call
 * rather than caching it.
 */
package app.search;

import com.torsano.ui.list.StorytellerListViewDelegate;
import com.torsano.ui.search.ContentType;
import com.torsano.ui.search.SearchFragment;

public final class ClipsListDelegate implements StorytellerListViewDelegate {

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
        this.fragment.getViewModel().isLoadingMore.setValue(Boolean.FALSE);
        this.fragment.getViewModel().isTyping.setValue(Boolean.FALSE);
    }

    @Override
    public final void onDataLoadComplete(boolean hasData, com.torsano.domain.entities.Error error, int loadedCount) {
        SearchFragment.Companion companion = SearchFragment.Companion;
        // Completion sets isTyping true whatever the outcome; hasData and error are never read.
        this.fragment.getViewModel().isTyping.setValue(Boolean.TRUE);
        // Only loadedCount and the request's content type decide: 0 loaded gives false; 5 loaded
        // with CLIPS gives true; 5 with STORIES (stories only) gives false.
        boolean visible = loadedCount > 0 && this.fragment.getViewModel().createRequest().getFilterSettings().getContentType() != ContentType.STORIES;
        this.fragment.getViewModel().isLoadingMore.setValue(visible);
    }

    public ClipsListDelegate(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
