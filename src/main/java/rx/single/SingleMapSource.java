package rx.single;

import com.google.android.gms.internal.ads.av;
import com.google.android.gms.internal.ads.hh;

import rx.core.ApiRequest;
import rx.core.RequestObserver;
import rx.functions.ConsumerFunction;
import rx.observers.CallbackObserver;

/**
 * kind picks the wrapping observer. Any value other than 0 or 1 uses the default branch, which
 * passes this operator itself.
 */
public final class SingleMapSource extends ApiRequest {
    public final int kind;
    public final ConsumerFunction mapper;
    public final ApiRequest source;

    public SingleMapSource(ApiRequest source, ConsumerFunction mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public final void subscribeActual(RequestObserver observer) {
        switch (kind) {
            case 0: {
                CallbackObserver callbackObserver = new CallbackObserver(8, observer, mapper);
                source.subscribe(callbackObserver);
                return;
            }
            case 1: {
                av wrapped = new av(21, observer, mapper);
                source.subscribe(wrapped);
                return;
            }
            default: {
                hh wrapped = new hh(12, this, observer, false);
                source.subscribe(wrapped);
                return;
            }
        }
    }
}
