package com.torsano.engagement

class DataSourceGetter(
    val fragment: QuizFragment
) : () -> Any {
    override fun invoke(): Any {
        // Calls open with the scope's current value each time this is invoked.
        return fragment.datasourceManager.open(fragment.scope.value)
    }
}
