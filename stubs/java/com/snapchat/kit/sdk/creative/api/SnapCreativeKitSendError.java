// Stand-in for Snap Kit Creative's SnapCreativeKitSendError (the Snap SDK is not served here):
// why a send did not reach Snapchat.
package com.snapchat.kit.sdk.creative.api;

public enum SnapCreativeKitSendError {
    SNAPCHAT_NOT_INSTALLED,
    SNAPCHAT_CANNOT_SHARE_CONTENT
}
