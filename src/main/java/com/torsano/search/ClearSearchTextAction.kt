/*
 * Empties the search edit text each time it is invoked; the Unit argument carries no data.
 */
package com.torsano.search

import databinding.SearchBinding

class ClearSearchTextAction(private val binding: SearchBinding):suspend (Unit) -> Unit{
    override suspend fun invoke(unit: Unit) {
        binding.storytellerSearchEditText.setText("")
    }
}
