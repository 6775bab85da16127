/*
 * Shows the loading view and the search stories list together when the flag is true, and hides
 * both otherwise.
 */
package com.torsano.categorydetails

import databinding.CategoryDetailsBinding

internal fun CategoryDetailsBinding.showLoadingVisibility(isSearchVisible: Boolean) {
   loadingView.setVisibility(if (isSearchVisible) 0 else 8);
   searchStoriesView.setVisibility(if (isSearchVisible) 0 else 8);
}
