// Stand-in for RxJava's Consumer as Firebase in-app messaging's shaded copy names it (library
// internal); it is RxJava's own Consumer too, so the merged callbacks can be handed to RxJava.
package functions;

public interface ValueConsumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    void accept(@androidx.annotation.Nullable Object input);
}
