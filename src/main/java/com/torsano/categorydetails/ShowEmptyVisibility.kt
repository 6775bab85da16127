/*
 * Shows the empty view and the stories list together when the flag is true, and hides both
 * otherwise.
 */
package com.torsano.categorydetails

import databinding.CategoryDetailsBinding

internal fun CategoryDetailsBinding.showEmptyVisibility(isSearchVisible: Boolean) {
   emptyView.setVisibility(if (isSearchVisible) 0 else 8);
   storiesView.setVisibility(if (isSearchVisible) 0 else 8);
}
