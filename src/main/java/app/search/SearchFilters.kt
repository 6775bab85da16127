package app.search

import com.torsano.search.SearchFilter

/**
 * Convert search filters to query string.
 */
fun SearchFilter.toQueryString(): String =
    "contentType=${contentType.serializedValue}&datePosted=${datePosted.queryValue}"
