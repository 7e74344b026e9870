/*
 * An HttpException subtype built from a Retrofit response that adds nothing to it.
 */
package app.rx;

import retrofit2.Response;
import retrofit2.HttpException;

public final class SingleObserverAdapter extends HttpException {

    public SingleObserverAdapter(Response response) {
        super(response);
    }
}
