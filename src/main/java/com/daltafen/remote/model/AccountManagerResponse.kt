/*
 * Holds the Gson-bound shape of an account manager response: top-level sth strings, a Profile, an
 * AccountManager with a list of ContactInformation entries that each wrap a Data block, and a
 * Card. Every property is a nullable var that defaults to null, so keys absent from the JSON stay
 * null. Each class writes its own toString, equals and hashCode over all of its fields. The outer
 * methods delegate to the nested ones, so equality and hashing descend through the whole tree.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The empty constructor gives Gson a no-arg path, so the null initializers below run before any
 * field is filled.
 */
class AccountManagerResponse() : BaseClass {

    @SerializedName("sthTitle")
    var sthTitle: String? = null;

    @SerializedName("sthButton")
    var sthButton: String? = null;

    @SerializedName("sthLogo")
    var sthLogo: String? = null;

    /**
     * The SerializedName strings repeat the property names, so a property can be renamed without
     * changing the JSON key it reads, as long as its annotation is left alone.
     */
    @SerializedName("profile")
    var profile: Profile? = null;

    @SerializedName("accountManager")
    var accountManager: AccountManager? = null;

    @SerializedName("card")
    var card: Card? = null;



    class Profile() {
        @SerializedName("firstName")
        var firstName: String? = null;

        @SerializedName("lastName")
        var lastName: String? = null;

        @SerializedName("accountNumberText")
        var accountNumberText: String? = null;

        @SerializedName("accountNumber")
        var accountNumber: String? = null;

        /**
         * Null fields print as the text null.
         */
        override fun toString(): String {
            return "Profile(firstName=$firstName, " +
                    "lastName=$lastName, " +
                    "accountNumberText=$accountNumberText, " +
                    "accountNumber=$accountNumber)"
        }

        /**
         * Compares all four strings with ==, so two nulls count as equal, and the first differing
         * field ends the check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Profile) return false
            
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (accountNumberText != other.accountNumberText) return false
            if (accountNumber != other.accountNumber) return false
            
            return true
        }

        /**
         * Uses the 31-multiplier scheme with 0 for null. With only firstName set to "a" (hash 97),
         * the result is 97×31×31×31 = 2889727. Larger values wrap around Int silently.
         */
        override fun hashCode(): Int {
            var result = firstName?.hashCode() ?: 0
            result = 31 * result + (lastName?.hashCode() ?: 0)
            result = 31 * result + (accountNumberText?.hashCode() ?: 0)
            result = 31 * result + (accountNumber?.hashCode() ?: 0)
            return result
        }

    }

    class AccountManager() {
        @SerializedName("sthAccountManagerTitle")
        var sthAccountManagerTitle: String? = null;

        @SerializedName("sthAccountManagerText")
        var sthAccountManagerText: String? = null;

        @SerializedName("name")
        var name: String? = null;

        @SerializedName("image")
        var image: String? = null;

        /**
         * Held as a List, so equals and hashCode depend on element order and delegate element by
         * element to ContactInformation.
         */
        @SerializedName("contactInformation")
        var contactInformation: List<ContactInformation>? = null;

        /**
         * Nothing here ties dataType to which Data fields are filled, so any mix of phone, email
         * or message fields can arrive.
         */
        class ContactInformation() {
            @SerializedName("dataType")
            var dataType: String? = null;

            @SerializedName("data")
            var data: Data? = null;

            class Data() {
                @SerializedName("type")
                var type: String? = null;

                @SerializedName("title")
                var title: String? = null;

                @SerializedName("phone")
                var phone: String? = null;

                @SerializedName("textMessage")
                var textMessage: String? = null;

                @SerializedName("email")
                var email: String? = null;

                @SerializedName("subjectLine")
                var subjectLine: String? = null;

                override fun toString(): String {
                    return "Data(type=$type, " +
                            "title=$title, " +
                            "phone=$phone, " +
                            "textMessage=$textMessage, " +
                            "email=$email, " +
                            "subjectLine=$subjectLine)"
                }

