package poi

/** A place found by an outdoor (map) search; its id resolves to the place's details. */
data class OutdoorSearchResult(val id: String)
