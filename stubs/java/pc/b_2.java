// Stand-in for Koin's instance resolver (Koin 1.x, not served): f.b = the resolution stack holder,
// g = the function listing the candidate definitions.
package pc;

public class b_2 {
    public static class Context {
        public Object b;
    }

    public Context f = new Context();
    public Object g;
}
