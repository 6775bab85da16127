/*
 * Defines an event record that Android can flatten into a Parcel and rebuild from one, so
 * instances can go anywhere Android accepts Parcelable values. Every property is nullable and
 * defaults to null, and equals, hashCode and toString are written by hand over all 38 properties,
 * private ones included. writeToParcel and ParcelCreator.createFromParcel must visit the
 * properties in the same order with the same encoding, because the Parcel carries no field names,
 * only a flat stream of values. The companion's CREATOR is the entry point Android needs to
 * rebuild an instance, and nested date range, price range, promoter, classification, image,
 * attraction and venue values go through their own Parcelable code.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Because every parameter defaults to null, callers can name just the properties they have. The
 * private properties are never readable from outside, yet they still take part in equality,
 * hashing, toString and the Parcel, so two events can differ only in fields a caller cannot see.
 */
class DiscoveryEvent(
    val discoveryId: String? = null,
    val name: String? = null,
    val hostId: String? = null,
    val startDate: String? = null,
    val localStartDate: String? = null,
    val localStartTime: String? = null,
    private val endDate: String? = null,
    private val localEndDate: String? = null,
    private val timeZone: String? = null,
    val spanMultipleDays: Boolean? = null,
    val dateTBA: Boolean? = null,
    val dateTBD: Boolean? = null,
    private val timeTBA: Boolean? = null,
    private val noSpecificTime: Boolean? = null,
    private val isActive: Boolean? = null,
    private val isVisible: Boolean? = null,
    private val isDiscoverable: Boolean? = null,
    private val isTestEvent: Boolean? = null,
    private val onSaleStatusCode: String? = null,
    private val type: String? = null,
    val hostEventType: String? = null,
    val seriesMaster: Boolean? = null,
    private val domain: String? = null,
    private val locale: String? = null,
    private val info: String? = null,
    private val notes: String? = null,
    val externalURL: String? = null,
    private val resaleSoftLanding: Boolean? = null,
    private val distance: Double? = null,
    private val visibilityDateRange: DiscoveryDateRange? = null,
    private val publicOnSaleDateRange: DiscoveryDateRange? = null,
    private val presaleDateRangeArray: List<DiscoveryDateRange>? = null,
    private val priceRangeList: List<DiscoveryPriceRange>? = null,
    private val promoter: DiscoveryPromoter? = null,
    private val classificationList: List<DiscoveryClassification>? = null,
    private val imageMetadataList: List<DiscoveryImageMetadata>? = null,
    private val attractions: List<DiscoveryAttraction>? = null,
    val venues: List<DiscoveryVenue>? = null
) : Parcelable {

    // Returns 0, so this object reports no special contents such as file descriptors; flags from
    // nested Parcelable values are not combined in here.
    override fun describeContents() = 0

    // Compares every property, private ones included, so an added property must also be added
    // here, in hashCode, in toString and in both Parcel methods, or equal objects could hash or
    // parcel differently.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so passing this check means other is exactly a
        // DiscoveryEvent.
        if (other !is DiscoveryEvent) return false

        // The == operator on nullable values is null-safe: two nulls are equal, and null never
        // equals a non-null value.
        if (discoveryId != other.discoveryId) return false
        if (name != other.name) return false
        if (hostId != other.hostId) return false
        if (startDate != other.startDate) return false
        if (localStartDate != other.localStartDate) return false
        if (localStartTime != other.localStartTime) return false
        if (endDate != other.endDate) return false
        if (localEndDate != other.localEndDate) return false
        if (timeZone != other.timeZone) return false
        if (spanMultipleDays != other.spanMultipleDays) return false
        if (dateTBA != other.dateTBA) return false
        if (dateTBD != other.dateTBD) return false
        if (timeTBA != other.timeTBA) return false
        if (noSpecificTime != other.noSpecificTime) return false
        if (isActive != other.isActive) return false
        if (isVisible != other.isVisible) return false
        if (isDiscoverable != other.isDiscoverable) return false
        if (isTestEvent != other.isTestEvent) return false
        if (onSaleStatusCode != other.onSaleStatusCode) return false
        if (type != other.type) return false
        if (hostEventType != other.hostEventType) return false
        if (seriesMaster != other.seriesMaster) return false
        if (domain != other.domain) return false
        if (locale != other.locale) return false
        if (info != other.info) return false
        if (notes != other.notes) return false
        if (externalURL != other.externalURL) return false
        if (resaleSoftLanding != other.resaleSoftLanding) return false
        // Boxed comparison, so NaN equals NaN and 0.0 differs from -0.0
        if ((distance as Any?) != (other.distance as Any?)) return false
        if (visibilityDateRange != other.visibilityDateRange) return false
        if (publicOnSaleDateRange != other.publicOnSaleDateRange) return false
        // Lists compare element by element in order, so the same items in a different order make
        // the events unequal.
        if (presaleDateRangeArray != other.presaleDateRangeArray) return false
        if (priceRangeList != other.priceRangeList) return false
        if (promoter != other.promoter) return false
        if (classificationList != other.classificationList) return false
        if (imageMetadataList != other.imageMetadataList) return false
        if (attractions != other.attractions) return false
        if (venues != other.venues) return false

        return true
    }

    // Combines every property with the usual multiply-by-31 scheme in the same order that equals
    // checks them, so equal events always hash alike. Int overflow simply wraps around. With every
    // property null the result stays 0 at each step, since 31 * 0 + 0 = 0.
    override fun hashCode(): Int {
        // Kotlin's Any?.hashCode() extension returns 0 for null, which matches the "?: 0" fallback
        // used for the other properties.
        var result = discoveryId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (hostId?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (localStartDate?.hashCode() ?: 0)
        result = 31 * result + (localStartTime?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (localEndDate?.hashCode() ?: 0)
        result = 31 * result + (timeZone?.hashCode() ?: 0)
        result = 31 * result + (spanMultipleDays?.hashCode() ?: 0)
        result = 31 * result + (dateTBA?.hashCode() ?: 0)
        result = 31 * result + (dateTBD?.hashCode() ?: 0)
        result = 31 * result + (timeTBA?.hashCode() ?: 0)
        result = 31 * result + (noSpecificTime?.hashCode() ?: 0)
        result = 31 * result + (isActive?.hashCode() ?: 0)
        result = 31 * result + (isVisible?.hashCode() ?: 0)
        result = 31 * result + (isDiscoverable?.hashCode() ?: 0)
        result = 31 * result + (isTestEvent?.hashCode() ?: 0)
        result = 31 * result + (onSaleStatusCode?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (hostEventType?.hashCode() ?: 0)
        result = 31 * result + (seriesMaster?.hashCode() ?: 0)
        result = 31 * result + (domain?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (externalURL?.hashCode() ?: 0)
        result = 31 * result + (resaleSoftLanding?.hashCode() ?: 0)
        // Double.hashCode is derived from the bit pattern, which agrees with the boxed comparison
        // in equals: NaN hashes the same as NaN, and 0.0 and -0.0 give different hashes.
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (visibilityDateRange?.hashCode() ?: 0)
        result = 31 * result + (publicOnSaleDateRange?.hashCode() ?: 0)
        result = 31 * result + (presaleDateRangeArray?.hashCode() ?: 0)
        result = 31 * result + (priceRangeList?.hashCode() ?: 0)
        result = 31 * result + (promoter?.hashCode() ?: 0)
        result = 31 * result + (classificationList?.hashCode() ?: 0)
        result = 31 * result + (imageMetadataList?.hashCode() ?: 0)
        result = 31 * result + (attractions?.hashCode() ?: 0)
        result = 31 * result + (venues?.hashCode() ?: 0)
        return result
    }

    // Prints all properties, private ones included, and nested values through their own toString.
    // The labels for the ID properties are spelled discoveryID and hostID, which differs from the
    // property names.
    override fun toString(): String {
        return "DiscoveryEvent(discoveryID=$discoveryId, name=$name, hostID=$hostId," +
                " startDate=$startDate, localStartDate=$localStartDate, " +
                "localStartTime=$localStartTime, endDate=$endDate, localEndDate=$localEndDate, " +
                "timeZone=$timeZone, spanMultipleDays=$spanMultipleDays, dateTBA=$dateTBA, " +
                "dateTBD=$dateTBD, timeTBA=$timeTBA, noSpecificTime=$noSpecificTime, " +
                "isActive=$isActive, isVisible=$isVisible, isDiscoverable=$isDiscoverable, " +
                "isTestEvent=$isTestEvent, onSaleStatusCode=$onSaleStatusCode, type=$type, " +
                "hostEventType=$hostEventType, seriesMaster=$seriesMaster, domain=$domain, " +
                "locale=$locale, info=$info, notes=$notes, externalURL=$externalURL, " +
                "resaleSoftLanding=$resaleSoftLanding, distance=$distance, " +
                "visibilityDateRange=$visibilityDateRange, publicOnSaleDateRange=$publicOnSaleDateRange, " +
                "presaleDateRangeArray=$presaleDateRangeArray, priceRangeList=$priceRangeList, " +
                "promoter=$promoter, classificationList=$classificationList, imageMetadataList=$imageMetadataList, " +
                "attractions=$attractions, venues=$venues)"
    }

    // Writes a fixed sequence that createFromParcel reads back in the same order; moving, adding
    // or dropping one write shifts every later read. Strings use writeString, which records null
    // on its own. Nullable Booleans, the Double and the lists get an explicit presence int in
    // front.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(discoveryId)
        out.writeString(name)
        out.writeString(hostId)
        out.writeString(startDate)
        out.writeString(localStartDate)
        out.writeString(localStartTime)
        out.writeString(endDate)
        out.writeString(localEndDate)
        out.writeString(timeZone)
        // A nullable Boolean becomes one or two ints: null is [0], true is [1, 1], false is [1,
        // 0]. The reader takes the first int as the presence flag and reads the second only when
        // the flag is not 0.
        if (spanMultipleDays == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (spanMultipleDays) 1 else 0)
        }
        if (dateTBA == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (dateTBA) 1 else 0)
        }
        if (dateTBD == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (dateTBD) 1 else 0)
        }
        if (timeTBA == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (timeTBA) 1 else 0)
        }
        if (noSpecificTime == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (noSpecificTime) 1 else 0)
        }
        if (isActive == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isActive) 1 else 0)
        }
        if (isVisible == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isVisible) 1 else 0)
        }
        if (isDiscoverable == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isDiscoverable) 1 else 0)
        }
        if (isTestEvent == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isTestEvent) 1 else 0)
        }
        out.writeString(onSaleStatusCode)
        out.writeString(type)
        out.writeString(hostEventType)
        if (seriesMaster == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (seriesMaster) 1 else 0)
        }
        out.writeString(domain)
        out.writeString(locale)
        out.writeString(info)
        out.writeString(notes)
        out.writeString(externalURL)
        if (resaleSoftLanding == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (resaleSoftLanding) 1 else 0)
        }
        // Same presence scheme for the Double: null is [0], and 2.5 is [1] followed by the double
        // 2.5.
        if (distance == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(distance)
        }
        // writeParcelable records a null on its own and also writes the class name, so
        // readParcelable can find the right Creator with the class loader passed to it.
        out.writeParcelable(visibilityDateRange, flags)
        out.writeParcelable(publicOnSaleDateRange, flags)
        // Lists use a presence flag, then a count, then each element: null is [0], an empty list
        // is [1, 0], and two ranges are [1, 2, range, range], so null and empty survive as
        // different values.
        if (presaleDateRangeArray == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(presaleDateRangeArray.size)
            presaleDateRangeArray.forEach { out.writeParcelable(it, flags) }
        }
        if (priceRangeList == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(priceRangeList.size)
            priceRangeList.forEach { out.writeParcelable(it, flags) }
        }
        out.writeParcelable(promoter, flags)
        if (classificationList == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(classificationList.size)
            classificationList.forEach { out.writeParcelable(it, flags) }
        }
        if (imageMetadataList == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(imageMetadataList.size)
            imageMetadataList.forEach { out.writeParcelable(it, flags) }
        }
        if (attractions == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(attractions.size)
            attractions.forEach { out.writeParcelable(it, flags) }
        }
        if (venues == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(venues.size)
            venues.forEach { out.writeParcelable(it, flags) }
        }
    }

    // @JvmField exposes CREATOR as a plain static field rather than a getter, because Android
    // finds a Parcelable's creator through a static field with that exact name.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryEvent> = ParcelCreator()
    }

    // A nested, not inner, class, so it holds no reference to any event; the companion keeps a
    // single instance of it as CREATOR.
    class ParcelCreator : Parcelable.Creator<DiscoveryEvent> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so this argument list is
         * the read order and must stay aligned with writeToParcel line for line. Each Boolean
         * entry calls readInt twice: first the presence flag, then the value when the flag is not
         * 0. Each list entry reads the flag, then a count n, then builds a list by reading n
         * elements. The cast only changes the static element type from nullable to non-null and
         * checks no elements, which is why the unchecked warning is suppressed. DiscoveryEvent's
         * class loader is used to load the nested classes.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel) = DiscoveryEvent(
            discoveryId = source.readString(),
            name = source.readString(),
            hostId = source.readString(),
            startDate = source.readString(),
            localStartDate = source.readString(),
            localStartTime = source.readString(),
            endDate = source.readString(),
            localEndDate = source.readString(),
            timeZone = source.readString(),
            spanMultipleDays = if (source.readInt() == 0) null else source.readInt() != 0,
            dateTBA = if (source.readInt() == 0) null else source.readInt() != 0,
            dateTBD = if (source.readInt() == 0) null else source.readInt() != 0,
            timeTBA = if (source.readInt() == 0) null else source.readInt() != 0,
            noSpecificTime = if (source.readInt() == 0) null else source.readInt() != 0,
            isActive = if (source.readInt() == 0) null else source.readInt() != 0,
            isVisible = if (source.readInt() == 0) null else source.readInt() != 0,
            isDiscoverable = if (source.readInt() == 0) null else source.readInt() != 0,
            isTestEvent = if (source.readInt() == 0) null else source.readInt() != 0,
            onSaleStatusCode = source.readString(),
            type = source.readString(),
            hostEventType = source.readString(),
            seriesMaster = if (source.readInt() == 0) null else source.readInt() != 0,
            domain = source.readString(),
            locale = source.readString(),
            info = source.readString(),
            notes = source.readString(),
            externalURL = source.readString(),
            resaleSoftLanding = if (source.readInt() == 0) null else source.readInt() != 0,
            distance = if (source.readInt() == 0) null else source.readDouble(),
            visibilityDateRange = source.readParcelable(DiscoveryEvent::class.java.classLoader),
            publicOnSaleDateRange = source.readParcelable(DiscoveryEvent::class.java.classLoader),
            presaleDateRangeArray = if (source.readInt() == 0) null else List(source.readInt()) { source.readParcelable<DiscoveryDateRange>(DiscoveryEvent::class.java.classLoader) } as List<DiscoveryDateRange>,
            priceRangeList = if (source.readInt() == 0) null else List(source.readInt()) { source.readParcelable<DiscoveryPriceRange>(DiscoveryEvent::class.java.classLoader) } as List<DiscoveryPriceRange>,
            promoter = source.readParcelable(DiscoveryEvent::class.java.classLoader),
            classificationList = if (source.readInt() == 0) null else List(source.readInt()) { source.readParcelable<DiscoveryClassification>(DiscoveryEvent::class.java.classLoader) } as List<DiscoveryClassification>,
            imageMetadataList = if (source.readInt() == 0) null else List(source.readInt()) { source.readParcelable<DiscoveryImageMetadata>(DiscoveryEvent::class.java.classLoader) } as List<DiscoveryImageMetadata>,
            attractions = if (source.readInt() == 0) null else List(source.readInt()) { source.readParcelable<DiscoveryAttraction>(DiscoveryEvent::class.java.classLoader) } as List<DiscoveryAttraction>,
            venues = if (source.readInt() == 0) null else List(source.readInt()) { source.readParcelable<DiscoveryVenue>(DiscoveryEvent::class.java.classLoader) } as List<DiscoveryVenue>
        )

        /**
         * Android calls this when it needs an array of events; the array starts with every slot
         * null, hence the nullable element type.
         */
        override fun newArray(size: Int): Array<DiscoveryEvent?> = arrayOfNulls(size)
    }
}
