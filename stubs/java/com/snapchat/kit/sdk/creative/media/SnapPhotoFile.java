// Stand-in for Snap Kit Creative's SnapPhotoFile (the Snap SDK is not served here): the image file
// of a photo send.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapPhotoFile {

    private final File file;

    public SnapPhotoFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
