/*
 * Describes one content row by optional categories and collection, a required title, and layout,
 * type and cell-count settings that default to "row", "clips" and 6.
 */
package app.model

class StorytellerObject constructor(
        val categories: List<String>?,
        val collection: String?,
        val title:String,
        val layout: String = "row",
        val type:String = "clips",
        val cellNumber:Int = 6
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StorytellerObject) return false

        // List equality is element by element and in order, so the same categories listed in
        // another order make the objects unequal.
        if (categories != other.categories) return false
        if (collection != other.collection) return false
        if (title != other.title) return false
        if (layout != other.layout) return false
        if (type != other.type) return false
        if (cellNumber != other.cellNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // A null categories or collection adds 0, matching equals, where two nulls count as equal.
        var result = categories?.hashCode() ?: 0
        result = 31 * result + (collection?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + layout.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + cellNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "StorytellerObject(categories=$categories, collection=$collection, title=$title, layout=$layout, type=$type, cellNumber=$cellNumber)"
    }

}
