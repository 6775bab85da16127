/*
 * Keeps the categories more/less control in step with whether the categories view is expanded. The
 * label and the line limit of the category text follow the expanded state. The control is hidden
 * when the view is collapsed and has nothing more to show. The placeholder is then sized to the
 * view's measured height.
 */
package com.torsano.pager

import android.view.View
import com.torsano.R.string as StringResIds

class CategoryMoreLessToggleLambda(private val fragment: ClipFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val binding = fragment.binding!!
        val text: Int
        val maxLines: Int
        // Expanded shows the "less" label with no line limit. Collapsed shows "more" and caps the
        // text at two lines.
        if (binding.categoriesView.isExpanded()) {
            text = StringResIds.less
            maxLines = Integer.MAX_VALUE
        } else {
            text = StringResIds.more
            maxLines = 2
        }
        binding.storytellerCategoriesMoreLess.setText(text)
        binding.categoriesText.maxLines = maxLines

        val visibility = if (binding.categoriesView.isExpanded() || binding.categoriesView.hasMore()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.storytellerCategoriesMoreLess.`visibility` = visibility

        // Reassigning layoutParams after editing the height makes the placeholder apply its new
        // size.
        if (visibility == View.GONE) {
            val layoutParams = binding.placeholder.layoutParams
            layoutParams.height = binding.categoriesView.measuredHeight
            binding.placeholder.layoutParams = layoutParams
        }
    }
}
