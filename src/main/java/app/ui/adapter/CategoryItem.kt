package app.ui.adapter

/**
 * A point-of-interest category row of the map screen: its title, id and icon address.
 */
data class CategoryItem(val title: String, val id: String, val iconUrl: String)
