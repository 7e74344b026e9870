// Stand-in for AppCompat's AnimatedStateListDrawableCompat.Transition (private in the served class):
// a = canReverse, b = reverse, c = start, d = stop.
package app.support;

public abstract class h6_2 {
    public boolean a() {
        return false;
    }

    public void b() {
    }

    public abstract void c();

    public abstract void d();
}
