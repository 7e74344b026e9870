/*
 * Ties an okio AsyncTimeout to one socket: when the timeout fires, timedOut closes the socket, and
 * newTimeoutException reports the timeout as a SocketTimeoutException with the message timeout.
 */
package app.bytes;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.support.f6_2;
import okio.AsyncTimeout;

public final class SocketAsyncTimeout extends AsyncTimeout {

    public final Socket socket;

    public SocketAsyncTimeout(Socket s) {
        this.socket = s;
    }

    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ste = new SocketTimeoutException("timeout");
        // A null cause leaves the new exception without a cause.
        if (cause != null) {
            ste.initCause(cause);
        }
        return ste;
    }

    @Override
    public final void timedOut() {
        try {
            // Close failures are logged at WARNING through Okio.logger with the socket's toString
            // text, and are not rethrown.
            this.socket.close();
        } catch (Exception e) {
            Logger logger = Okio.logger;
            Level level = Level.WARNING;
            StringBuilder message = new StringBuilder("Failed to close timed out socket ");
            message.append(this.socket);
            logger.log(level, message.toString(), e);
        } catch (AssertionError ae) {
            // An AssertionError is logged the same way only when f6_2.c returns true for it;
            // otherwise it propagates to the caller.
            if (!f6_2.c(ae)) {
                throw ae;
            } else {
                Logger logger = Okio.logger;
                Level level = Level.WARNING;
                StringBuilder message = new StringBuilder("Failed to close timed out socket ");
                message.append(this.socket);
                logger.log(level, message.toString(), ae);
            }
        }
    }
}
