// Stand-in for a library-internal value mapper (not served).
package app.config

interface Encodable {
    fun createConfig(obj: Any?): Any?
}
