/*
 * Empty marker interface with no members to implement.
 */
package com.daltafen.remote.model

interface BaseClass {

}
