// Stand-in for Firebase in-app messaging's timer callback (not served): d = onFinish.
package f6;

public interface m_2 {
    void d();
}
