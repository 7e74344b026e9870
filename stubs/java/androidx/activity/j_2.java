// Stand-in for ComponentActivity's synthetic super.onBackPressed() accessor (access$001) that the
// back-press fallback runs: the activity finishes.
package androidx.activity;

public class j_2 extends ComponentActivity {
    public static void access$001(j_2 activity) {
        activity.finishAfterTransition();
    }
}
