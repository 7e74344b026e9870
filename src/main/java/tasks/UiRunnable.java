package tasks;

import android.app.Activity;

/** Work a game screen posts to the Android UI thread; kind 8 leaves the game as Back would. */
public final class UiRunnable implements Runnable {
    private final Activity activity;
    private final int kind;

    public UiRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            activity.onBackPressed();
        }
    }
}
