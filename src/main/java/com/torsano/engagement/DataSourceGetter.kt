package com.torsano.engagement

import app.di2.AppComponent2

class DataSourceGetter(
    val fragment: QuizFragment
) : () -> Any {
    override fun invoke(): Any {
        // Hands out the data source of the page's scope.
        return (fragment.component as AppComponent2).dataSource.get()
    }
}
