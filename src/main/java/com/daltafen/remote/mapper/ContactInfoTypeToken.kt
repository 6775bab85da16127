/*
 * Gives Gson the ContactInfoResponse type that ContactInfoMapper parses contact JSON into.
 */
package com.daltafen.remote.mapper

import com.daltafen.remote.model.ContactInfoResponse
import com.google.gson.reflect.TypeToken

class ContactInfoTypeToken: TypeToken<ContactInfoResponse>()
