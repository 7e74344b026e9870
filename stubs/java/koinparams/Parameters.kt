// Stand-in for the DI library's definition parameters (Koin 1.x, not served).
package koinparams

class Parameters {
    companion object {
        val empty = Parameters()
    }
}
