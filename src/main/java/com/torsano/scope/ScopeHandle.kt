/*
 * Identifies a scope by a UUID, random unless one is given, with an optional name, and can be
 * written to a Parcel.
 */
package com.torsano.scope

import android.os.Parcel
import android.os.Parcelable

import app.flow.factory.HandleCreator

import java.util.UUID

class ScopeHandle(val name: String?, val id: UUID) : Parcelable {

    constructor(name: String?) : this(name, UUID.randomUUID())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality and hashCode use only id, so two handles with the same UUID are equal even when
     * their names differ.
     */
    override fun equals(other: Any?): Boolean {
        val handle = other as? ScopeHandle ?: return false
        return handle.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "ScopeHandle(name=$name, id=$id)"
    }

    /**
     * name is written before id, so the creator has to read them back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeSerializable(this.id)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<com.torsano.scope.ScopeHandle> = HandleCreator()
    }
}
