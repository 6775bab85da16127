/*
 * Converts the transportation list response into a TransportationEntity whose items are ordered by
 * rank. mapResponse maps the items through mapTransportations, which builds the nested content,
 * call-to-action and menu icon parts with the three private helpers. It then sorts the result with
 * TransportationOrderComparator.
 */
package app.mapper

import app.model2.BioHtmlModel
import app.model2.TransportationEntity
import app.model2.TransportationEntity.TransportationInformation
import app.model2.TransportationEntity.TransportationInformation.Cta
import app.model2.TransportationEntity.TransportationInformation.MenuIcon
import com.daltafen.remote.model.ArticleResponse
import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.TransportationResponse
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class TransportationMapper @Inject constructor() {

    /**
     * Orders items by rank, lowest first. A missing rank has already become the intOrZero value.
     * sortedWith is stable, so items with equal rank keep their response order. For ranks 3, 1, 2
     * the result is 1, 2, 3.
     */
    class TransportationOrderComparator: Comparator<TransportationEntity.TransportationInformation>{
        override fun compare(o1: TransportationInformation, o2: TransportationInformation): Int {
            return compareValues(o1.rank, o2.rank)
        }
    }

    /**
     * A null response or data makes the ?.map result null, which listOrEmpty then receives.
     * toMutableList produces a new list.
     */
    private fun mapTransportations(response: BaseGSWResponse<List<TransportationResponse>>): List<TransportationInformation> =
        response.response?.data?.map {
                TransportationInformation(
                    cta = mapCtas(it.cta),
                    rank = it.rank.intOrZero(),
                    title = it.title.stringOrEmpty(),
                    subtitle = it.subtitle.stringOrEmpty(),
                    heroImage = it.heroImage.stringOrEmpty(),
                    heroDescription = it.heroImageDescription.stringOrEmpty(),
                    heroImageAndroid = it.heroImageAndroid.stringOrEmpty(),
                    liveTransitLink = it.liveTransitLink.stringOrEmpty(),
                    content = mapContent(it.content),
                    menuIcon = mapMenuIcon(it.menuIcon),
                    bodyImage = it.bodyImage.stringOrEmpty()
                )
            }.listOrEmpty().toMutableList()

    /**
     * Null elements are kept: each slot, null or not, adds one BioHtmlModel built from
     * stringOrEmpty values, so the output has as many items as the input. A null list gives an
     * empty list.
     */
    private fun mapContent(content: List<BaseGSWResponse.ResponseClass<ArticleResponse.HTMLContentData>?>?): List<BioHtmlModel> {
        val contentList = ArrayList<BioHtmlModel>()
        content?.forEach {
            contentList.add(
                BioHtmlModel(
                    it?.data?.title.stringOrEmpty(),
                    it?.data?.body.stringOrEmpty()
                )
            )
        }
        return contentList
    }

    /**
     * As in mapContent, null elements are not dropped: each input slot yields one Cta. The
     * positional order is title, ctaAndroid, ctaIos, ctaImage.
     */
    private fun mapCtas(response: List<BaseGSWResponse.ResponseClass<TransportationResponse.Cta>?>?): List<Cta> {
        val ctaList = ArrayList<Cta>()
        response?.forEach {
            ctaList.add(
                Cta(
                    it?.data?.title.stringOrEmpty(),
                    it?.data?.ctaAndroid.stringOrEmpty(),
                    it?.data?.ctaIos.stringOrEmpty(),
                    it?.data?.ctaImage.stringOrEmpty()
                )
            )
        }
        return ctaList
    }

    /**
     * Arguments are positional, so this order must match MenuIcon's constructor.
     */
    private fun mapMenuIcon(response: BaseGSWResponse.ResponseClass<TransportationResponse.MenuIcon>?): MenuIcon =
        MenuIcon(
            response?.data?.cmsTitle.stringOrEmpty(),
            response?.data?.title.stringOrEmpty(),
            response?.data?.body.stringOrEmpty(),
            response?.data?.itemName.stringOrEmpty(),
            response?.data?.iosIconUrl.stringOrEmpty(),
            response?.data?.androidIconUrl.stringOrEmpty()
        )

    /**
     * This is the only public entry point. sortedWith returns a new sorted list, and toMutableList
     * copies it again before it is wrapped in the entity.
     */
    fun mapResponse(model: BaseGSWResponse<List<TransportationResponse>>): TransportationEntity {
        return TransportationEntity(mapTransportations(model).sortedWith(TransportationOrderComparator()).toMutableList())
    }


}
