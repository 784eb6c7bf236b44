// Stand-in for Snap Kit Creative's SnapCreativeKitApi (the Snap SDK is not served here): hands the
// photo to the installed Snapchat app with an ACTION_SEND intent through the app's FileProvider
// and reports the outcome to the callback.
package com.snapchat.kit.sdk.creative.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.FileProvider;

import com.snapchat.kit.sdk.creative.models.SnapPhotoContent;

public class SnapCreativeKitApi {

    private static final String SNAPCHAT_PACKAGE = "com.snapchat.android";

    private final Context context;

    public SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    public void sendWithCompletionHandler(SnapPhotoContent content, SnapCreativeKitCompletionCallback callback) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(SNAPCHAT_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            callback.onSendFailed(SnapCreativeKitSendError.SNAPCHAT_NOT_INSTALLED);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .setPackage(SNAPCHAT_PACKAGE)
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider", content.getSnapPhoto().getFile()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (content.getAttachmentUrl() != null) {
            intent.putExtra("attachmentUrl", content.getAttachmentUrl());
        }
        // An installed Snapchat that takes no image SEND cannot receive the share.
        if (intent.resolveActivity(packageManager) == null) {
            callback.onSendFailed(SnapCreativeKitSendError.SNAPCHAT_CANNOT_SHARE_CONTENT);
            return;
        }
        context.startActivity(intent);
        callback.onSendSuccess();
    }
}
