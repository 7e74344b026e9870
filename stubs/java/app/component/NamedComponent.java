// Stand-in for androidx.datastore-preferences' PreferenceDataStoreSingletonDelegate (datastore is not
// served), made from the store's file name, its corruption handler, its migrations' producer and its scope.
package app.component;

import kotlinx.coroutines.CoroutineScope;

public final class NamedComponent {
    public NamedComponent(String name, E0.b_2<?> corruptionHandler, Object produceMigrations, CoroutineScope scope) {
    }
}
