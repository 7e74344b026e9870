/*
 * Handles an observer in one of two modes fixed by kind. Kind 0 wraps the observer and the mapper,
 * which must then be a CallbackDispatcher, in a Ta.c_2 object, passes it to observer.c and then
 * hands it to the source's b. Any other kind calls the mapper on the source once, when the
 * observer arrives, and forwards the observer to the result. Failures there are reported through
 * Qa.b_2.error instead of being thrown.
 */
package rx.operators;

import La.j_2;
import La.k_2;

import Pa.c_2;

import Wa.i_2;

import Ya.C_2;

import app.repository.CallbackDispatcher;

import java.util.concurrent.Callable;

import app.support.V_2;

public final class FlatMapObservable extends j_2 {
    public FlatMapObservable(Object source, c_2 mapper, int kind) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    public final c_2 mapper;
    public final Object source;
    public final int kind;

    @Override
    public final void g(k_2 observer) {
        switch (kind) {
            case 0: {
                Ta.c_2 parent = new Ta.c_2(6, observer, (CallbackDispatcher) mapper);
                observer.c(parent);
                ((i_2) source).b(parent);
                return;
            }
            default: {
                j_2 next;
                try {
                    Object apply = mapper.apply_2(source);
                    Ra.a_2.a(apply, "The mapper returned a null ObservableSource");
                    next = (j_2) apply;
                } catch (Throwable t) {
                    Qa.b_2.error(t, observer);
                    return;
                }
                // A Callable result is called at once. A null value goes to Qa.b_2.complete; any
                // other value is wrapped in a C_2, given to observer.c and run immediately.
                if (next instanceof Callable) {
                    Object call;
                    try {
                        call = ((Callable) next).call();
                    } catch (Throwable t) {
                        V_2.a(t);
                        Qa.b_2.error(t, observer);
                        return;
                    }
                    if (call == null) {
                        Qa.b_2.complete(observer);
                    } else {
                        C_2 c = new C_2(call, observer);
                        observer.c(c);
                        c.run();
                    }
                } else {
                    // Results that are not Callable receive the observer directly.
                    next.f(observer);
                }
                return;
            }
        }
    }
}
