package attributemap

/**
 * The user's custom attributes as the query parameters that the stories, clips and search
 * requests send, one parameter per attribute.
 */
fun queryParametersOf(attributes: Map<String, String>): Map<String, String> = attributes.toMap()
