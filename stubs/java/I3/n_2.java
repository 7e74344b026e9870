// Stand-in for Firebase components' ComponentContainer (Firebase is not served).
package I3;

public interface n_2 {
}
