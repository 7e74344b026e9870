// Stand-in for Firebase in-app messaging's ImpressionStorageClient (library internal).
package app.bridge;

public class ImpressionStore {
    public Object storage;
}
