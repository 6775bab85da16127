/*
 * Builds the arena menu feed. map sorts the fields by rank, removes the first carousel entry and
 * converts each remaining field through toFeedItem. toFeedItem sets display flags from list
 * positions and hands any content to ImageMapper.
 */
package app.mapper2

import java.util.Locale
import javax.inject.Inject

class HomeFeedMapper @Inject constructor(
    private val homeMapper: ImageMapper
) {
    /**
     * Both flags are found by equality, so a field equal to the marked one is flagged as well.
     */
    private fun toFeedItem(
        entity:app.model2.ArenaMenuFieldsEntity.ArenaMenuField,
        lastWhiteField:app.model2.ArenaMenuFieldsEntity.ArenaMenuField?,
        lastThreeFields:List<app.model2.ArenaMenuFieldsEntity.ArenaMenuField>
    ): app.model.ArenaMenuFields.ArenaMenuField {
        return app.model.ArenaMenuFields.ArenaMenuField(
            itemName = entity.itemName,
            subtitle = entity.subtitle,
            appName = entity.appName,
            rank = entity.rank,
            androidIconUrl = entity.androidIconUrl,
            accountSettingsFeedback = entity.accountSettingsFeedback,
            content = entity.content?.let { homeMapper.map(it) },
            lastWhiteItem = entity == lastWhiteField,
            grayBackground = entity in lastThreeFields
        )
    }

    /**
     * Orders by rank with compareValues, so a null rank or a null field sorts before any ranked
     * one.
     */
    class PositionComparator:Comparator<app.model2.ArenaMenuFieldsEntity.ArenaMenuField> {
        override fun compare(a: app.model2.ArenaMenuFieldsEntity.ArenaMenuField?, b: app.model2.ArenaMenuFieldsEntity.ArenaMenuField?): Int = compareValues(a?.rank, b?.rank)
    }

    fun map(entity:app.model2.ArenaMenuFieldsEntity): app.model.ArenaMenuFields {

        val items = entity.fields.sortedWith(PositionComparator()).toMutableList()

        // the carousel entry is not shown as a regular field
        items.firstOrNull { it.appName.lowercase(Locale.US) == "carousel" }?.let { items.remove(it) }
        // Example: with six remaining fields, cards holds indices 3 to 5 and backgroundItem is
        // index 2. With three or fewer fields, backgroundItem is null and no field gets
        // lastWhiteItem.
        val cards = items.takeLast(3)

        // the field right before the last three gets the background flag
        val backgroundItem = items.getOrNull(items.size-4)

        return app.model.ArenaMenuFields(
            fields = items.map { item ->
                toFeedItem(
                    item,
                    lastWhiteField = backgroundItem,
                    lastThreeFields = cards
                )
            }
        )
    }
}
