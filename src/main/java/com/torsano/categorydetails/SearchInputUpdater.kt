/*
 * Shows or hides the search container. When it is shown, the view model's searchTitle is pushed
 * into both story lists and each list is reloaded.
 */
package com.torsano.categorydetails

import com.torsano.ui.pager.clips.categorydetails.CategoryDetailsFragment
import databinding.CategoryDetailsBinding

internal fun CategoryDetailsBinding.updateSearchInput(visible: Boolean, fragment: CategoryDetailsFragment) {
   searchContainer.setVisibility(if (visible) 0 else 8);
   if (visible) {
      searchStoriesView.searchInput = fragment.viewModel.searchTitle;
      searchStoriesView.reloadData();
      storiesView.searchInput = fragment.viewModel.searchTitle;
      storiesView.reloadData();
   }
}
