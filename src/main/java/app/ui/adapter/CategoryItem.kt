package app.ui.adapter

/** One indoor-map category as the category lists show it: its name, id and icon. */
data class CategoryItem(val title: String, val id: String, val iconUrl: String)
