/*
 * Supplies the image page's parent fragment on demand; requireParentFragment throws if the
 * fragment is not nested in another.
 */
package com.torsano.engagement

import androidx.fragment.app.Fragment

internal class ImagePageParentFragmentLambda(val fragment: ImagePageFragment) : () -> Fragment {
    override fun invoke(): Fragment {
        val requireParentFragment = fragment.requireParentFragment()
        return requireParentFragment
    }
}
