// Stand-in for Firebase in-app messaging's display callbacks (not served): the display's seven
// dependencies, the shown message and its trigger.
package l6;

public class o_2 {
    public final Object[] deps;
    public final Object message;
    public final Object trigger;

    public o_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object message, Object trigger) {
        this.deps = new Object[] {a, b, c, d, e, f, g};
        this.message = message;
        this.trigger = trigger;
    }

    /** The message was dismissed (how: b6.v_2); the stand-in has no analytics to tell. */
    public void f(Object dismissType) {}
}
