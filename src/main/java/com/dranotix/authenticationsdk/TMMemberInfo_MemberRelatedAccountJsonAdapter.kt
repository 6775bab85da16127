/*
 * Converts the related-account JSON object to and from TMMemberInfo.MemberRelatedAccount with
 * Moshi. fromJson reads member_id and name as nullable strings and the two flags as non-null
 * booleans, clearing one mask bit for each flag it finds. The constructor is called directly only
 * when both flags were present. Otherwise the cached defaults constructor receives the mask and
 * fills in the missing flags from the class defaults. toJson emits the four keys in a fixed order.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class TMMemberInfo_MemberRelatedAccountJsonAdapter(moshi: Moshi) :
  JsonAdapter<TMMemberInfo.MemberRelatedAccount>() {
  /**
   * selectName returns the index in this list, which the when branches in fromJson match as 0 to
   * 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member_id", "name", "is_current",
      "is_default")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCurrent")

  @Volatile
  private var constructorRef: Constructor<TMMemberInfo.MemberRelatedAccount>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("TMMemberInfo.MemberRelatedAccount").append(')') }

  override fun fromJson(reader: JsonReader): TMMemberInfo.MemberRelatedAccount {
      var isCurrent: Boolean? = false
      reader.beginObject()
      var memberId: String? = null
      var name: String? = null
      // Starts as the same false placeholder as isCurrent; neither value is used for a missing
      // key, because that key's mask bit stays set.
      var isDefault: Boolean? = isCurrent
      // A cleared bit marks a defaulted constructor parameter that was read from the JSON
      var mask: Int = -1
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              0 -> {
                  memberId = this.stringAdapter.fromJson(reader)
              }
              1 -> {
                  name = this.stringAdapter.fromJson(reader)
              }
              2 -> {
                  isCurrent = this.booleanAdapter.fromJson(reader)
                  // A JSON null for either flag is rejected here rather than treated as a missing
                  // key.
                  if (isCurrent == null) throw Util.unexpectedNull("isCurrent", "is_current", reader)
                  // Bits 2 (value 4) and 3 (value 8) match isCurrent and isDefault as the third
                  // and fourth constructor parameters.
                  mask = mask and 4.inv()
              }
              3 -> {
                  isDefault = this.booleanAdapter.fromJson(reader)
                  if (isDefault == null) throw Util.unexpectedNull("isDefault", "is_default", reader)
                  mask = mask and 8.inv()
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()

      // Example: with both flags present, -1 and not 4 and not 8 gives 0xfffffff3 and the direct
      // call; with only is_current present, the mask is 0xfffffffb, so isDefault comes from the
      // class default through the reflective path.
      if (mask == 0xfffffff3.toInt()) {
          @Suppress("UNCHECKED_CAST")
          return TMMemberInfo.MemberRelatedAccount(
          memberId = memberId,
          name = name,
          isCurrent = isCurrent!!,
          isDefault = isDefault!!,
      )
      } else {
          // Looked up once and then stored; the argument types must mirror the generated defaults
          // constructor: two Strings, two primitive booleans, the Int mask and the marker.
          val constructor = this.constructorRef ?: TMMemberInfo.MemberRelatedAccount::class.java.getDeclaredConstructor(kotlin.String::class.java,
              kotlin.String::class.java, kotlin.Boolean::class.javaPrimitiveType,
              kotlin.Boolean::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

          return constructor.newInstance(memberId,
              name, isCurrent, isDefault, mask, null)
      }
  }

  override fun toJson(writer: JsonWriter, value_: TMMemberInfo.MemberRelatedAccount?) {
      val value__ = Objects.requireNonNull<TMMemberInfo.MemberRelatedAccount>(value_,
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("member_id")
      this.stringAdapter.toJson(writer, value__.memberId)
      writer.name("name")
      this.stringAdapter.toJson(writer, value__.name)
      writer.name("is_current")
      this.booleanAdapter.toJson(writer, value__.isCurrent)
      writer.name("is_default")
      this.booleanAdapter.toJson(writer, value__.isDefault)
      writer.endObject()
  }
}
