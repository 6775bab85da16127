/*
 * Parses one image-link-out module from a JSON string into an optional ImageLinkOutModuleEntity.
 * parse builds a polymorphic Gson and reads the module, then toContent checks the required fields.
 * A parse failure is reported to Crashlytics and the log and turned into EmptyItem, so no
 * Exception escapes and callers get either Some or EmptyItem.
 */
package app.mapper

import arrow.core.None as EmptyItem
import arrow.core.Option as MapperItem
import arrow.core.Some
import app.model2.ImageLinkOutModuleEntity
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import com.daltafen.remote.model.BaseClass
import com.daltafen.remote.model.ImageLinkOutModule
import com.daltafen.remote.model.body.BaseResponseModule
import com.daltafen.remote.utils.orFalse
import com.daltafen.remote.utils.orZero
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import javax.inject.Inject
import logging.Logger2

class ImageLinkOutMapper @Inject constructor() {
    /**
     * src and extUrl are required: if the module is null or either one is missing, the result is
     * EmptyItem. Otherwise null tags are dropped, weight defaults to 0 and strings default to
     * empty.
     */
    private fun toContent(imageLinkOutResponse: ImageLinkOutModule?): MapperItem<ImageLinkOutModuleEntity> {
        return if (imageLinkOutResponse?.src == null || imageLinkOutResponse.extUrl == null) {
            EmptyItem
        } else {
            Some(
                ImageLinkOutModuleEntity(
                    filter = imageLinkOutResponse?.homeFeedFilter.orEmpty(),
                    src = imageLinkOutResponse.src,
                    sponsorshipLogoImg = imageLinkOutResponse?.sponsorshipLogoImg.orEmpty(),
                    eventId = imageLinkOutResponse?.eventId.orEmpty(),
                    extUrl = imageLinkOutResponse.extUrl,
                    tags = imageLinkOutResponse?.tags.orEmpty().filterNotNull(),
                    weight = imageLinkOutResponse?.weight ?: 0,
                    enableVirtualPrideMarch = imageLinkOutResponse?.enableVirtualPrideMarch.orFalse(),
                    secondScreen = imageLinkOutResponse?.secondScreen.orFalse()
                )
            )
        }
    }

    fun parse(model: String): MapperItem<ImageLinkOutModuleEntity> {
        return try {
            // Values declared as BaseClass are resolved by their "type" field, which must hold the
            // fully qualified class name of one of the two registered subtypes.
            val moduleAdapter = RuntimeTypeAdapterFactory
                .of(BaseClass::class.java, "type")
                .registerSubtype(
                    ImageLinkOutModule::class.java,
                    ImageLinkOutModule::class.java.name
                )
                .registerSubtype(
                    BaseResponseModule::class.java,
                    BaseResponseModule::class.java.name
                )
            // A new Gson is built on every call; pretty printing only affects serialization, not
            // this read.
            val pbGson = GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapterFactory(moduleAdapter)
                .create()
            toContent(pbGson.fromJson(model, ImageLinkOutModule::class.java))
        } catch (e: Exception) {
            crashlytics.recordException(e)
            Logger2.withTag("imageLinkOutMapper").logMessage(e.localizedMessage)
            EmptyItem
        }
    }
    /**
     * Initialized when the mapper is constructed, so it is already set before parse can run.
     */
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
