/*
 * Supplies the story page fragment's parent fragment; throws IllegalStateException when it has
 * none.
 */
package com.torsano.engagement

import androidx.fragment.app.Fragment

internal class ParentFragmentSupplierLambda(private val fragment: StoryPageFragment) :
    Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment.requireParentFragment()
}
