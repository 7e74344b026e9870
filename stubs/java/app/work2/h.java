// Stand-in for WorkManager's WorkGenerationalId as named in app.work2 (WorkManager, not served):
// a = work spec id, b = generation. t1.h is the same class under the name other callers use.
package app.work2;

public class h {
    public final String a;
    public final int b;

    public h(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
