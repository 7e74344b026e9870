// Stand-in for Firebase common's LibraryVersion (library internal): a library name and its version.
package libinfo;

public final class LibraryVersionEntry {
    public final String libraryName;
    public final String version;

    public LibraryVersionEntry(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
