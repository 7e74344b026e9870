package app.rx;

import http.Response;
import http.HttpException;

/**
 * An HttpException built from a response, adding nothing of its own.
 */
public final class SingleObserverAdapter extends HttpException {

    public SingleObserverAdapter(Response response) {
        super(response);
    }
}
