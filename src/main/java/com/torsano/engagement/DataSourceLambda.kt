package com.torsano.engagement

import app.di2.EndpointComponent

class DataSourceLambda(private val fragment: EngagementFragment) : () -> Any? {
    /**
     * The data source of the page's scope; opens the scope on the first call.
     */
    override fun invoke(): Any? = (fragment.component as EndpointComponent).dataSource.get()
}
