// Stand-in for the DI library's kinds of definition (Koin 1.x, not served).
package schema

enum class Kind { Single, Factory }
