/*
 * Parses a JSON string into ContactInfoResponse with Gson and copies its six text fields into a
 * CalendarEventsData.
 */
package com.daltafen.remote.mapper

import com.daltafen.remote.model.ContactInfoResponse
import com.daltafen.remote.utils.stringOrEmpty
import com.google.gson.Gson
import app.model2.CalendarEventsData
import javax.inject.Inject

class ContactInfoMapper @Inject constructor() {

    /**
     * A null parse result, as Gson gives for empty input, still yields a CalendarEventsData built
     * from stringOrEmpty defaults.
     */
    fun mapContactInfo(model: String) = with(Gson().fromJson<ContactInfoResponse>(model, ContactInfoTypeToken().type)) {
        CalendarEventsData(
            type = this?.type.stringOrEmpty(),
            title = this?.title.stringOrEmpty(),
            phone = this?.phone.stringOrEmpty(),
            textMessage = this?.textMessage.stringOrEmpty(),
            email = this?.email.stringOrEmpty(),
            subjectLine = this?.subjectLine.stringOrEmpty()
        )
    }
}
