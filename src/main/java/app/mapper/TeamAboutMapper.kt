/*
 * Builds a TeamAboutEntity. Facts are unwrapped from their response wrappers and mapped one by
 * one, content modules are passed to the injected ModuleMapper, and heroImage goes through
 * stringOrEmpty.
 */
package app.mapper

import com.daltafen.remote.mapper.ModuleMapper
import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.HomeResponse
import com.daltafen.remote.model.TeamAboutResponse
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.EmptyPlaceholder
import app.model2.TeamAboutEntity
import javax.inject.Inject

class TeamAboutMapper @Inject constructor(
    private val moduleMapper: ModuleMapper
) {

    /**
     * Null content entries are dropped before ModuleMapper sees them, and a null content list
     * becomes an empty one.
     */
    fun toEntity(model: TeamAboutResponse) =
        TeamAboutEntity(
            facts = facts(model.facts),
            content = modules(model.content?.filterNotNull() ?: emptyList()),
            heroImage = model.heroImage.stringOrEmpty()
        )

    private fun modules(response: List<HomeResponse>): List<EmptyPlaceholder> {
        return moduleMapper.mapModules(response)
    }

    /**
     * A null facts list becomes empty. A wrapper whose data is null still produces a Fact, through
     * fact(null).
     */
    private fun facts(list: List<BaseGSWResponse.ResponseClass<TeamAboutResponse.Fact>>?) =
        list?.map { fact(it.data) } ?: emptyList()

    private fun fact(fact: TeamAboutResponse.Fact?) =
        TeamAboutEntity.Fact(
            title = fact?.title.stringOrEmpty(),
            value = fact?.value.stringOrEmpty(),
            description = fact?.description.stringOrEmpty(),
            image = fact?.image.stringOrEmpty()
        )
}
