/*
 * Shared logger named okio.Okio; SocketAsyncTimeout reports socket close failures through it.
 */
package app.bytes;

import java.util.logging.Logger;

public abstract class Okio {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
