package com.torsano.engagement

import app.di2.EndpointComponent

class DataSourceGetter(
    val fragment: QuizFragment
) : () -> Any {
    override fun invoke(): Any {
        // Hands out the data source of the page's scope.
        return (fragment.component as EndpointComponent).dataSource.get()
    }
}
