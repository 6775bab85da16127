package com.torsano.engagement

import app.di2.EndpointComponent
import theme2.ThemeHolder

class ScopeGetterLambda(private val pageHolder: StoryPageFragment) : Function0<ThemeHolder> {
    
    override fun invoke(): ThemeHolder {
        // The theme of the page's scope; throws ClassCastException if the scope's component is
        // not an EndpointComponent.
        return (pageHolder.component as EndpointComponent).themeHolderProvider.get() as ThemeHolder
    }
}
