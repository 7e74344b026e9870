// Stand-in for the container of the dependency-injection library that the app carries inlined
// (Koin 1.x, not served): definitions by name and type, a single instance made on first use.
package app.koin

import koinbeans.DefinitionSet
import koinparams.Parameters
import pc.InstanceDefinition
import rc.ActionEvent
import schema.Kind
import schema.TypeDescriptor

class KoinContainer {
    val definitionSet = DefinitionSet()
    val propertyRegistry = PropertyRegistry()
    private val instances = HashMap<TypeDescriptor, Any>()

    // The parts of the container under the names its callers use are this one object.
    val container get() = this
    val beanRegistry get() = this
    val instanceFactory get() = this
    val registry get() = this

    fun saveDefinition(definition: TypeDescriptor) {
        definitionSet.definitions.add(definition)
    }

    fun resolve(request: InstanceDefinition): Any? {
        val definition = definitionSet.definitions.lastOrNull { it.name == request.name && it.primaryType == request.type }
            ?: throw IllegalStateException("No definition found for ${request.type} named '${request.name}'")
        return create(definition, Parameters.empty, null)
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun create(definition: TypeDescriptor, parameters: Parameters, callback: Any?): Any {
        val make = { (definition.definition as (ActionEvent) -> Any).invoke(ActionEvent()) }
        return if (definition.kind == Kind.Single) instances.getOrPut(definition, make) else make()
    }

    class PropertyRegistry {
        val values = HashMap<String, Any>()
    }

    companion object {
        fun create() = KoinContainer()
    }
}
