// Stand-in for Firebase's LibraryVersion component (not served): a library name and version.
package versions;

public class LibraryVersionEntry {
    public final String name;
    public final String version;

    public LibraryVersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
