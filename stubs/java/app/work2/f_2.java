// Stand-in for WorkManager's SystemIdInfo entity as named in app.work2 (WorkManager, not served):
// a = work spec id, b = generation, c = system id.
package app.work2;

public class f_2 {
    public final String a;
    public final int b;
    public final int c;

    public f_2(String a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
