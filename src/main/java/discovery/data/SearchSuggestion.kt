package discovery.data

/** A search suggestion the user picked on the discovery page; handed on to the listener as sent. */
class SearchSuggestion
