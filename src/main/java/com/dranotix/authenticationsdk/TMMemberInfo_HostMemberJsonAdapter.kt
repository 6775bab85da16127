/*
 * Converts the host-member JSON object to and from TMMemberInfo.HostMember using Moshi. fromJson
 * matches each key against a fixed options table, reads the string fields through one nullable
 * String adapter and do_not_sell through a Boolean adapter, and uses a bit mask to record whether
 * do_not_sell was present. When it was, the Kotlin constructor is called directly. Otherwise a
 * defaults constructor is looked up by reflection, cached in constructorRef, and given the mask so
 * the class supplies its own default. toJson writes the same eight snake_case keys in a fixed
 * order.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class TMMemberInfo_HostMemberJsonAdapter(moshi: Moshi) :
  JsonAdapter<TMMemberInfo.HostMember>() {
  /**
   * Order matters: selectName returns the position in this list, and the when branches in fromJson
   * rely on 0 for member_id through 7 for global_user_id.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("member_id", "first_name", "last_name", "preferred_lang", "email",
      "phone", "do_not_sell", "global_user_id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "doNotSell")

  /**
   * Stored after the first reflective lookup; Volatile makes the stored reference visible across
   * threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TMMemberInfo.HostMember>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TMMemberInfo.HostMember").append(')') }

  override fun fromJson(reader: JsonReader): TMMemberInfo.HostMember {
      // Placeholder only; when do_not_sell is absent, the mask path below lets the class default
      // apply instead of this false.
      var doNotSell: Boolean? = false
      reader.beginObject()
      var memberId: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var preferredLang: String? = null
      var email: String? = null
      var phone: String? = null
      var globalUserId: String? = null
      // A cleared bit marks a defaulted constructor parameter that was read from the JSON
      var mask: Int = -1
      while (reader.hasNext()) {
          // A repeated key overwrites the earlier value, and names not in options give -1 and are
          // skipped together with their values.
          when (reader.selectName(this.options)) {
              0 -> {
                  memberId = this.stringAdapter.fromJson(reader)
              }
              1 -> {
                  firstName = this.stringAdapter.fromJson(reader)
              }
              2 -> {
                  lastName = this.stringAdapter.fromJson(reader)
              }
              3 -> {
                  preferredLang = this.stringAdapter.fromJson(reader)
              }
              4 -> {
                  email = this.stringAdapter.fromJson(reader)
              }
              5 -> {
                  phone = this.stringAdapter.fromJson(reader)
              }
              6 -> {
                  doNotSell = this.booleanAdapter.fromJson(reader)
                  // A JSON null for the non-null doNotSell property fails here, with an error
                  // naming both the property and the JSON key.
                  if (doNotSell == null) throw Util.unexpectedNull("doNotSell", "do_not_sell", reader)
                  // 0x40 is bit 6, which matches doNotSell as the seventh constructor parameter.
                  mask = mask and 0x40.inv()
              }
              7 -> {
                  globalUserId = this.stringAdapter.fromJson(reader)
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()

      // Example: with do_not_sell present, the mask goes from -1 (0xffffffff) to 0xffffffbf, so
      // this branch runs; without it, the mask stays -1 and the defaults constructor is used.
      if (mask == 0xffffffbf.toInt()) {
          @Suppress("UNCHECKED_CAST")
          return TMMemberInfo.HostMember(
          memberId = memberId,
          firstName = firstName,
          lastName = lastName,
          preferredLang = preferredLang,
          email = email,
          phone = phone,
          doNotSell = doNotSell!!,
          globalUserId = globalUserId,
      )
      } else {
          // The parameter list must match the generated defaults constructor exactly, ending with
          // the Int mask and the marker type, or getDeclaredConstructor throws
          // NoSuchMethodException.
          val constructor = this.constructorRef ?: TMMemberInfo.HostMember::class.java.getDeclaredConstructor(kotlin.String::class.java,
              kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
              kotlin.String::class.java, kotlin.String::class.java,
              kotlin.Boolean::class.javaPrimitiveType, kotlin.String::class.java, kotlin.String::class.java,
              kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

          return constructor.newInstance(memberId,
          firstName,
          lastName,
          preferredLang,
          email,
          phone,
          doNotSell,
          globalUserId, null, mask, null)
      }
  }

  override fun toJson(writer: JsonWriter, value_: TMMemberInfo.HostMember?) {
      // A null value throws NullPointerException with this message; callers that need null support
      // wrap the adapter with nullSafe().
      val value__ = Objects.requireNonNull<TMMemberInfo.HostMember>(value_,
      "value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      // Null string properties still go through stringAdapter, and whether their keys appear in
      // the output follows the writer's serializeNulls setting.
      writer.name("member_id")
      this.stringAdapter.toJson(writer, value__.memberId)
      writer.name("first_name")
      this.stringAdapter.toJson(writer, value__.firstName)
      writer.name("last_name")
      this.stringAdapter.toJson(writer, value__.lastName)
      writer.name("preferred_lang")
      this.stringAdapter.toJson(writer, value__.preferredLang)
      writer.name("email")
      this.stringAdapter.toJson(writer, value__.email)
      writer.name("phone")
      this.stringAdapter.toJson(writer, value__.phone)
      writer.name("do_not_sell")
      this.booleanAdapter.toJson(writer, value__.doNotSell)
      writer.name("global_user_id")
      this.stringAdapter.toJson(writer, value__.globalUserId)
      writer.endObject()
  }
}
