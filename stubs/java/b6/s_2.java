// Stand-in for Firebase in-app messaging's experiment payload (not served): G = experiment id,
// L = variant id, J = trigger event, H = start time, K = trigger timeout, I = time to live.
package b6;

public class s_2 {
    public String G() { return ""; }
    public String L() { return ""; }
    public String J() { return ""; }
    public long H() { return 0L; }
    public long K() { return 0L; }
    public long I() { return 0L; }
}
