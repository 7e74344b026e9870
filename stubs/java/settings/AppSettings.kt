// Stand-in for a library-internal settings holder (not served).
package settings

open class AppSettings
