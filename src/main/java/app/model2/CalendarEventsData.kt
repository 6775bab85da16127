package app.model2

/**
 * One contact entry of the home feed's contactInformation module, as ContactInfoMapper reads it.
 */
data class CalendarEventsData(
    val type: String,
    val title: String,
    val phone: String,
    val textMessage: String,
    val email: String,
    val subjectLine: String
) : EmptyPlaceholder()
