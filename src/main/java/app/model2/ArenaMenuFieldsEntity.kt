/*
 * Holds a mutable list of menu entries, each with display strings, a rank, an icon URL, a flag and
 * an optional feed entry, and gives both levels value equality. The outer equals and hashCode
 * defer to the list, which compares entries pairwise in order through the nested class's equals
 * and hashCode.
 */
package app.model2


class ArenaMenuFieldsEntity(val fields: MutableList<ArenaMenuField>) {
    class ArenaMenuField(
        val itemName: String, val subtitle: String, val appName: String, val rank: Int,
        val androidIconUrl: String, val accountSettingsFeedback: Boolean, val content: HomeFeedEntity?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArenaMenuField) return false

            if (itemName != other.itemName) return false
            if (subtitle != other.subtitle) return false
            if (appName != other.appName) return false
            if (rank != other.rank) return false
            if (androidIconUrl != other.androidIconUrl) return false
            if (accountSettingsFeedback != other.accountSettingsFeedback) return false
            // A null content equals only null; otherwise HomeFeedEntity's own equals decides.
            if (content != other.content) return false

            return true
        }

        override fun hashCode(): Int {
            var result = itemName.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + appName.hashCode()
            result = 31 * result + rank.hashCode()
            result = 31 * result + androidIconUrl.hashCode()
            // The flag adds 1 when true and 0 when false, so flipping only the flag changes the
            // hash.
            result = 31 * result + (if (accountSettingsFeedback) 1 else 0)
            result = 31 * result + (content?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ArenaMenuField(itemName=$itemName, subtitle=$subtitle, appName=$appName, rank=$rank, androidIconUrl=$androidIconUrl, accountSettingsFeedback=$accountSettingsFeedback, content=$content)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArenaMenuFieldsEntity) return false

        if (fields != other.fields) return false

        return true
    }

    override fun hashCode(): Int {
        // Editing the mutable list changes this hash, so the list must not change while the
        // instance is a hash set element or map key.
        return fields.hashCode()
    }

    override fun toString(): String {
        return "ArenaMenuFieldsEntity(fields=$fields)"
    }
}
