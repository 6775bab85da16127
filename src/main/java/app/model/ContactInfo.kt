package app.model

/**
 * One contact entry of the schedule and contact screens.
 */
data class ContactInfo(
    val type: String,
    val title: String,
    val phone: String,
    val textMessage: String,
    val email: String,
    val subjectLine: String
)
