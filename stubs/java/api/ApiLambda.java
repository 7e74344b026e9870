// Stand-in for one of Firebase in-app messaging's merged lambdas (library internal).
package api;

public class ApiLambda {
    public ApiLambda(Object target, int kind) {}
}
