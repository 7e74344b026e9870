// Stand-in for Firebase In-App Messaging's action success listener (FIAM internals are not served):
// once the impression task succeeds, it records the action on the manager.
package app.bridge;

import com.google.android.gms.tasks.OnSuccessListener;

public class BridgeTaskListener implements OnSuccessListener<Object> {
    private final BridgeRequest.Manager manager;
    private final BridgeRequest.Message message;
    private final int kind;

    public BridgeTaskListener(BridgeRequest.Manager manager, BridgeRequest.Message message, int kind) {
        this.manager = manager;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        manager.logEvent(message, "fiam_action_done", true);
    }
}
