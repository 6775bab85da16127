package app.model

/**
 * Lists are typed Any, so elements cannot be null, but their types are unchecked.
 */
data class SupportContactInfo(
    val phone: List<Any>,
    val email: List<Any>,
    val arena: List<Any>
)
