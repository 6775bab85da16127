/*
 * Converts a transportation entity into a TransportationList, mapping each transport entry in
 * order. mapTransport copies the scalar fields under new names. It sends the CTA list, content
 * list and menu icon to their own helpers, each of which builds new model objects field by field.
 */
package app.mapper2

import app.model.ArticleContent
import app.model.TransportationList
import app.model2.BioHtmlModel
import app.model2.TransportationEntity
import javax.inject.Inject

class TransportMapper @Inject constructor() {
    fun map(entity: TransportationEntity): TransportationList {
        return TransportationList(
            transports = entity.transportationEntities.map { transportEntity ->
                mapTransport(transportEntity)
            }
        )
    }

    private fun mapTransport(transportEntity: TransportationEntity.TransportationInformation): TransportationList.Transportation {
        with(transportEntity) {
            // Several names change here: title becomes transportationTitle, heroImage becomes
            // transportationImageURL, heroDescription becomes transportationImageDescription, and
            // heroImageAndroid feeds transportationImageCTA.
            return TransportationList.Transportation(
                transportationCTA = mapCtas(cta),
                rank = rank,
                transportationTitle = title,
                transportationImageURL = heroImage,
                transportationContent = mapContent(content),
                menuIcon = mapIcon(menuIcon),
                bodyImage = bodyImage,
                transportationSubTitle = subtitle,
                transportationImageDescription = heroDescription,
                liveTransitLink = liveTransitLink,
                transportationImageCTA = heroImageAndroid
            )
        }
    }

    /**
     * Builds the CTA list index by index, keeping the source order; an empty list gives an empty
     * list.
     */
    private fun mapCtas(list: List<TransportationEntity.TransportationInformation.Cta>): List<TransportationList.Transportation.Cta> {
        val listDest = mutableListOf<TransportationList.Transportation.Cta>()
        for (index in list.indices) {
            val ctaItem: TransportationEntity.TransportationInformation.Cta = list[index]
            listDest.add(mapCta(ctaItem))
        }
        return listDest
    }

    /**
     * Both the iOS and the Android icon URLs are carried over, and neither is chosen over the
     * other here.
     */
    private fun mapIcon(icon: TransportationEntity.TransportationInformation.MenuIcon): TransportationList.Transportation.MenuIcon {
        with(icon) {
            return TransportationList.Transportation.MenuIcon(
                cmsTitle = cmsTitle,
                title = title,
                body = body,
                itemName = itemName,
                iosIconUrl = iosIconUrl,
                androidIconUrl = androidIconUrl
            )
        }
    }

    /**
     * Each BioHtmlModel keeps only its title and body, becoming a ByLine.
     */
    private fun mapContent(content: List<BioHtmlModel>): List<ArticleContent.ByLine> {
        return content.map { byLine ->
            ArticleContent.ByLine(
                title = byLine.title,
                body = byLine.body
            )
        }
    }

    /**
     * The flat entity CTA is nested one level deeper in the model, inside CtaFields.
     */
    private fun mapCta(cta: TransportationEntity.TransportationInformation.Cta): TransportationList.Transportation.Cta {
        return TransportationList.Transportation.Cta(
            fields = TransportationList.Transportation.Cta.CtaFields(
                title = cta.title,
                ctaAndroid = cta.ctaAndroid,
                ctaIos = cta.ctaIos,
                ctaImage = cta.ctaImage
            )
        )
    }
}
