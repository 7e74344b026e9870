// Stand-in for Firebase in-app messaging's auto-dismiss timer task (not served): j = the display,
// h = the activity it shows on.
package d6;

import android.app.Activity;

public class b_2 {
    public final Display j;
    public final Activity h;

    public b_2(Display j, Activity h) {
        this.j = j;
        this.h = h;
    }

    /**
     * FirebaseInAppMessagingDisplay: l = the message on screen, m = its callbacks, c(activity) =
     * take the message's window down.
     */
    public static class Display {
        public Object l;
        public Object m;
        public android.view.View window;

        public void c(Activity activity) {
            if (window != null) {
                activity.getWindowManager().removeView(window);
                window = null;
            }
        }
    }
}
