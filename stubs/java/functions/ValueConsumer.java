// Stand-in for RxJava's Consumer as Firebase in-app messaging's shaded copy names it (library
// internal).
package functions;

public interface ValueConsumer {
    void accept(Object input);
}
