package com.torsano.engagement

import app.di2.AppComponent2

class DataSourceLambda(private val fragment: EngagementFragment) : () -> Any? {
    /**
     * The data source of the page's scope; opens the scope on the first call.
     */
    override fun invoke(): Any? = (fragment.component as AppComponent2).dataSource.get()
}
