package model

/**
 * Which ticket-selection toolbar buttons show: calendar (menu_open), info (menu_reset) and share
 * (menu_login). The calendar shows only once the page has enabled it, which setDismissed records.
 */
class MenuState(
    private val calendarButton: Boolean,
    val isResetAvailable: Boolean,
    val isLoginAvailable: Boolean,
    private var calendarEnabled: Boolean
) {
    val isOpenAvailable: Boolean get() = calendarButton && calendarEnabled

    fun setDismissed(dismissed: Boolean) {
        calendarEnabled = dismissed
    }
}
