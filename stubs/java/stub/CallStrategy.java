// Stand-in for gRPC's ClientCalls.StubType (library internal).
package stub;

public enum CallStrategy {
    BLOCKING, FUTURE, ASYNC
}
