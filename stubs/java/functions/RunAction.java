// Stand-in for RxJava's Action as Firebase in-app messaging's shaded copy names it (library internal).
package functions;

public interface RunAction {
    void run();
}
