// Stand-in for Snap Kit Creative's SnapCreativeKitCompletionCallback (the Snap SDK is not served
// here): the result of one send.
package com.snapchat.kit.sdk.creative.api;

public interface SnapCreativeKitCompletionCallback {

    void onSendSuccess();

    void onSendFailed(SnapCreativeKitSendError error);
}
