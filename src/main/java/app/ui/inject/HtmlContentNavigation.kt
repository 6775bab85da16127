package app.ui.inject

interface HtmlContentNavigation {
    fun getContent(): String
}
