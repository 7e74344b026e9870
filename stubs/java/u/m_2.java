// Stand-in for the CameraX camera2 runnable that removes a capture result listener from the
// camera control (kind 3; CameraX, not served).
package u;

public class m_2 implements Runnable {
    private final i_2 control;
    private final Object listener;

    public m_2(int kind, i_2 control, Object listener) {
        this.control = control;
        this.listener = listener;
    }

    @Override
    public void run() {
        control.listeners.remove(listener);
    }
}
