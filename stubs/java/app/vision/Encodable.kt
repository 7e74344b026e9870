// Stand-in for ML Kit's internal result converter (library internal, not served).
package app.vision

interface Encodable {
    fun createConfig(handle: Any?): Any
}
