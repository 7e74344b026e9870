// Stand-ins for Firebase internals built from the component container (not served): each keeps
// what it was built from.
package app.platform

open class PlatformContext
