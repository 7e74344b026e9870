// Stand-in for androidx.datastore-preferences' default migrations producer (datastore is not served):
// for any context, no migrations.
package app.component;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DefaultState implements Function1<Object, List<Object>> {
    public static final DefaultState INSTANCE = new DefaultState();

    @Override
    public List<Object> invoke(Object context) {
        return Collections.emptyList();
    }
}
