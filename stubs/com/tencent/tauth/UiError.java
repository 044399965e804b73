package com.tencent.tauth;

/** Stands in for the QQ Open SDK's UiError (the SDK is not available). */
public class UiError {
}
