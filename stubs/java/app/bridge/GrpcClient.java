// Stand-in for Firebase in-app messaging's GrpcClient and its blocking stub (library internals).
package app.bridge;

public class GrpcClient {
    public Stub stub = new Stub();

    public static class Stub {
        public Object callOptions;
        public Object channel;
    }
}
