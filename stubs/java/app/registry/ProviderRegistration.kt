// Stand-in for a Firebase registration of a type with its provider (not served).
package app.registry

class ProviderRegistration(val type: Class<*>, val provider: Any?)
