// Stand-in for Firebase common's LibraryVersionComponent.VersionExtractor (library internal); kind
// selects the value read from the context.
package libversions;

public final class ContextExtractor {
    public final int kind;

    public ContextExtractor(int kind) {
        this.kind = kind;
    }
}
