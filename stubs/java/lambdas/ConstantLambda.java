// Stand-in for one of Firebase in-app messaging's merged lambdas (library internal).
package lambdas;

public class ConstantLambda {
    public ConstantLambda(Object target, int kind) {}
}
