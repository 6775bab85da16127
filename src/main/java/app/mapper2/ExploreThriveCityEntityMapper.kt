/*
 * Copies an ExploreThriveCity entity and its fields into the display model, deciding for each
 * field whether a divider follows it.
 */
package app.mapper2

import app.model.ExploreThriveCity
import app.model2.ExploreThriveCityEntity
import javax.inject.Inject

class ExploreThriveCityEntityMapper @Inject constructor() {
    /**
     * listSize arrives as the last index, not the size, so only the last field gets showDivider
     * false; with three fields, indices 0 and 1 get true and index 2 gets false. An empty list
     * never calls this.
     */
    private fun toItem(item: ExploreThriveCityEntity.ExploreThriveCityFieldEntity,index:Int,listSize:Int):ExploreThriveCity.ExploreThriveCityField{
       return ExploreThriveCity.ExploreThriveCityField(
           cmsTitle= item.cmsTitle,
           title = item.title,
           body=item.body,
           itemName= item.itemName,
           iconUrl = item.iconUrl,
           showDivider = index!=listSize
       )
    }
    fun map(entity: ExploreThriveCityEntity): ExploreThriveCity {
        return ExploreThriveCity(
            title = entity.title,
            subtitle = entity.subtitle,
            body = entity.body,
            subBody=entity.subBody,
            fields = entity.fields.withIndex().map {toItem(it.value,it.index,entity.fields.size-1)}
        )
    }

}
