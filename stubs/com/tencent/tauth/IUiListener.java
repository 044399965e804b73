package com.tencent.tauth;

/** Stands in for the QQ Open SDK's IUiListener (the SDK is not available). */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
