// Stand-in for a library-internal configuration value (not served).
package app.config

open class ConfigModel
