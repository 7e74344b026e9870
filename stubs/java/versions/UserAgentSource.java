// Stand-in for Firebase's DefaultUserAgentPublisher (not served): "name/version" of every
// library, from the container's entries and the shared registry, joined by spaces.
package versions;

import java.util.LinkedHashSet;
import java.util.Set;

public class UserAgentSource {
    private final Set<LibraryVersionEntry> entries;
    private final VersionRegistry registry;

    public UserAgentSource(Set<LibraryVersionEntry> entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }

    public String getUserAgent() {
        Set<LibraryVersionEntry> all = new LinkedHashSet<>(entries);
        if (registry != null) all.addAll(registry.entries);
        StringBuilder out = new StringBuilder();
        for (LibraryVersionEntry e : all) {
            if (out.length() > 0) out.append(' ');
            out.append(e.name).append('/').append(e.version);
        }
        return out.toString();
    }
}
