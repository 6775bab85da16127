package mapper

import app.model2.ContentModule
import com.daltafen.remote.model.DesignatedDriverProgramResponse
import javax.inject.Inject

/**
 * Maps the designated driver program page. Each call to action comes wrapped in a typed entry;
 * entries without data are left out.
 */
class DesignatedDriverMapper @Inject constructor() {

    fun mapFromModel(model: DesignatedDriverProgramResponse): ContentModule = ContentModule(
        title = model.title,
        subtitle = model.subtitle,
        body = model.body,
        subBody = model.subBody,
        content = model.content,
        sponsorLogoImage = model.sponsorLogoImage,
        cta = model.cta.mapNotNull { entry ->
            entry.data?.let {
                ContentModule.CallToAction(
                    title = it.title,
                    ctaAndroid = it.ctaAndroid,
                    ctaIos = it.ctaIos,
                    ctaImage = it.ctaImage
                )
            }
        }
    )
}
