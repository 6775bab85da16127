/*
 * Holds a list of menu entries, each with display text, an icon URL, a rank, layout flags and
 * optional DesignatedDriverModules content.
 */
package app.model

data class ArenaMenuFields(
    val fields: List<ArenaMenuField>
) {
    data class ArenaMenuField(
        val itemName: String,
        val subtitle: String,
        val appName: String,
        val rank: Int,
        val androidIconUrl: String,
        val accountSettingsFeedback: Boolean,
        val content: DesignatedDriverModules?,
        val lastWhiteItem: Boolean,
        val grayBackground: Boolean
    )
}
