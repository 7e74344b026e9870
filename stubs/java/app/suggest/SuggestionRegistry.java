// Stand-in for the Facebook SDK's suggested-events registry (not served): the views already handled.
package app.suggest;

import java.util.HashSet;
import java.util.Set;

public final class SuggestionRegistry {
    private SuggestionRegistry() {
    }

    public static final Set<Integer> handledViews = new HashSet<>();
}
