/*
 * Immutable value describing one search hit; only name, id and the indoor flag are required.
 */
package app.ui.adapter

data class SearchResult (
    val name:String,
    val id:String,
    val type:String?,
    val categories:List<String>?,
    val iconUrl:String?,
    val isIndoor:Boolean,
    val location:String?
)
