// Stand-in for Snap Kit Creative's SnapMediaFactory (the Snap SDK is not served here): wraps an
// image file as a photo to send.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapMediaFactory {

    public SnapPhotoFile getSnapPhotoFromFile(File file) {
        return new SnapPhotoFile(file);
    }
}
