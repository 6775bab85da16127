/*
 * Opens the category details screen for a clip. It builds an explicit intent that carries the
 * fragment's current scope, the chosen category and the clip's id, then starts it from the
 * fragment's context.
 */
package com.torsano.pager

import android.content.Intent
import com.torsano.domain.entities.Category
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import com.torsano.ui.pager.clips.categorydetails.ClipCategoryDetailsActivity

class CategoryDetailsLauncher(
    val viewModel: ClipFragment,
) {
    suspend fun launch(category: Category) {
        // requireContext throws IllegalStateException when the fragment is not attached, so launch
        // must run while it is.
        val context = viewModel.requireContext()
        val viewScope = viewModel.storytellerController
        val clipId = viewModel.clip.id
        val intent = Intent(context, ClipCategoryDetailsActivity::class.java).apply {
            // The smart cast in each branch selects the putExtra overload for that concrete scope
            // type under the same key.
            when (viewScope) {
                is ClipsScope -> putExtra("ARG_SCOPE_ID", viewScope)
                is SearchScope -> putExtra("ARG_SCOPE_ID", viewScope)
                is EmptyScope -> putExtra("ARG_SCOPE_ID", viewScope)
                is StoriesScope -> putExtra("ARG_SCOPE_ID", viewScope)
            }
            // The cast throws ClassCastException if the category object is not Parcelable.
            putExtra("ARG_CATEGORY_DETAILS", category as android.os.Parcelable)
            putExtra("ARG_CLIP_ID", clipId)
        }
        context.startActivity(intent)
    }
}
