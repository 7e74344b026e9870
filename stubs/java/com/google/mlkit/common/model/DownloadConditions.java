// Stand-in for ML Kit's DownloadConditions (ML Kit translate is not served): when a model may be fetched.
package com.google.mlkit.common.model;

public class DownloadConditions {
    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
