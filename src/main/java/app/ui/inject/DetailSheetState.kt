package app.ui.inject

/**
 * The link buttons of the player overview sheet.
 */
interface DetailSheetState {
    fun onTwitterClick()
    fun onInstagramClick()
    fun onShopClick()
}
