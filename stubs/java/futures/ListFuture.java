// Stands for CameraX's ListFuture (library internal): a future whose completer is set once.
package futures;

import concurrent.Completer;

public class ListFuture {
    public Completer completer;
}
