/*
 * Supplies the quiz fragment's parent fragment; throws IllegalStateException when it has none.
 */
package com.torsano.engagement

import androidx.fragment.app.Fragment

internal class ParentFragmentProviderLambda(private val fragment: QuizFragment) :
    Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment.requireParentFragment()
}
