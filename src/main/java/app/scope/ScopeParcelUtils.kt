/*
 * Converts a scope Endpoint to and from the Parcel bytes of an Intent extra keyed ARG_SCOPE_ID.
 * toExtra writes those bytes, and getScopeFromIntent reads them back by trying each scope class's
 * CREATOR in turn.
 */
package app.scope

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.flow.factory.Endpoint
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import kotlin.reflect.KClass

fun Intent.getScopeFromIntent(): Endpoint {
    val scopeData = this.getByteArrayExtra("ARG_SCOPE_ID") ?: throw IllegalArgumentException("Intent missing required extra:[scopeId] ARG_SCOPE_ID")

    // The bytes carry no class tag, so the first class whose CREATOR decodes them without throwing
    // wins. The classes are tried in the order ClipsScope, SearchScope, EmptyScope, StoriesScope.
    return (getParcelableWithCreator(ClipsScope::class, scopeData)
            ?: getParcelableWithCreator(SearchScope::class, scopeData)
            ?: getParcelableWithCreator(EmptyScope::class, scopeData)
            ?: getParcelableWithCreator(StoriesScope::class, scopeData))
            ?: error("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
}

/**
 * Reads the static CREATOR by reflection and decodes from position 0. Any exception, including a
 * missing CREATOR field, returns null.
 */
private fun <T : Any> getParcelableWithCreator(clazz: KClass<T>, data: ByteArray): T? =
    try {
        val creator = clazz.java.getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<*>
            ?: throw IllegalArgumentException("Could not access CREATOR field in class ${clazz.simpleName}")
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(data, 0, data.size)
            parcel.setDataPosition(0)
            val result = creator.createFromParcel(parcel) as T
            result
        } finally {
            parcel.recycle()
        }
    } catch (e: Exception) {
        null
    }

/**
 * Accepts only the four scope types and throws for any other Endpoint. The returned pair suits
 * putExtra and uses the key that getScopeFromIntent reads.
 */
fun Endpoint.toExtra(): Pair<String, ByteArray> {
    val parcelableData = when (this) {
        is ClipsScope -> this as Parcelable
        is SearchScope -> this as Parcelable
        is EmptyScope -> this as Parcelable
        is StoriesScope -> this as Parcelable
        else -> throw IllegalArgumentException("Not a parcelable scope: $this")
    }

    val parcel = Parcel.obtain()
    parcelableData.writeToParcel(parcel, 0)
    val data = parcel.marshall()
    parcel.recycle()

    return "ARG_SCOPE_ID" to data
}
