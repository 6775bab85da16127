package discovery.data

/** A search the user ran on the discovery page; handed on to the listener as sent. */
class Search
