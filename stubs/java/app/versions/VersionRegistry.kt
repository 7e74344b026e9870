// Stand-in for Firebase's library-version registry (DefaultUserAgentPublisher, not served): the
// versions it was given.
package app.versions

class VersionRegistry(val entries: Set<VersionEntry>)
