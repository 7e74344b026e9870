package app.rx.functions;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;

/** Hands what a stream delivers (null included) to the app's callback it wraps; kind names the call site. */
public final class ConsumerOnSuccess implements Consumer<Object> {
    public final Function1<Object, Object> target;
    public final int kind;

    public ConsumerOnSuccess(Function1<Object, Object> target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        target.invoke(value);
    }
}
