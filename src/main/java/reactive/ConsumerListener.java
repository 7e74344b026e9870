package reactive;

/** A stream callback that takes each value or error (RxJava's Consumer, nullable values allowed). */
public interface ConsumerListener<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
