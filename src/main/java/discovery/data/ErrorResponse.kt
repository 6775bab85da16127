package discovery.data

/** An error the discovery page reports; handed on to the listener as sent. */
class ErrorResponse
