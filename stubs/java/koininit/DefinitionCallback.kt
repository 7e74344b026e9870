// Stand-in for the DI library's callback of an eager creation (Koin 1.x, not served).
package koininit

import schema.TypeDescriptor

class DefinitionCallback(val definition: TypeDescriptor, val kind: Int)
