// Stand-in for the DI library's set of definitions (Koin 1.x, not served).
package koinbeans

import schema.TypeDescriptor

class DefinitionSet {
    val definitions = ArrayList<TypeDescriptor>()
}
