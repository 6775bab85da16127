package app.tickets

/**
 * One row of a paged widget list: a widget of type T with its id, or the loader row shown while
 * the next page is fetched.
 */
class MelmeTixWidgetHolder<T>(
    private val widget: T? = null,
    val id: Long? = null,
    val isLoader: Boolean = false
) {
    fun getWidget(): T? = widget
}
