// Stand-in for an R8-merged callable of ML Kit (kind 21: TranslateJni translating one text). The
// native model is not available, so the call fails.
package K3;

import java.util.concurrent.Callable;

public final class z implements Callable<Object> {
    private final int kind;
    private final Object target;
    private final Object arg;

    public z(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object call() {
        throw new IllegalStateException("No translation model");
    }
}
