/*
 * Binds the playground screen's views to a PlayGroundFragment and sends each button's clicks to a
 * listener that acts on that fragment. The constructors map sixteen views into an array, pass
 * fourteen to the base class and clear the bound views' tags. Init then marks the binding dirty
 * and requests a rebind. setFragment stores the fragment, sets a dirty bit and requests another
 * rebind. executeBindings reads and clears the bits under the object's lock, creates each listener
 * once, points it at the current fragment and attaches it. The listeners log an event, hide the
 * keyboard, then change fragment state, show an alert or paywall, or start an export or share.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider

import com.appsflyer.R
import com.google.android.material.card.MaterialCardView
import com.snapchat.kit.sdk.core.metrics.MetricQueue
import com.snapchat.kit.sdk.core.metrics.OpMetricFactory
import com.snapchat.kit.sdk.core.metrics.model.CreativeKitEventBase
import com.snapchat.kit.sdk.core.metrics.model.CreativeKitShareStart
import com.snapchat.kit.sdk.core.metrics.model.KitPluginType
import com.snapchat.kit.sdk.core.metrics.model.KitType
import com.snapchat.kit.sdk.core.metrics.model.ServerEvent
import com.snapchat.kit.sdk.core.metrics.model.ServerEventData
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitSendError
import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException
import com.snapchat.kit.sdk.creative.internal.SnapCreativeShareResultHandler
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory
import com.snapchat.kit.sdk.creative.models.SnapContent
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent
import com.eldavia.fontmaker.ui.PlayGroundFragment

/**
 * Receives the array filled by mapBindings, and each cast here relies on the kind of view stored
 * at its fixed slot. Slots 12 to 15 are filled through sViewsWithIds below. Slot 0 is the root
 * ConstraintLayout, whose tag init clears. Slot 15 is cast in init but is not passed to the base
 * class.
 */
