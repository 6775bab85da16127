/*
 * Returns true only when the filter is selected and the item list is empty.
 */
package com.torsano.search

class EmptyFilterPredicate : (Boolean, List<*>) -> Boolean {
    override fun invoke(selected: Boolean, items: List<*>) = selected && items.isEmpty()
}
