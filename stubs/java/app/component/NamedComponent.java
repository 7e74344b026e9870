// Stand-in for androidx.datastore-preferences' PreferenceDataStoreSingletonDelegate (datastore is not
// served): the store's file name, its corruption handler, its migrations' producer and its scope.
package app.component;

import kotlinx.coroutines.CoroutineScope;

public final class NamedComponent {
    public final String name;
    public final E0.b_2<?> corruptionHandler;
    public final Object produceMigrations;
    public final CoroutineScope scope;

    public NamedComponent(String name, E0.b_2<?> corruptionHandler, Object produceMigrations, CoroutineScope scope) {
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
