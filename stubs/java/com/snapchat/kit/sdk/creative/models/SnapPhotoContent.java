// Stand-in for Snap Kit Creative's SnapPhotoContent (the Snap SDK is not served here): a photo to
// send and the link attached to it.
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;

public class SnapPhotoContent {

    private final SnapPhotoFile snapPhoto;
    private String attachmentUrl;

    public SnapPhotoContent(SnapPhotoFile snapPhoto) {
        this.snapPhoto = snapPhoto;
    }

    public SnapPhotoFile getSnapPhoto() {
        return snapPhoto;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }
}
