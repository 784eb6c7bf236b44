package com.eldavia.fontmaker.ui

import android.view.View
import com.eldavia.fontmaker.extensions.replaceFileWithView
import com.snapchat.kit.sdk.SnapCreative
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent

/**
 * Sends the rendered playground card to Snapchat with Creative Kit. The fragment is the kit's
 * completion callback, so a failed send reaches its logSnapError.
 */
class SnapSharer(private val fragment: PlayGroundFragment) {

    fun share(view: View) {
        val context = fragment.requireContext()
        // The view is rendered into the file that the kit sends as a photo.
        val photo = SnapCreative.getMediaFactory(context).getSnapPhotoFromFile(replaceFileWithView(view))
        // The attachment link travels with the snap.
        val content = SnapPhotoContent(photo).apply { attachmentUrl = "https://link.app.example/snap" }
        // The outcome goes to the fragment's callback and is not returned here.
        SnapCreative.getApi(context).sendWithCompletionHandler(content, fragment)
    }
}