class FragmentPlaygroundBinding private constructor(
    bindingComponent: BindingComponent,
    root: View,
    bindings: Array<Any?>
) : FragmentPlaygroundBindingBase(
    bindingComponent, root,
    bindings[4] as ImageView,
    bindings[2] as ImageView,
    bindings[5] as ImageView,
    bindings[12] as MaterialCardView,
    bindings[7] as TextView,
    bindings[11] as ImageView,
    bindings[6] as ImageView,
    bindings[13] as EditText,
    bindings[14] as View,
    bindings[9] as ImageView,
    bindings[8] as ImageView,
    bindings[10] as ImageView,
    bindings[1] as ImageView,
    bindings[3] as ImageView
) {

    /**
     * Listener instances are cached in these fields: each is created on the first executeBindings
     * pass that has a fragment and is reused afterwards, with only its fragment reassigned.
     */
    @JvmField
    var mDownloadListener: DownloadClickListener? = null
    @JvmField
    var mAlignmentListener: AlignmentClickListener? = null
    @JvmField
    var mDoneListener: DoneClickListener? = null
    @JvmField
    var mSnapListener: SnapClickListener? = null
    @JvmField
    var mBackgroundListener: BackgroundClickListener? = null
    @JvmField
    var mInstaListener: InstaClickListener? = null
    @JvmField
    var mCloseListener: CloseClickListener? = null
    /**
     * One instance serves both watermark and watermarkIcon, so a click on either view runs the
     * same toggle.
     */
    @JvmField
    var mWatermarkListener: WatermarkClickListener? = null
    @JvmField
    var mFontListener: FontClickListener? = null
    @JvmField
    var mTikTokListener: TikTokClickListener? = null
    /**
     * Bit set of pending work: setFragment sets 0x1 and init sets 0x2. The starting value of -1
     * holds every bit, but init replaces it with 0x2 before any pass can run.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Asks mapBindings to fill a 16-slot array from the views under the given root, with
     * sViewsWithIds supplying the id-based slots. It then delegates to the private constructor.
     */
    constructor(bindingComponent: BindingComponent, view: View) :
        this(bindingComponent, view, ViewDataBindingUtil.mapBindings(view, 16, sViewsWithIds))

    /**
     * Runs after the base class has received its views from the mapped array.
     */
    init {
        bindings[15] as ImageView
        // Clears the tag on every button, on the root layout in slot 0 and on both watermark views
        // once mapping is done.
        this.alignmentButton.setTag(null)
        this.closeButton.setTag(null)
        this.backgroundButton.setTag(null)
        this.doneButton.setTag(null)
        this.downloadButton.setTag(null)
        this.fontButton.setTag(null)
        this.instagramButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.snapchatButton.setTag(null)
        this.tiktokButton.setTag(null)
        this.watermark.setTag(null)
        this.watermarkIcon.setTag(null)
        // Runs after the tag clearing above, so the root ends up carrying the binding's own tag.
        setRootTag(root)
        synchronized(this) {
            // Sets only bit 0x2, so the first executeBindings passes its 0x3 check even if
            // setFragment is never called.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Rebuilds click handlers from the current fragment whenever a dirty bit is set; with no bits
     * set it does nothing visible.
     */
    override fun executeBindings() {
        // Reads and resets the flags in one locked step. A setFragment that runs after the reset
        // leaves its 0x1 bit for the next pass, so it is not lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val fragment = this.fragment
        // Masks both known bits. After init alone the flags are 0x2, and 0x2 and 0x3 gives 0x2, so
        // the pass proceeds; with flags of 0 the result is 0 and no view is touched.
        val fragmentChanged = dirtyFlags and 0x3L
        var downloadListener: DownloadClickListener?
        var alignmentListener: AlignmentClickListener?
        var doneListener: DoneClickListener?
        var snapListener: SnapClickListener?
        var backgroundListener: BackgroundClickListener?
        var instaListener: InstaClickListener?
        var closeListener: CloseClickListener?
        var watermarkListener: WatermarkClickListener?
        var fontListener: FontClickListener?
        var tikTokListener: TikTokClickListener?
        if (fragmentChanged != 0L && fragment != null) {
            downloadListener = mDownloadListener
            if (downloadListener == null) {
                downloadListener = DownloadClickListener()
                mDownloadListener = downloadListener
            }
            downloadListener.fragment = fragment
            alignmentListener = mAlignmentListener
            if (alignmentListener == null) {
                alignmentListener = AlignmentClickListener()
                mAlignmentListener = alignmentListener
            }
            alignmentListener.fragment = fragment
            doneListener = mDoneListener
            if (doneListener == null) {
                doneListener = DoneClickListener()
                mDoneListener = doneListener
            }
            doneListener.fragment = fragment
            snapListener = mSnapListener
            if (snapListener == null) {
                snapListener = SnapClickListener()
                mSnapListener = snapListener
            }
            snapListener.fragment = fragment
            backgroundListener = mBackgroundListener
            if (backgroundListener == null) {
                backgroundListener = BackgroundClickListener()
                mBackgroundListener = backgroundListener
            }
            backgroundListener.fragment = fragment
            instaListener = mInstaListener
            if (instaListener == null) {
                instaListener = InstaClickListener()
                mInstaListener = instaListener
            }
            instaListener.fragment = fragment
            closeListener = mCloseListener
            if (closeListener == null) {
                closeListener = CloseClickListener()
                mCloseListener = closeListener
            }
            closeListener.fragment = fragment
            watermarkListener = mWatermarkListener
            if (watermarkListener == null) {
                watermarkListener = WatermarkClickListener()
                mWatermarkListener = watermarkListener
            }
            watermarkListener.fragment = fragment
            fontListener = mFontListener
            if (fontListener == null) {
                fontListener = FontClickListener()
                mFontListener = fontListener
            }
            fontListener.fragment = fragment
            tikTokListener = mTikTokListener
            if (tikTokListener == null) {
                tikTokListener = TikTokClickListener()
                mTikTokListener = tikTokListener
            }
            tikTokListener.fragment = fragment
        } else {
            downloadListener = null
            alignmentListener = null
            doneListener = null
            snapListener = null
            backgroundListener = null
            instaListener = null
            closeListener = null
            watermarkListener = null
            fontListener = null
            tikTokListener = null
        }
        // Attaches the listeners only when a bit was set. If the fragment is null, null is passed
        // to ClickBindings.setOnClick for each of the eleven views.
        if (fragmentChanged != 0L) {
            ClickBindings.setOnClick(this.alignmentButton, alignmentListener)
            ClickBindings.setOnClick(this.closeButton, closeListener)
            ClickBindings.setOnClick(this.backgroundButton, backgroundListener)
            ClickBindings.setOnClick(this.doneButton, doneListener)
            ClickBindings.setOnClick(this.downloadButton, downloadListener)
            ClickBindings.setOnClick(this.fontButton, fontListener)
            ClickBindings.setOnClick(this.instagramButton, instaListener)
            ClickBindings.setOnClick(this.snapchatButton, snapListener)
            ClickBindings.setOnClick(this.tiktokButton, tikTokListener)
            ClickBindings.setOnClick(this.watermark, watermarkListener)
            ClickBindings.setOnClick(this.watermarkIcon, watermarkListener)
        }
    }

    /**
     * Returns true while any dirty bit remains, that is, from init or setFragment until the next
     * executeBindings pass resets the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Returns false for every id, so nothing is bound through this generic path; the fragment
     * reaches the binding only through setFragment.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    /**
     * Stores the fragment before setting bit 0x1 under the lock, so the pass that sees the bit
     * also sees the new fragment. It then notifies property id 9 and requests a rebind.
     */
    override fun setFragment(fragment: PlayGroundFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    /**
     * Logs a download event with the text length, background index, watermark state and alignment
     * label. It then hides the keyboard and hands a DownloadImageAction to runExport.
     */
    class DownloadClickListener : View.OnClickListener {
        /**
         * Assigned by executeBindings before the listener is attached to any view; reading it
         * before that assignment would throw UninitializedPropertyAccessException.
         */
        lateinit var fragment: PlayGroundFragment

        override fun onClick(view: View) {
            EventTracker.track(view.context, TrackedEvent.Download)
            // has_watermark is true only when the watermark's alpha is exactly 1.0f, which is the
            // value WatermarkClickListener sets when it shows the watermark.
            fragment.logEvent(
                "playgroundDownload_button", mapOf(
                    "n_char" to fragment.binding.editText.length(),
                    "background_index" to fragment.background.index,
                    "has_watermark" to (fragment.binding.watermark.alpha == 1.0f),
                    "alignment" to fragment.alignment.label
                )
            )
            // The keyboard is hidden only while the fragment is still attached to an activity; a
            // detached fragment skips this step and the listener carries on.
            val activity = fragment.activity
            if (activity != null) {
                UiUtils.hideKeyboard(activity)
            }
            fragment.runExport(DownloadImageAction())
        }
    }

    /**
     * Moves the text through three alignments in a fixed order and keeps the button icon and the
     * EditText gravity matched to the chosen one.
     */
    class AlignmentClickListener : View.OnClickListener {
        lateinit var fragment: PlayGroundFragment

        override fun onClick(view: View) {
            fragment.logEvent("playgroundAlignment_button", null)
            val activity = fragment.activity
            if (activity != null) {
                UiUtils.hideKeyboard(activity)
            }
            // Cycle to the next text alignment
            val next = when (fragment.alignment) {
                // Three-step cycle: for example, Second becomes Third, and Third wraps back to
                // Default.
                PlayGroundFragment.Alignment.Default -> PlayGroundFragment.Alignment.Second
                PlayGroundFragment.Alignment.Second -> PlayGroundFragment.Alignment.Third
                PlayGroundFragment.Alignment.Third -> PlayGroundFragment.Alignment.Default
                else -> {
                    // Any other value is reported through Exhaustive.noBranchMatched and the
                    // listener returns with nothing changed.
                    Exhaustive.noBranchMatched()
                    return
                }
            }
            // State, icon and gravity are set together so they stay in step. The gravity is the
            // alignment's own value ORed with 0x10.
            fragment.alignment = next
            fragment.binding.alignmentButton.setImageResource(next.icon)
            fragment.binding.editText.setGravity(next.gravity or 0x10)
        }
    }

    /**
     * Hides the font picker after logging and hiding the keyboard; FontClickListener is the one
     * that shows it.
     */
    class DoneClickListener : View.OnClickListener {
        lateinit var fragment: PlayGroundFragment

        override fun onClick(view: View) {
            fragment.logEvent("playgroundDone_button", null)
            val activity = fragment.activity
            if (activity != null) {
                UiUtils.hideKeyboard(activity)
            }
            fragment.setFontPickerVisible(false)
        }
    }

    /**
     * Renders the playground card to a JPEG in the cache and sends it to Snapchat through a SEND
     * intent built here. When the app is missing, disabled or too old, it falls back to store
     * pages and failure callbacks.
     */
    class SnapClickListener : View.OnClickListener {
        lateinit var fragment: PlayGroundFragment

        override fun onClick(view: View) {
            EventTracker.track(view.context, TrackedEvent.Share)
            EventTracker.track(view.context, TrackedEvent.ShareSnapchat)
            // Checked before logging. A false result sends the user to a store page and ends the
            // listener before any image is rendered.
            val isInstalled = AppUtils.isAppInstalled(fragment.requireContext(), "com.snapchat.android")
            fragment.logEvent(
                "playgroundSnap_button", mapOf(
                    "n_char" to fragment.binding.editText.length(),
                    "background_index" to fragment.background.index,
                    "has_watermark" to (fragment.binding.watermark.alpha == 1.0f),
                    "alignment" to fragment.alignment.label,
                    "is_installed" to AppUtils.isAppInstalled(fragment.requireContext(), "com.snapchat.android")
                )
            )
            val activity = fragment.activity
            if (activity != null) {
                UiUtils.hideKeyboard(activity)
            }
            // When the package is missing, the listener only tries to start AppUtils.storeIntent;
            // a failure to start it is logged and the share is abandoned.
            if (!isInstalled) {
                try {
                    fragment.startActivity(AppUtils.storeIntent("com.snapchat.android"))
                    return
                } catch (e: Exception) {
                    Log.e(LogUtils.tag(PlayGroundFragment::class.java), "Unable to start intent " + e.message)
                    return
                }
            }
            // Render the playground card into a JPEG file for sharing
            val container: View = fragment.binding.container
            // Captures the container view to a bitmap using renderOptions, compresses it as JPEG
            // with 500dp converted to pixels as the size argument, and writes the bytes to a cache
            // file named share.
            val bytes = BitmapUtils.compress(
                BitmapUtils.capture(BitmapUtils.renderOptions(container.context), container),
                AndroidExtensions.dpToPx(container.context, 500.0f),
                Bitmap.CompressFormat.JPEG
            )
            val file = FileUtils.saveToCache(container.context, "share", bytes)
            val mediaFactory = fragment.lazySnapMediaFactory.value as SnapMediaFactory
            // A file of 314572800 bytes or more throws SnapMediaSizeException, the limit the
            // message gives as 300MB. Nothing in this listener catches the exception.
            if (file.length() >= 314572800L) {
                mediaFactory.a.a("exceptionMediaSize")
                throw SnapMediaSizeException("Media file size should be under 300MB")
            }
            // Photo content whose field is set to an attachment URL; that same field is read back
            // below as the attachmentUrl extra.
            val content: SnapContent = SnapPhotoContent()
            content.a = "https://link.app.example/snap"
            val creativeKitApi = fragment.lazySnapCreativeKitApi.value as SnapCreativeKitApi
            // Taken after rendering and saving, so the latency recorded later covers intent
            // building and launch but not image capture.
            val startTime = System.currentTimeMillis()
            val clientId = creativeKitApi.b
            val packageManager = creativeKitApi.a.packageManager
            // Snapchat must be installed, enabled and recent enough to receive the share
            val snapchatAvailable = try {
                val applicationInfo = packageManager.getApplicationInfo("com.snapchat.android", 0)
                val packageInfo = packageManager.getPackageInfo("com.snapchat.android", 0)
                // Requires the app to be enabled and its versionCode to be at least 1729. A
                // missing package gives false, which leads to the store fallback at the end.
                applicationInfo.enabled && packageInfo.versionCode >= 1729
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (snapchatAvailable) {
                creativeKitApi.c.a("sendIntentToApp")
                val context = creativeKitApi.a
                val pluginType = creativeKitApi.g
                val isReactNative = creativeKitApi.h
                val intent = Intent("android.intent.action.SEND")
                intent.setDataAndType(Uri.parse("snapchat://preview?link=" + clientId), "image/*")
                // Exposes the cache file through a FileProvider whose authority is this app's
                // package name plus .fileprovider; the stream extra is added only when a URI comes
                // back.
                val uriForFile = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                if (uriForFile != null) {
                    intent.putExtra("android.intent.extra.STREAM", uriForFile)
                }
                val attachmentUrl = content.a
                if (!TextUtils.isEmpty(attachmentUrl)) {
                    intent.putExtra("attachmentUrl", attachmentUrl)
                }
                var appName: String? = null
                if (!TextUtils.isEmpty(null)) {
                    intent.putExtra("captionText", null as String?)
                }
                // The kitPluginType extra is added only when the plugin type is something other
                // than NO_PLUGIN.
                if (pluginType != KitPluginType.NO_PLUGIN) {
                    intent.putExtra("kitPluginType", pluginType.toString())
                }
                intent.putExtra("sdk_is_from_react_native_plugin", isReactNative)
                val packageName = context.packageName
                val appPackageManager = context.packageManager
                // Queries this app's own launcher activities to find a display name to send with
                // the share.
                val launcherIntent = Intent("android.intent.action.MAIN", null)
                launcherIntent.setPackage(packageName)
                launcherIntent.addCategory("android.intent.category.LAUNCHER")
                // Use the launcher activity label, or the application label, as the client app name
                val iterator = appPackageManager.queryIntentActivities(launcherIntent, 0).iterator()
                // Takes the first launcher activity with a non-empty nonLocalizedLabel. If none
                // has one, it falls back to the application label, and a failed lookup leaves the
                // name null.
                while (true) {
                    if (!iterator.hasNext()) {
                        try {
                            val applicationInfo = appPackageManager.getApplicationInfo(packageName, 0)
                            if (applicationInfo != null) {
                                val applicationLabel = appPackageManager.getApplicationLabel(applicationInfo)
                                if (applicationLabel != null) {
                                    appName = applicationLabel.toString()
                                }
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                        }
                        break
                    }
                    val info = iterator.next()
                    val activityInfo = info.activityInfo
                    if (activityInfo != null && !TextUtils.isEmpty(activityInfo.nonLocalizedLabel)) {
                        appName = info.activityInfo.nonLocalizedLabel.toString()
                        break
                    }
                }
                // CLIENT_APP_NAME is added only when a name was found.
                if (!TextUtils.isEmpty(appName)) {
                    intent.putExtra("CLIENT_APP_NAME", appName)
                }
                // Pins the intent to the Snapchat package and adds the client id, kit version and
                // deep-link extras that the receiving app reads.
                intent.setPackage("com.snapchat.android")
                intent.putExtra("CLIENT_ID", creativeKitApi.b)
                intent.putExtra("KIT_VERSION", "1.13.2")
                intent.putExtra("KIT_VERSION_CODE", 40)
                intent.putExtra("deep_link_intent", true)
                if (!TextUtils.isEmpty(creativeKitApi.f)) {
                    intent.putExtra("KIT_REDIRECT_URL", creativeKitApi.f)
                }
                val resultIntent = Intent(creativeKitApi.a, SnapCreativeShareResultHandler::class.java)
                // Adds a broadcast PendingIntent, with request code 17, aimed at
                // SnapCreativeShareResultHandler, which the receiving app can fire.
                intent.putExtra("RESULT_INTENT", PendingIntent.getBroadcast(creativeKitApi.a, 17, resultIntent, 1140850688))
                intent.setFlags(335544320)
                // Only when an activity resolves the intent is a share-start event queued and the
                // activity started. Otherwise the user sees a toast and the fragment's
                // onSnapSendFailed receives SNAPCHAT_CANNOT_SHARE_CONTENT.
                if (intent.resolveActivity(packageManager) != null) {
                    val metricQueue: MetricQueue<ServerEvent> = creativeKitApi.d
                    val eventFactory = creativeKitApi.e
                    val data = ServerEventData.Builder()
                        .creative_kit_share_start(CreativeKitShareStart.Builder()
                            .creative_kit_event_base(CreativeKitEventBase.Builder()
                                .kit_event_base(eventFactory.a.a(KitType.CREATIVE_KIT, "1.13.2")).build()).build()).build()
                    metricQueue.a(ServerEvent.Builder().event_data(data).build())
                    creativeKitApi.a.startActivity(intent)
                    val opMetrics = creativeKitApi.c
                    // Elapsed time from the start time taken above to just after startActivity
                    // returns.
                    val latency = System.currentTimeMillis() - startTime
                    synchronized(opMetrics) {
                        opMetrics.a.a(OpMetricFactory.c(latency, com.snapchat.kit.sdk.creative.a.c.b + ":creative:sendLatency"))
                    }
                    Log.e(LogUtils.tag(PlayGroundFragment::class.java), "Share with Snapchat successful")
                    return
                }
                creativeKitApi.c.a("cannotShareContent")
                Toast.makeText(
                    creativeKitApi.a,
                    com.eldavia.fontmaker.R.string.snap_connect_snap_error_cannot_share_content, 0
                ).show()
                fragment.onSnapSendFailed(SnapCreativeKitSendError.SNAPCHAT_CANNOT_SHARE_CONTENT)
                return
            }
            // Reached when the package is missing, disabled or below the required version. It
            // opens the store listing and reports SNAPCHAT_NOT_INSTALLED to the fragment.
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.snapchat.android")
            val storeIntent = Intent("android.intent.action.VIEW", uri)
            storeIntent.setFlags(268435456)
            creativeKitApi.a.startActivity(storeIntent)
            creativeKitApi.c.a("sendToPlayStore")
            fragment.onSnapSendFailed(SnapCreativeKitSendError.SNAPCHAT_NOT_INSTALLED)
        }
    }

    /**
     * Logs the current index with a total of 7, hides the keyboard, then advances to the next of
     * the seven backgrounds and applies it through applyBackground.
     */
    class BackgroundClickListener : View.OnClickListener {
        lateinit var fragment: PlayGroundFragment

        override fun onClick(view: View) {
            fragment.logEvent(
                "playgroundBackground_button", mapOf(
                    "current_index" to fragment.background.index,
                    "total_count" to 7
                )
            )
            val activity = fragment.activity
            if (activity != null) {
                UiUtils.hideKeyboard(activity)
            }
            // Cycle to the next of the seven backgrounds
            val next = when (fragment.background) {
                // Seventh wraps to Default; for example, starting from Fifth, two clicks reach
                // Seventh and a third returns to Default.
                PlayGroundFragment.Background.Default -> PlayGroundFragment.Background.Second
                PlayGroundFragment.Background.Second -> PlayGroundFragment.Background.Third
                PlayGroundFragment.Background.Third -> PlayGroundFragment.Background.Fourth
                PlayGroundFragment.Background.Fourth -> PlayGroundFragment.Background.Fifth
                PlayGroundFragment.Background.Fifth -> PlayGroundFragment.Background.Sixth
                PlayGroundFragment.Background.Sixth -> PlayGroundFragment.Background.Seventh
                PlayGroundFragment.Background.Seventh -> PlayGroundFragment.Background.Default
                else -> {
                    Exhaustive.noBranchMatched()
                    return
                }
            }
            // State change and drawing are left to applyBackground; this listener only chooses the
            // next value.
            fragment.applyBackground(next)
        }
    }

    /**
     * Unlike the Snapchat path, this listener does no rendering and no intent work itself. It
     * hands the install flag and the fragment to ShareInstagramAction through runExport.
     */
    class InstaClickListener : View.OnClickListener {
        lateinit var fragment: PlayGroundFragment

        override fun onClick(view: View) {
            EventTracker.track(view.context, TrackedEvent.Share)
            EventTracker.track(view.context, TrackedEvent.ShareInstagram)
            // Checked once and reused for both the log entry and the action.
            val isInstalled = AppUtils.isAppInstalled(fragment.requireContext(), "com.instagram.android")
            fragment.logEvent(
                "playgroundInsta_button", mapOf(
                    "n_char" to fragment.binding.editText.length(),
                    "background_index" to fragment.background.index,
                    "has_watermark" to (fragment.binding.watermark.alpha == 1.0f),
                    "alignment" to fragment.alignment.label,
                    "is_installed" to isInstalled
                )
            )
            val activity = fragment.activity
            if (activity != null) {
                UiUtils.hideKeyboard(activity)
            }
            fragment.runExport(ShareInstagramAction(isInstalled, fragment))
        }
    }

    /**
     * Leaves the playground at once when nothing has changed. Otherwise it asks for confirmation
     * before discarding the text, background and alignment.
     */
    class CloseClickListener : View.OnClickListener {
        lateinit var fragment: PlayGroundFragment

        override fun onClick(view: View) {
            EventTracker.track(view.context, TrackedEvent.Close)
            fragment.logEvent("playgroundClose_button", null)
            val activity = fragment.activity
            if (activity != null) {
                UiUtils.hideKeyboard(activity)
            }
            // Text may be null. A null or empty text, together with the Default background and the
            // Default alignment, means there is nothing to lose.
            val text = fragment.binding.editText.text
            // Ask before leaving when anything differs from the initial state
            if (text != null && text.length != 0 ||
                fragment.background != PlayGroundFragment.Background.Default ||
                fragment.alignment != PlayGroundFragment.Alignment.Default
            ) {
                // Resets the confirmation flag before showing the discard alert; its confirm,
                // cancel and dismiss actions each receive the fragment.
                fragment.isDiscardConfirmed = false
                fragment.logEvent("discardFontChanges_alert", null)
                val alert = Alert.DiscardChanges(
                    ConfirmDiscardAction(fragment, 0),
                    CancelDiscardAction(fragment, 2),
                    DismissAlertAction(fragment, 1)
                )
                UiUtils.showAlert(fragment.requireContext(), alert)
                return
            }
            // With no changes, the listener navigates up immediately without asking.
            AndroidExtensions.findNavController(fragment).navigateUp()
        }
    }

    /**
     * Toggles the watermark pair for subscribers and opens the paywall for everyone else; the
     * keyboard is hidden in both cases, after the toggle or paywall.
     */
    class WatermarkClickListener : View.OnClickListener {
        lateinit var fragment: PlayGroundFragment

        override fun onClick(view: View) {
            EventTracker.track(view.context, TrackedEvent.Watermark)
            val context = fragment.requireContext()
            // Creates the shared SubscriptionManager on first use; later clicks reuse the stored
            // instance.
            if (SubscriptionManager.instance == null) {
                SubscriptionManager.instance = SubscriptionManager(context)
            }
            val isAllowed = SubscriptionManager.instance!!.isSubscribed()
            // The event name depends on the clicked view's alpha. An alpha of 0.0f means hidden,
            // so that click is logged as a show.
            val event = if (view.alpha == 0.0f) "playgroundWatermarkShow_button" else "playgroundWatermarkHide_button"
            fragment.logEvent(event, mapOf("is_allowed" to isAllowed))
            if (isAllowed) {
                // Flips each view on its own: 0.0f becomes 1.0f and any other alpha becomes 0.0f.
                // The two views therefore stay matched only if they start equal.
                for (watermarkView in listOf(fragment.binding.watermark, fragment.binding.watermarkIcon)) {
                    watermarkView.alpha = if (watermarkView.alpha == 0.0f) 1.0f else 0.0f
                }
            } else {
                // Without a subscription the paywall opens and neither view changes.
                PaywallLauncher.show(fragment, "playground", PaywallCallback(1))
            }
            val activity = fragment.activity
            if (activity != null) {
                UiUtils.hideKeyboard(activity)
            }
        }
    }

    /**
     * Shows the font picker after logging and hiding the keyboard; DoneClickListener hides it
     * again.
     */
    class FontClickListener : View.OnClickListener {
        lateinit var fragment: PlayGroundFragment

        override fun onClick(view: View) {
            fragment.logEvent("playgroundFont_button", null)
            val activity = fragment.activity
            if (activity != null) {
                UiUtils.hideKeyboard(activity)
            }
            fragment.setFontPickerVisible(true)
        }
    }

    /**
     * Like the Instagram path, the export and share are left to ShareTikTokAction through
     * runExport.
     */
    class TikTokClickListener : View.OnClickListener {
        lateinit var fragment: PlayGroundFragment

        override fun onClick(view: View) {
            EventTracker.track(view.context, TrackedEvent.Share)
            EventTracker.track(view.context, TrackedEvent.ShareTikTok)
            // This flag is passed to ShareTikTokAction; the log entry makes its own second check
            // for the is_installed value.
            val isInstalled = AppUtils.isAppInstalled(fragment.requireContext(), "com.zhiliaoapp.musically")
            fragment.logEvent(
                "playgroundTikTok_button", mapOf(
                    "n_char" to fragment.binding.editText.length(),
                    "background_index" to fragment.background.index,
                    "has_watermark" to (fragment.binding.watermark.alpha == 1.0f),
                    "alignment" to fragment.alignment.label,
                    "is_installed" to AppUtils.isAppInstalled(fragment.requireContext(), "com.zhiliaoapp.musically")
                )
            )
            val activity = fragment.activity
            if (activity != null) {
                UiUtils.hideKeyboard(activity)
            }
            fragment.runExport(ShareTikTokAction(isInstalled, fragment))
        }
    }

    /**
     * Maps layout ids to their slots in the bindings array: container goes to 12, edit_text to 13,
     * guideline to 14 and shadow to 15. These slots must match the casts in the constructor and in
     * init.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.container, 12)
            sViewsWithIds.put(com.eldavia.fontmaker.R.id.edit_text, 13)
            sViewsWithIds.put(com.eldavia.fontmaker.R.id.guideline, 14)
            sViewsWithIds.put(com.eldavia.fontmaker.R.id.shadow, 15)
        }
    }
}
