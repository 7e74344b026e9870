// Stand-in for the merged subscribe hook of the in-app messaging analytics events source
// (Firebase in-app messaging internal, not served): a() registers the analytics listener.
package La;

public interface e_2 {
    void a();
}
