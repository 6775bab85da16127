/*
 * Shows the error view when the flag is true and hides it otherwise.
 */
package com.torsano.categorydetails

import databinding.CategoryDetailsBinding

internal fun CategoryDetailsBinding.showErrorVisibility(isSearchVisible: Boolean) {
   errorView.setVisibility(if (isSearchVisible) 0 else 8);
}
