// Stand-in for a WorkManager internal callback (androidx.work, not served): invoke(value).
package k1;

public interface n_2 {
    Object invoke(Object value);
}
