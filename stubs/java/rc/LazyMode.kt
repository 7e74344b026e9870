// Stand-in for the DI library's lazy lookup modes (Koin 1.x, not served).
package rc

enum class LazyMode { NONE, DEFAULT }
