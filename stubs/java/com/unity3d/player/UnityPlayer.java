// Stand-in for the Unity player (never on Maven): the current activity, and the messages sent to
// the player, kept in order.
package com.unity3d.player;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public final class UnityPlayer {
    public static Activity currentActivity;
    public static final List<String[]> sentMessages = new ArrayList<>();

    private UnityPlayer() {}

    public static void UnitySendMessage(String gameObject, String method, String message) {
        sentMessages.add(new String[] {gameObject, method, message});
    }

    /**
     * What a game scene does when its round ends: it calls the current activity's
     * callBackScore(score) and then closeActivity() by name, as the engine's Java calls do.
     */
    public static void endScene(int score) throws ReflectiveOperationException {
        currentActivity.getClass().getMethod("callBackScore", int.class).invoke(currentActivity, score);
        currentActivity.getClass().getMethod("closeActivity").invoke(currentActivity);
    }
}
