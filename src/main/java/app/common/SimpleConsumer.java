package app.common;

/** A consumer for results that need no handling: the value is dropped. */
public final class SimpleConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final int kind;

    public SimpleConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }
}
