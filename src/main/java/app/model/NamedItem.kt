package app.model

/**
 * The name is exposed only through label.
 */
class NamedItem(name: String) : BaseItem() {

	val label = name
}
