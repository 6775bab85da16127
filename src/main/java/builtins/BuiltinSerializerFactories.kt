/*
 * Hands out KSerializer instances for primitives, unsigned numbers, primitive arrays, standard
 * collections, map entries and tuples. The scalar and primitive-array functions take no arguments
 * and return an existing serializer value as is. The generic ones build their result from the
 * element, key or value serializers passed in, so nested types are assembled from the inside out:
 * a serializer for Map<String, List<Int>> is mapSerializer(String.stringSerializer(),
 * listSerializer(Int.intSerializer())). nullableSerializer can be applied to any of these results
 * as the last step. No state is kept between calls.
 */
package builtins

import serializers.BooleanSerializer
import serializers.ByteSerializer
import serializers.CharSerializer
import serializers.ContentItem
import serializers.DoubleSerializer
import serializers.EventDetailsRepository2
import serializers.FloatSerializer
import serializers.FoodBevMapper
import serializers.GameDetails
import serializers.GetParkingOrdersUseCase
import serializers.ImagesResult
import serializers.IntSerializer
import serializers.ListSerializer
import serializers.LogEntry
import serializers.MapSerializer
import serializers.MediaMemberContentRepository
import serializers.ShortSerializer
import serializers.ULongSerializer
import serializers.UShortSerializer
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.PairSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.internal.BooleanArraySerializer
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.CharArraySerializer
import kotlinx.serialization.internal.DoubleArraySerializer
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.IntArraySerializer
import kotlinx.serialization.internal.LongArraySerializer
import kotlinx.serialization.internal.ShortArraySerializer

