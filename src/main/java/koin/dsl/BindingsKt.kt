package koin.dsl

import kotlin.reflect.KClass
import core.scope.DefinitionRegistration
import core.scope.InstanceKeys

// Adds the given classes as extra bound types of the definition and registers a lookup key for each
fun DefinitionRegistration<*>.bindClasses(
    classes: Array<KClass<*>>
): DefinitionRegistration<*> {
    // Get BeanDefinition from DefinitionRegistration
    val beanDefinition = this.definitionHolder.beanDefinition
    beanDefinition.h(beanDefinition.f() + classes)

    // Register a lookup key for each bound class
    classes.forEach {
        // Each key combines the bound class with two values read from the same definition, so
        // every bound type resolves to this one holder.
        val key = InstanceKeys.keyOf(it, definitionHolder.beanDefinition.d(), definitionHolder.beanDefinition.e())
        registry.saveMapping(key, definitionHolder)
    }

    // Returning the receiver lets binding calls be chained.
    return this
}
