// Stands for SimpleCropView's LoadCallback (com.isseiaoki:simplecropview, not served).
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
