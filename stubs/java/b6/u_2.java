// Stand-in for Firebase in-app messaging's display host (not served): a = the display's
// dependencies (a..g), c = the listener that shows a message, or null when none is set.
package b6;

public class u_2 {
    public Deps a = new Deps();
    public Listener c;

    public static class Deps {
        public Object a, b, c, d, e, f, g;
    }

    public interface Listener {
        void displayMessage(Object message, l6.o_2 callbacks);
    }
}
