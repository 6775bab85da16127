package mapper

import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import model.MenuState

/** Reads the toolbar buttons that the purchase configuration asks for. */
class MenuVisibilityMapper {

    fun map(configuration: TMPurchaseWebsiteConfiguration, calendarEnabled: Boolean) = MenuState(
        calendarButton = configuration.showCalendarToolbarButton,
        isResetAvailable = configuration.showInfoToolbarButton,
        isLoginAvailable = configuration.showShareToolbarButton,
        calendarEnabled = calendarEnabled
    )
}
