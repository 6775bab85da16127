/*
 * Reads the Category from the fragment's arguments Bundle under "ARG_CATEGORY_DETAILS", the same
 * key the activity reads from its intent.
 */
package com.torsano.categorydetails

import androidx.core.os.BundleCompat
import com.torsano.domain.entities.Category
import com.torsano.ui.pager.clips.categorydetails.CategoryDetailsFragment

class CategoryBundleArgumentProvider(private val fragment: CategoryDetailsFragment) : () -> Category {
   override fun invoke(): Category {
      // requireArguments throws if the fragment has no arguments, and a missing Category throws
      // IllegalStateException.
      return BundleCompat.getParcelable(
         fragment.requireArguments(),
         "ARG_CATEGORY_DETAILS",
         Category::class.java
      )
         ?: throw IllegalStateException("Missing parcelable type:Category for key: ARG_CATEGORY_DETAILS")
   }
}
