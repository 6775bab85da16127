package app.analytics

/**
 * An action that a web page reports: the action's name plus a payload whose keys and values are
 * all strings.
 */
data class UserAction(val name: String, val payload: Map<String, String>)