                /**
                 * Checks the six strings in declaration order; hashCode must cover the same field
                 * set whenever a field is added, or equal objects could hash apart.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Data) return false
                    
                    if (type != other.type) return false
                    if (title != other.title) return false
                    if (phone != other.phone) return false
                    if (textMessage != other.textMessage) return false
                    if (email != other.email) return false
                    if (subjectLine != other.subjectLine) return false
                    
                    return true
                }

                override fun hashCode(): Int {
                    var result = type?.hashCode() ?: 0
                    result = 31 * result + (title?.hashCode() ?: 0)
                    result = 31 * result + (phone?.hashCode() ?: 0)
                    result = 31 * result + (textMessage?.hashCode() ?: 0)
                    result = 31 * result + (email?.hashCode() ?: 0)
                    result = 31 * result + (subjectLine?.hashCode() ?: 0)
                    return result
                }

            }

            override fun toString(): String {
                return "ContactInformation(dataType=$dataType, data=$data)"
            }

            /**
             * data is compared through Data.equals, so two entries holding separate but identical
             * Data objects are equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ContactInformation) return false
                
                if (dataType != other.dataType) return false
                if (data != other.data) return false
                
                return true
            }

            /**
             * With dataType "a" and data null, the result is 97×31 + 0 = 3007; with both null, it
             * is 0.
             */
            override fun hashCode(): Int {
                var result = dataType?.hashCode() ?: 0
                result = 31 * result + (data?.hashCode() ?: 0)
                return result
            }

        }

        override fun toString(): String {
            return "AccountManager(sthAccountManagerTitle=$sthAccountManagerTitle, " +
                    "sthAccountManagerText=$sthAccountManagerText, " +
                    "name=$name, " +
                    "image=$image, " +
                    "contactInformation=$contactInformation)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccountManager) return false
            
            if (sthAccountManagerTitle != other.sthAccountManagerTitle) return false
            if (sthAccountManagerText != other.sthAccountManagerText) return false
            if (name != other.name) return false
            if (image != other.image) return false
            if (contactInformation != other.contactInformation) return false
            
            return true
        }

        override fun hashCode(): Int {
            var result = sthAccountManagerTitle?.hashCode() ?: 0
            result = 31 * result + (sthAccountManagerText?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (image?.hashCode() ?: 0)
            // An empty contactInformation list hashes to 1 under the List contract, so it differs
            // from a null list, which adds 0.
            result = 31 * result + (contactInformation?.hashCode() ?: 0)
            return result
        }

    }

    class Card() {
        @SerializedName("title")
        var title: String? = null;

        @SerializedName("options")
        var options: List<String>? = null;



        override fun toString(): String {
            return "Card(title=$title, " +
                    "options=$options)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Card) return false
            
            if (title != other.title) return false
            if (options != other.options) return false
            
            return true
        }

        /**
         * title null with options empty gives 31×0 + 1 = 1; with both null, the result is 0.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (options?.hashCode() ?: 0)
            return result
        }

    }

    /**
     * Nested objects print through their own toString, so the output shows the whole tree.
     */
    override fun toString(): String {
        return "AccountManagerResponse(sthTitle=$sthTitle, " +
                "sthButton=$sthButton, " +
                "sthLogo=$sthLogo, " +
                "profile=$profile, " +
                "accountManager=$accountManager, " +
                "card=$card)"
    }

    /**
     * profile, accountManager and card are compared through their own equals, so the result
     * depends on the full nested contents, not on object identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountManagerResponse) return false
        
        if (sthTitle != other.sthTitle) return false
        if (sthButton != other.sthButton) return false
        if (sthLogo != other.sthLogo) return false
        if (profile != other.profile) return false
        if (accountManager != other.accountManager) return false
        if (card != other.card) return false
        
        return true
    }

    /**
     * Follows the same field order as equals; reordering would change the hash values but not
     * whether equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = sthTitle?.hashCode() ?: 0
        result = 31 * result + (sthButton?.hashCode() ?: 0)
        result = 31 * result + (sthLogo?.hashCode() ?: 0)
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + (accountManager?.hashCode() ?: 0)
        result = 31 * result + (card?.hashCode() ?: 0)
        return result
    }

}
