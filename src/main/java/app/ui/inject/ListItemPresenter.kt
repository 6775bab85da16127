package app.ui.inject

/**
 * The screen that presents a list layout's items; the layout binds it as its listItem variable.
 */
interface ListItemPresenter
