/*
 * Models a guide screen decoded by Gson: a titled block whose content is a list of
 * ItemGuideContent entries, each holding a dataType string and one ItemInfo key-value pair.
 * Equality is deep, because the outer equals compares content lists, the lists call
 * ItemGuideContent.equals, and that in turn calls ItemInfo.equals. Each of the three classes
 * hashes the same fields its equals compares, so equal instances hash alike.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

class VisitorGuideResponse : BaseClass {

    @SerializedName("cmsTitle")
    val cmsTitle: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("backgroundColor")
    val backgroundColor: String? = null

    @SerializedName("content")
    val content: List<ItemGuideContent>? = null

    @SerializedName("type")
    val type: String? = null

    /**
     * Private, yet Gson still fills it by reflection, and it takes part in equals, hashCode and
     * toString like the public fields.
     */
    @SerializedName("supportMobile")
    private val supportMobile: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VisitorGuideResponse) {
            return false
        }
        if (cmsTitle != other.cmsTitle) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (backgroundColor != other.backgroundColor) {
            return false
        }
        // List equality is order-sensitive, so the same entries in another order make two guides
        // unequal.
        if (content != other.content) {
            return false
        }
        if (type != other.type) {
            return false
        }
        return supportMobile == other.supportMobile
    }

    /**
     * Same 31-multiplier fold as the nested classes, with a null field adding 0 at its step.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + if (cmsTitle != null) cmsTitle.hashCode() else 0
        result = 31 * result + if (title != null) title.hashCode() else 0
        result = 31 * result + if (backgroundColor != null) backgroundColor.hashCode() else 0
        result = 31 * result + if (content != null) content.hashCode() else 0
        result = 31 * result + if (type != null) type.hashCode() else 0
        result = 31 * result + if (supportMobile != null) supportMobile.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "VisitorGuideResponse(cmsTitle=" + cmsTitle + ", title=" + title + ", backgroundColor=" + backgroundColor + ", content=" + content + ", type=" + type + ", supportMobile=" + supportMobile + ")"
    }

    /**
     * One key and value pair, both nullable strings.
     */
    class ItemInfo : BaseClass {

        @SerializedName("key")
        val key: String? = null

        @SerializedName("value")
        val value: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ItemInfo) {
                return false
            }
            if (key != other.key) {
                return false
            }
            return value == other.value
        }

        /**
         * Worked example: key "a" (hash 97) and a null value give 31 * 97 + 0 = 3007.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + if (key != null) key.hashCode() else 0
            result = 31 * result + if (value != null) value.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "ItemInfo(key=" + key + ", value=" + value + ")"
        }
    }

    /**
     * Pairs a dataType string with a single ItemInfo; data stays null when the JSON lacks that
     * key.
     */
    class ItemGuideContent : BaseClass {

        @SerializedName("dataType")
        val dataType: String? = null

        @SerializedName("data")
        val data: ItemInfo? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ItemGuideContent) {
                return false
            }
            if (dataType != other.dataType) {
                return false
            }
            // Delegates to ItemInfo.equals, so two entries holding distinct but equal ItemInfo
            // objects are equal.
            return data == other.data
        }

        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + if (dataType != null) dataType.hashCode() else 0
            result = 31 * result + if (data != null) data.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "ItemGuideContent(dataType=" + dataType + ", data=" + data + ")"
        }
    }
}
