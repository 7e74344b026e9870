// Stand-in for one of Firebase in-app messaging's merged lambdas (library internal).
package callbacks;

public class BoundLambda {
    public BoundLambda(Object target, int kind) {}
}
