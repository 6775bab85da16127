/*
 * Converts a guest service response into a GuestServiceEntity and accepts a null response or null
 * fields at every level. mapGuestService is the entry point: it copies title and body, then passes
 * the content and contactInformation lists to mapContents and mapContacts. Those map each non-null
 * item and hand its data to mapServiceInfo or mapContactInfo.
 */
package app.mapper

import app.model2.GuestServiceEntity
import app.model2.GuestServiceEntity.ContactInformation
import app.model2.GuestServiceEntity.Content
import app.model2.GuestServiceEntity.DataContactInfo
import app.model2.GuestServiceEntity.DataInfo
import com.daltafen.remote.model.GuestServiceResponse
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class GuestServiceMapper @Inject constructor() {

    /**
     * filterNotNull drops null entries first, so a list of [null, contact] yields one
     * ContactInformation. A null list makes ?.map yield null, which listOrEmpty then receives.
     */
    private fun mapContacts(guestServiceContactInfo: List<GuestServiceResponse.GuestServiceContact?>?) =
        guestServiceContactInfo?.filterNotNull()?.map {
                ContactInformation(it.dataType.stringOrEmpty(), mapContactInfo(it.data))
            }.listOrEmpty()

    /**
     * Uses the same null handling as mapContacts, applied to content items.
     */
    private fun mapContents(guestServiceContent: List<GuestServiceResponse.GuestServiceContent?>?) =
        guestServiceContent?.filterNotNull()?.map {
                Content(it.dataType.stringOrEmpty(), mapServiceInfo(it.data))
            }.listOrEmpty()



    /**
     * cmsTitle is filled from the same title field as title, so the two hold the same value.
     */
    private fun mapContactInfo(dataContactInfo: GuestServiceResponse.GuestServiceContactInfo?): DataContactInfo {
        return DataContactInfo(
            title = dataContactInfo?.title.stringOrEmpty(),
            cmsTitle = dataContactInfo?.title.stringOrEmpty(),
            phone = dataContactInfo?.phone.stringOrEmpty(),
            textMessage = dataContactInfo?.textMessage.stringOrEmpty(),
            email = dataContactInfo?.email.stringOrEmpty(),
            subjectLine = dataContactInfo?.subjectLine.stringOrEmpty()
        )
    }

    /**
     * cmsTitle again repeats title, and iconUrl is taken from androidIconUrl only.
     */
    private fun mapServiceInfo(guestServiceInfo: GuestServiceResponse.GuestServiceInfo?): DataInfo {
        return DataInfo(
            title = guestServiceInfo?.title.stringOrEmpty(),
            cmsTitle = guestServiceInfo?.title.stringOrEmpty(),
            subTitle = guestServiceInfo?.subTitle.stringOrEmpty(),
            body = guestServiceInfo?.body.stringOrEmpty(),
            itemName = guestServiceInfo?.itemName.stringOrEmpty(),
            iconUrl = guestServiceInfo?.androidIconUrl.stringOrEmpty()
        )
    }

    fun mapGuestService(model: GuestServiceResponse?) =
        GuestServiceEntity(
            title = model?.title.stringOrEmpty(),
            body = model?.body.stringOrEmpty(),
            content = mapContents(model?.content),
            contactInformation = mapContacts(model?.contactInformation)
        )

}
