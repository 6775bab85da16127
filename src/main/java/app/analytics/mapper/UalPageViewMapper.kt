package app.analytics.mapper

import app.analytics.UALPageView

/** Turns a page view map from a web page into a UALPageView: "name" names it, the rest is payload. */
class UalPageViewMapper {
    fun map(pageView: Map<String, String>): UALPageView =
        UALPageView(pageView["name"].orEmpty(), pageView - "name")
}
