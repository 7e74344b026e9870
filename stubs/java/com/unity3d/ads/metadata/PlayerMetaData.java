// Stand-in for the Unity Ads SDK's player metadata (not served): kept, never sent.
package com.unity3d.ads.metadata;

import android.content.Context;

public class PlayerMetaData {
    private String serverId;

    public PlayerMetaData(Context context) {
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void commit() {
    }
}
