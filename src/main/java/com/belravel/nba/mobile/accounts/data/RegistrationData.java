/*
 * Holds the registration form's values as plain mutable strings, which the steps fill through
 * setters and read back through getters. Every field is null until it is set. Nothing here
 * validates a value. Being Serializable, the whole object can be written with Java serialization,
 * for example into a Bundle.
 */
package com.belravel.nba.mobile.accounts.data;

import java.io.Serializable;

/** What a user enters across the registration steps. */
public class RegistrationData implements Serializable {
    private String email;
    /**
     * Kept apart from email, and nothing in this class compares the two.
     */
    private String confirmEmail;
    private String first;
    private String last;
    private String phoneNo;
    private String dob;
    private String address1;
    private String address2;
    private String city;
    private String state;
    /**
     * Stored as a String, so leading zeros and letters in the code are kept.
     */
    private String postalCode;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getConfirmEmail() {
        return confirmEmail;
    }

    public void setConfirmEmail(String confirmEmail) {
        this.confirmEmail = confirmEmail;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /** The birth date, ISO 8601 (DateFormatter). */
    public String getDob() {
        return dob;
    }

    /**
     * The value is stored as given, with no check on its format, so keeping it in the ISO 8601
     * form is up to the caller.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
