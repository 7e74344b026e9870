// Stand-in for the DI library's lookup request (Koin 1.x, not served): a name and a type.
package pc

import rc.LazyMode
import kotlin.reflect.KClass

class InstanceDefinition(val name: String, val type: KClass<*>, val mode: LazyMode)
