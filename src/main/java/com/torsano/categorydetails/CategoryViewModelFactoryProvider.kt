/*
 * Builds a new CategoryDetailsViewModelFactory on every invoke from the fragment's
 * viewModelFactory and its themeProvider value, which must be a Category or the cast throws
 * ClassCastException.
 */
package com.torsano.categorydetails

import app.categorydetails.CategoryDetailsViewModelFactory
import com.torsano.domain.entities.Category
import com.torsano.ui.pager.clips.categorydetails.CategoryDetailsFragment

class CategoryViewModelFactoryProvider(private val fragment: CategoryDetailsFragment) : () -> CategoryDetailsViewModelFactory {
   override fun invoke(): CategoryDetailsViewModelFactory {
      return CategoryDetailsViewModelFactory(
         fragment.viewModelFactory,
         fragment.themeProvider.value as Category
      )
   }
}
