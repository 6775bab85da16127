/*
 * Reads the Category that ClipCategoryDetailsActivity was started with, looking it up again in the
 * activity's current intent on every invoke.
 */
package com.torsano.categorydetails

import androidx.core.content.IntentCompat
import com.torsano.domain.entities.Category
import com.torsano.ui.pager.clips.categorydetails.ClipCategoryDetailsActivity

class CategoryArgumentProvider(private val activity: ClipCategoryDetailsActivity) : () -> Category {
   override fun invoke(): Category {
      // IntentCompat returns null when the extra is absent, and that null becomes an
      // IllegalStateException.
      return IntentCompat.getParcelableExtra<Category>(
         activity.intent,
         "ARG_CATEGORY_DETAILS",
         Category::class.java
      )
         ?: throw IllegalStateException("Missing parcelable type:Category for key: ARG_CATEGORY_DETAILS")
   }
}
