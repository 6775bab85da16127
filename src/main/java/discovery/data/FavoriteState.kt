package discovery.data

/** The favourite state the discovery page shows; handed on to the listener as sent. */
class FavoriteState
