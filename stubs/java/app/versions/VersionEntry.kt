// Stand-in for Firebase's LibraryVersion (not served).
package app.versions

class VersionEntry(val name: String, val version: String)
