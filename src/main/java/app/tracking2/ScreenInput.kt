package app.tracking2

/** One snapshot of the views on screen with the items they show, as impression tracking collects them. */
data class ScreenInput<T>(val items: List<ViewTrackingData<T>>)
