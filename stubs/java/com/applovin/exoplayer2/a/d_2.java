// Stand-in for a merged R8 lambda (AppLovin's name; here CameraX's camera control resolver, not
// served): the camera control and the capture sequence the future waits for.
package com.applovin.exoplayer2.a;

public class d_2 {
    public final Object cameraControl;
    public final int sequenceId;

    public d_2(Object cameraControl, int sequenceId) {
        this.cameraControl = cameraControl;
        this.sequenceId = sequenceId;
    }
}
