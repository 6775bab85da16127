package app.model

/**
 * One contact entry of the schedule and contact screens.
 */
data class ContactInfo(
    val name: String,
    val phone: String,
    val email: String,
    val address: String,
    val website: String,
    val hours: String
)
