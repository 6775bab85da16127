/*
 * Builds the string key that identifies an instance by class and qualifiers.
 */
@file:JvmName("InstanceKeys")

package core.scope

import core.ext.fullName
import core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * A null qualifier leaves the middle segment empty, giving "name::scope".
 */
fun keyOf(
    clazz: KClass<*>,
    qualifier: Qualifier?,
    scopeQualifier: Qualifier
): String = "${clazz.fullName()}:${qualifier?.value ?: ""}:$scopeQualifier"
