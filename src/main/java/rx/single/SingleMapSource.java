/*
 * Each subscription builds a fresh operator chain. Single.wrap turns the plain SingleSource into a
 * Single so flatMap or map can be applied, and the observer subscribes to the result. The default
 * branch skips wrapping and hands the observer straight to the source.
 */
package rx.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * kind picks the operator: 0 flat-maps the source's value through mapper, 1 maps it. Any other
 * value passes the source's value through unchanged.
 */
public final class SingleMapSource extends Single {
    public final int kind;
    public final Function mapper;
    public final SingleSource source;

    public SingleMapSource(SingleSource source, Function mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        switch (kind) {
            case 0: {
                // Here mapper must return a SingleSource, and the value of that inner source is
                // what the observer receives.
                Single.wrap(source).flatMap(mapper).subscribe(observer);
                return;
            }
            case 1: {
                Single.wrap(source).map(mapper).subscribe(observer);
                return;
            }
            default: {
                source.subscribe(observer);
                return;
            }
        }
    }
}
