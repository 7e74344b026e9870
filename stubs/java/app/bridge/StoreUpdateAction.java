// Stand-in for Firebase in-app messaging's impression store update lambda (library internal).
package app.bridge;

public class StoreUpdateAction {
    public StoreUpdateAction(Object store, Object value, int kind) {}
}
