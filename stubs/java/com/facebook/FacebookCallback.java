// Stand-in for the Facebook SDK's result callback (Facebook sign-in is not rebuilt, ruling 7).
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
