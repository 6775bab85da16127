/*
 * Forwards each click, with the clicked view, to SearchFilterDialog.onSortClick together with the
 * dialog and four maps captured at construction.
 */
package app.search;

import android.view.View;

import com.torsano.search.SearchFilterDialog;

import java.util.Map;

public final class SearchClickListener implements View.OnClickListener {

    public final SearchFilterDialog owner;
    /**
     * The maps are held by reference, so changes made to them later are visible on the next click.
     */
    public final Map clipMap;
    public final Map storyMap;
    public final Map tagMap;
    public final Map userMap;

    public SearchClickListener(SearchFilterDialog owner, Map clipMap, Map storyMap, Map tagMap, Map userMap) {
        this.owner = owner;
        this.clipMap = clipMap;
        this.storyMap = storyMap;
        this.tagMap = tagMap;
        this.userMap = userMap;
    }

    @Override
    public final void onClick(View view) {
        SearchFilterDialog.onSortClick(this.owner, this.clipMap, this.storyMap, this.tagMap, this.userMap, view);
    }
}
