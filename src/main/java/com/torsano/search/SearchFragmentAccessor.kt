/*
 * Function object that returns the given fragment's rowDelegate on each call.
 */
package com.torsano.search

import com.torsano.ui.search.SearchFragment

class SearchFragmentAccessor(val fragment: SearchFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.rowDelegate
}
