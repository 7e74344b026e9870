// Stand-in for RxJava's Function as Firebase in-app messaging's shaded copy names it (library
// internal).
package functions;

public interface ValueFunction {
    Object transform(Object input);
}
