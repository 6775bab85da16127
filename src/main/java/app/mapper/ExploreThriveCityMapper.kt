/*
 * Maps an ExploreThriveCityResponse onto ExploreThriveCityEntity, turning each content entry's
 * inner data into one field, in order; a null response yields empty strings and no fields.
 */
package app.mapper

import app.model2.ExploreThriveCityEntity
import com.daltafen.remote.model.ExploreThriveCityResponse
import javax.inject.Inject

class ExploreThriveCityMapper @Inject constructor() {
    /**
     * A null item still produces a field with every value empty, and iconUrl is read from the
     * Android icon URL.
     */
    private fun toItem(item: ExploreThriveCityResponse.ExploreThriveCityItemResponse?): ExploreThriveCityEntity.ExploreThriveCityFieldEntity {
        return ExploreThriveCityEntity.ExploreThriveCityFieldEntity(
            cmsTitle = item?.cmsTitle.orEmpty(),
            title = item?.title.orEmpty(),
            body = item?.body.orEmpty(),
            itemName = item?.itemName.orEmpty(),
            iconUrl = item?.androidIconUrl.orEmpty()
        )
    }

    fun toExploreThriveCity(model: ExploreThriveCityResponse?): ExploreThriveCityEntity {
        return ExploreThriveCityEntity(
            title = model?.title.orEmpty(),
            subtitle = model?.subtitle.orEmpty(),
            body = model?.body.orEmpty(),
            subBody = model?.subBody.orEmpty(),
            fields = model?.content?.map { data ->
                toItem(data.data)
            } ?: emptyList()
        )
    }
}
