/*
 * Serves canned backend responses by reading raw text through ResourceReader, parsing it with Gson
 * and wrapping the result in an RxJava Single. It also provides small extension helpers that turn
 * null into zero, false, an empty string or an empty list. Each public mock function wraps a
 * private reader in Single.defer, so the resource is read and parsed again on every subscription.
 * Any exception thrown while reading or parsing reaches the subscriber as an error rather than
 * being thrown at the call.
 */
package com.daltafen.remote.utils

import com.daltafen.remote.model.AppConfigResponse
import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.BaseGSWResponse.ResponseClass
import com.daltafen.remote.model.DeviceResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import arrow.core.Option as MapperItem
import app.remote.ResourceReader
import io.reactivex.Single
import java.lang.reflect.Type
import java.math.BigDecimal

/**
 * Keeps the values of defined options in their original order and drops empty ones, along with any
 * defined option whose value is null; for example [Some(1), None, Some(3)] gives [1, 3].
 */
fun <T> List<MapperItem<T>>.collectNonNull(): List<T> {
    val nonNulls = ArrayList<T>()

    for (mapperItem in this) {
        val value = mapperItem.getOrNull()
        if (value != null) {
            nonNulls.add(value)
        }
    }

    return nonNulls
}

private fun readDevices(
    mockFactory: ResourceReader,
    fileName: String
): Single<List<DeviceResponse>> {
    val json = mockFactory.readRawText(fileName)
    // The anonymous TypeToken subclass keeps the full List<DeviceResponse> type at runtime, which
    // Gson needs because generic arguments are erased.
    val listType = object : TypeToken<List<DeviceResponse?>?>() {}.type
    return Single.just(
        Gson().fromJson<List<DeviceResponse>>(
            json,
            listType
        )
    )
}

private fun readAppConfig(
    mockFactory: ResourceReader,
    fileName: String
): Single<BaseGSWResponse<AppConfigResponse>> {
    val gson = Gson()
    val json = mockFactory.readRawText(fileName)
    val listType = object : TypeToken<List<ResponseClass<AppConfigResponse>>>() {}.type
    // Only the first element of the parsed array is used; an empty array makes first() throw
    // NoSuchElementException, which the surrounding defer reports as an error.
    val resultsFeatures = gson.fromJson<List<ResponseClass<AppConfigResponse>>>(
        json, listType
    )

    val tResponse: ArrayList<BaseGSWResponse<AppConfigResponse>> = ArrayList()
    // The first element's data is turned back into a JSON tree and parsed again as
    // AppConfigResponse; asJsonObject throws if that data does not serialize to a JSON object.
    val pojo = gson.fromJson<AppConfigResponse>(
        gson.toJsonTree(resultsFeatures.first().data)
            .asJsonObject, object : TypeToken<AppConfigResponse>() {}.type
    )
    tResponse.add(BaseGSWResponse(response = ResponseClass("", data = pojo)))

    return Single.just(
        tResponse.first()
    )
}

/**
 * The caller must pass the complete Type of BaseGSWResponse<T>, because T is erased and cannot be
 * recovered here.
 */
private fun <T> readResponse(
    mockFactory: ResourceReader,
    fileName: String,
    type: Type
): Single<BaseGSWResponse<T>> {
    val json = mockFactory.readRawText(fileName)
    return Single.just(Gson().fromJson<BaseGSWResponse<T>>(json, type))
}

fun Number?.numberOrZero(): Number {
    return if (this == null) 0 else this
}

fun Int?.intOrZero(): Int {
    return if (this == null) 0 else this
}

fun BigDecimal?.bigDecimalOrZero(): BigDecimal = this ?: BigDecimal(0)

fun Double?.doubleOrZero(): Double {
    return if (this == null) 0.0 else this
}

fun Float?.floatOrZero(): Float {
    return if (this == null) 0.0f else this
}

fun Boolean?.booleanOrFalse(): Boolean {
    return this ?: false
}

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: 0.0

fun Boolean?.orFalse(): Boolean = this ?: false

fun String?.stringOrEmpty(): String {
    return if (this == null) "" else this
}

/**
 * Returns the first character as a one-letter string, so "abc" gives "a", while null and "" both
 * give "".
 */
fun String?.firstCharOrEmpty(): String {
    return if (this == null || this.isEmpty()) "" else this.first().toString()
}

fun <T> List<T>?.listOrEmpty(): List<T> {
    return this ?: emptyList()
}

fun mockDevices(
    mockFactory: ResourceReader,
    fileName: String
): Single<List<DeviceResponse>> {
    return Single.defer<List<DeviceResponse>> {
        readDevices(
            mockFactory,
            fileName
        )
    }
}

fun mockAppConfig(
    mockFactory: ResourceReader,
    fileName: String
): Single<BaseGSWResponse<AppConfigResponse>> {
    return Single.defer<BaseGSWResponse<AppConfigResponse>> {
        readAppConfig(
            mockFactory,
            fileName
        )
    }
}


fun <T> mockResponse(
    mockFactory: ResourceReader,
    fileName: String,
    type: Type
): Single<BaseGSWResponse<T>> {
    return Single.defer<BaseGSWResponse<T>> {
        readResponse<T>(
            mockFactory,
            fileName,
            type
        )
    }
}
