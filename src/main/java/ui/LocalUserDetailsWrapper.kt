package ui

/** The member details kept on the device, as the two lines the sign-in screens show. */
interface LocalUserDetailsWrapper {
    fun primaryDetails(): String?
    fun secondaryDetails(): String?
}
