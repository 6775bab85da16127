/*
 * Picks the write mode for encoding a descriptor from its kind, peeling contextual and inline
 * wrappers off map key descriptors first. unwrapDescriptor resolves contextual descriptors through
 * the serializers module and replaces inline ones with their single element, recursing until
 * neither applies. selectWriteMode uses it on a map's key so a wrapped primitive or enum key still
 * counts as a plain map key.
 */
package serialization

import descriptors.PolymorphicKind
import descriptors.PrimitiveKind
import descriptors.SerialDescriptors
import descriptors.SerialKind
import descriptors.StructureKind
import json.Json2
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.WriteMode
import modules.SerializersModule

internal fun unwrapDescriptor(
    descriptor: SerialDescriptor,
    module: SerializersModule,
): SerialDescriptor {
    return when {
        descriptor.kind == SerialKind.Context -> {
            // Resolve the contextual descriptor through the module, keeping the original when none is registered
            SerialDescriptors
                .findContextual(module, descriptor)
                ?.let { unwrapDescriptor(it, module) }
                ?: descriptor
        }

        descriptor.isInline -> unwrapDescriptor(descriptor.getElementDescriptor(0), module)
        else -> descriptor
    }
}

internal fun Json2.selectWriteMode(desc: SerialDescriptor): WriteMode = when (desc.kind) {
    is PolymorphicKind -> WriteMode.POLY_OBJ
    StructureKind.LIST -> WriteMode.LIST
    StructureKind.MAP -> {
        val keyDescriptor = unwrapDescriptor(desc.getElementDescriptor(0), serializersModule)
        when (keyDescriptor.kind) {
            is PrimitiveKind,
            SerialKind.Enumeration -> WriteMode.MAP

            else -> {
                // Any other key kind is accepted only when allowStructuredMapKeys is set, and then
                // the map is written in list mode; otherwise encoding fails with the invalid key
                // exception.
                if (configuration.allowStructuredMapKeys) {
                    WriteMode.LIST
                } else {
                    throw invalidKeyKindException(keyDescriptor)
                }
            }
        }
    }

    else -> WriteMode.OBJ
}