@Suppress(
  "UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * Declared on the companion so callers write Int.intSerializer(); IntSerializer is returned as is,
 * with nothing constructed per call.
 */
fun Int.Companion.intSerializer(): KSerializer<Int> = IntSerializer

@Suppress(
  "UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
fun Short.Companion.shortSerializer(): KSerializer<Short> = ShortSerializer

@Suppress(
  "UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * Long values go through GameDetails, which is returned here typed as KSerializer<Long>.
 */
fun Long.Companion.longSerializer(): KSerializer<Long> = GameDetails

@Suppress(
  "UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
fun Byte.Companion.byteSerializer(): KSerializer<Byte> = ByteSerializer

@Suppress(
  "UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
fun Float.Companion.floatSerializer(): KSerializer<Float> = FloatSerializer

@Suppress(
  "UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
fun Double.Companion.doubleSerializer(): KSerializer<Double> = DoubleSerializer

@Suppress(
  "UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
fun Boolean.Companion.booleanSerializer(): KSerializer<Boolean> = BooleanSerializer

@Suppress(
  "UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
fun Char.Companion.charSerializer(): KSerializer<Char> = CharSerializer

@Suppress(
  "UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * String values go through ImagesResult, which is returned here typed as KSerializer<String>.
 */
fun String.Companion.stringSerializer(): KSerializer<String> = ImagesResult

/**
 * Unlike the others, this extends the Unit value itself rather than a companion, which works
 * because Unit is an object, so the call reads Unit.unitSerializer(); it is inlined and yields
 * GetParkingOrdersUseCase.
 */
@Suppress("UNUSED", "UNCHECKED_CAST", "NOTHING_TO_INLINE")
inline fun Unit.unitSerializer(): KSerializer<Unit> = GetParkingOrdersUseCase

/**
 * The element type E may be nullable while kClass names its non-null base T, so an Array<String?>
 * serializer is arraySerializer(String::class, a nullable String serializer); both arguments go on
 * to ContentItem.
 */
@Suppress("UNCHECKED_CAST", "UNUSED")
public fun <T : Any, E : T?> arraySerializer(
  kClass: KClass<T>,
  elementSerializer: KSerializer<E>
): KSerializer<Array<E>> = ContentItem(kClass, elementSerializer)

@Suppress("UNCHECKED_CAST", "UNUSED")
public fun <T> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
  ListSerializer(elementSerializer)

/**
 * Set<T> results come from EventDetailsRepository2, which is fed the same element serializer a
 * list would take.
 */
@Suppress("UNCHECKED_CAST", "UNUSED")
public fun <T> setSerializer(elementSerializer: KSerializer<T>): KSerializer<Set<T>> =
  EventDetailsRepository2(elementSerializer)

/**
 * Keys and values get separate serializers, so mapSerializer(String.stringSerializer(),
 * Int.intSerializer()) yields a KSerializer<Map<String, Int>>.
 */
@Suppress("UNCHECKED_CAST", "UNUSED")
public fun <K, V> mapSerializer(
  keySerializer: KSerializer<K>,
  valueSerializer: KSerializer<V>
): KSerializer<Map<K, V>> = MapSerializer(keySerializer, valueSerializer)

/**
 * Covers a single Map.Entry rather than a whole map, using the MapEntrySerializer from the kotlinx
 * internal package with the same two child serializers.
 */
@Suppress("UNCHECKED_CAST", "UNUSED")
public fun <K, V> mapEntrySerializer(
  keySerializer: KSerializer<K>,
  valueSerializer: KSerializer<V>
): KSerializer<Map.Entry<K, V>> = MapEntrySerializer(keySerializer, valueSerializer)

/**
 * Despite the key and value parameter names, the first serializer handles Pair.first and the
 * second handles Pair.second.
 */
@Suppress("UNCHECKED_CAST", "UNUSED")
public fun <K, V> pairSerializer(
  keySerializer: KSerializer<K>,
  valueSerializer: KSerializer<V>
): KSerializer<Pair<K, V>> = PairSerializer(keySerializer, valueSerializer)

/**
 * The three serializers map in order to Triple.first, Triple.second and Triple.third.
 */
@Suppress("UNCHECKED_CAST", "UNUSED")
public fun <A, B, C> tripleSerializer(
  aSerializer: KSerializer<A>,
  bSerializer: KSerializer<B>,
  cSerializer: KSerializer<C>
): KSerializer<Triple<A, B, C>> = TripleSerializer(aSerializer, bSerializer, cSerializer)

/**
 * Each primitive-array function below returns the matching kotlinx internal serializer; the
 * NOTHING_TO_INLINE suppression silences the warning that inlining a body that only returns a
 * reference gains nothing.
 */
@Suppress("UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE")
inline fun booleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer

@Suppress("UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE")
inline fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer

@Suppress("UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE")
inline fun charArraySerializer(): KSerializer<CharArray> = CharArraySerializer

@Suppress("UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE")
inline fun doubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer

@Suppress("UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE")
inline fun floatArraySerializer(): KSerializer<FloatArray> = FloatArraySerializer

@Suppress("UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE")
inline fun intArraySerializer(): KSerializer<IntArray> = IntArraySerializer

@Suppress("UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE")
inline fun longArraySerializer(): KSerializer<LongArray> = LongArraySerializer

@Suppress("UNCHECKED_CAST", "UNUSED", "NOTHING_TO_INLINE")
inline fun shortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer

/**
 * Returns the serializer for [UByte].
 */
@Suppress("unused", "UNCHECKED_CAST")
@ExperimentalUnsignedTypes
inline fun UByte.Companion.ubyteSerializer(): KSerializer<UByte> {
    // UByte values go through MediaMemberContentRepository; as with every unsigned factory here,
    // callers must opt in to ExperimentalUnsignedTypes.
    return MediaMemberContentRepository
}

/**
 * Returns the serializer for [UShort].
 */
@Suppress("unused", "UNCHECKED_CAST")
@ExperimentalUnsignedTypes
inline fun UShort.Companion.ushortSerializer(): KSerializer<UShort> {
    return UShortSerializer
}

/**
 * Returns the serializer for [UInt].
 */
@Suppress("unused", "UNCHECKED_CAST")
@ExperimentalUnsignedTypes
inline fun UInt.Companion.uintSerializer(): KSerializer<UInt> {
    // UInt values go through LogEntry.
    return LogEntry
}

/**
 * Returns the serializer for [ULong].
 */
@Suppress("unused", "UNCHECKED_CAST")
@ExperimentalUnsignedTypes
inline fun ULong.Companion.ulongSerializer(): KSerializer<ULong> {
    return ULongSerializer
}

/**
 * Returns `this` serializer if its descriptor is already nullable,
 * otherwise returns a [FoodBevMapper] instance wrapping this serializer.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> KSerializer<T>.nullableSerializer(): KSerializer<T> =
  if (descriptor.isNullable) this else FoodBevMapper(
    this
  )
