package app.page

/**
 * A page-type row of a module list. It carries no data; its type alone picks the row's layout.
 */
class PageType2
