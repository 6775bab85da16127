/*
 * Zero-argument function object that returns the wrapped fragment on every call.
 */
package com.torsano.search

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? = fragment
}
