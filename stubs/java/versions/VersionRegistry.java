// Stand-in for Firebase's GlobalLibraryVersionRegistrar (not served): the shared set of
// library versions registered outside the component container.
package versions;

import java.util.HashSet;
import java.util.Set;

public class VersionRegistry {
    public static volatile VersionRegistry instance;
    public final Set<LibraryVersionEntry> entries = new HashSet<>();

    public VersionRegistry(int kind) {
    }
}
