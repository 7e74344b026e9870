// Stand-in for a Koin internal (Koin 1.x is not served): c = the stack of definitions being
// resolved.
package app.databinding;

import java.util.Stack;

public class s0_2 {
    public final Stack<Object> c = new Stack<>();
}
