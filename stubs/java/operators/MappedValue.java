// Stand-in for one of the RxJava Maybe operators that Firebase in-app messaging's shaded copy merges
// (library internal).
package operators;

public class MappedValue {
    public MappedValue(Object source, Object function, int kind) {}
}
