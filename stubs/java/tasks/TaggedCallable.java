// Stand-in for Firebase in-app messaging's merged storage lambdas (library internal).
package tasks;

import java.util.concurrent.Callable;

public class TaggedCallable implements Callable<Object> {
    public TaggedCallable(int kind, Object target, Object value) {}

    @Override public Object call() {
        return null;
    }
}
