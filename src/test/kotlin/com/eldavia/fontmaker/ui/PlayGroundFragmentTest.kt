/*
 * Tests the playground screen by starting SplashActivity, navigating its NavHostFragment from Home
 * to the playground and calling the fragment's click handlers directly with views from its
 * binding. Setup turns on the app's keyboard input method and sends RxJava io work to the
 * trampoline scheduler, so share images are written within the handler call. Every action is
 * followed by idle, so navigation, dialogs and posted work have run before the asserts. Premium
 * state is undone in a finally block, and RxJava's global handlers are reset after each test.
 */
package com.eldavia.fontmaker.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.eldavia.fontmaker.AppStartScreenshot.Companion.visibleTexts
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.managers.PremiumManager
import com.revenuecat.purchases.Purchases
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The playground opened from Home in the app's own navigation host, driven by its binding's actions. */
@RunWith(RobolectricTestRunner::class)
class PlayGroundFragmentTest {

    /**
     * The Robolectric application supplies the system services, package manager, content resolver,
     * resources and cache directory used below.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: SplashActivity
    private lateinit var fragment: PlayGroundFragment
    /**
     * This is looked up again on every access, so it always reads the host the activity currently
     * shows.
     */
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Moves the main looper clock one second ahead and runs everything due by then, including
     * delayed posts shorter than that.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Before
    fun openPlayground() {
        // Without an enabled input method for the app's keyboard service, startup would stop on
        // the keyboard-enable screen instead of Home.
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(
            listOf(InputMethodInfo(app.packageName, "${app.packageName}.keyboard.FontKeyboardService", "Font", null)))
        // The share image is written on the io scheduler; run it in place so the test sees the intent.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // setup() drives the activity to resumed, and visible() attaches its window so views get
        // real positions, which the layout asserts compare.
        activity = Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()
        idle()
        navHost.navController.navigate(R.id.toPlayGroundFragment)
        idle()
        // The host's primary navigation fragment is the one now shown, so the cast fails if
        // navigation did not reach the playground.
        fragment = navHost.childFragmentManager.primaryNavigationFragment as PlayGroundFragment
    }

    /**
     * RxJavaPlugins is process-wide static state, so the io handler and any error handler a test
     * installs must be cleared here.
     */
    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * Null when the controller has no current destination.
     */
    private val destination get() = navHost.navController.currentDestination?.id

    @Test
    fun alignmentAndBackgroundCycleBackToTheStartThenCloseLeavesAtOnce() {
        val binding = fragment.binding
        // Three taps go END, START, then back to CENTER_HORIZONTAL, so the alignment cycle has
        // three states, each combined with vertical centring.
        listOf(Gravity.END, Gravity.START, Gravity.CENTER_HORIZONTAL).forEach {
            fragment.onAlignment(binding.alignment)
            assertEquals(Gravity.CENTER_VERTICAL or it, binding.editText.gravity)
        }
        // Text colours of gradients two to seven, then back to one.
        listOf(R.color.black, R.color.white, R.color.white, R.color.white, R.color.white, R.color.fire, R.color.white).forEach {
            fragment.onColorSwitch(binding.colorSwitch)
            assertEquals(ContextCompat.getColor(app, it), binding.editText.currentTextColor)
        }
        // With the text unchanged, close leaves at once, with no discard dialog.
        fragment.onClose(binding.close)
        idle()
        assertEquals(R.id.home, destination)
    }

    @Test
    fun editModeKeepsItsTopRowAboveTheCard() {
        val binding = fragment.binding
        fragment.onEdit(binding.edit)
        binding.editText.setText("quiz jam")
        idle()
        listOf(binding.alignment, binding.done).forEach {
            assertTrue(it.isShown)
            // A bottom at or above the card container's top means the control does not overlap the
            // card.
            assertTrue(it.bottom <= binding.container.top)
        }
        fragment.onDone(binding.done)
        idle()
        // Outside edit mode, the close button occupies the top row and must stay above the card as
        // well.
        assertTrue(binding.close.bottom <= binding.container.top)
    }

    /**
     * NATIVE graphics mode gives real text measurement, which the fit check needs before it can
     * trim anything.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pastingMoreThanFitsKeepsItsBeginning() {
        val binding = fragment.binding
        fragment.onEdit(binding.edit)
        // The alphabet does not fit at the size it reaches: the end is trimmed, the rest stays.
        val pasted = "abcdefghijklmnopqrstuvwxyz "
        binding.editText.setText(pasted)
        idle()
        val kept = binding.editText.text.toString()
        // Together these two asserts require that something was cut and that the cut came only
        // from the end.
        assertTrue(kept.length < pasted.length)
        assertTrue(pasted.startsWith(kept))
    }

    @Test
    fun watermarkOpensThePaywallWithoutPremiumAndTogglesWithIt() {
        // Both watermark views are checked so they must always change together.
        val watermarks = listOf(fragment.binding.watermark, fragment.binding.watermarkClose)
        // Without premium, a tap goes to the paywall and leaves both views fully opaque.
        fragment.onWatermark(fragment.binding.watermark)
        idle()
        assertEquals(R.id.subscription, destination)
        assertTrue(watermarks.all { it.alpha == 1f })

        // Back returns to the playground before premium is granted.
        activity.onBackPressed()
        idle()
        try {
            // The refresh after setPaidForTest("premium") lets the manager see the paid state. The
            // finally block clears both, so the shared singletons do not carry premium into later
            // tests.
            Purchases.sharedInstance.setPaidForTest("premium")
            PremiumManager.getInstance(app).refresh()
            idle()
            // With premium, the first tap hides the watermark (alpha 0) and the second shows it
            // again (alpha 1), with no navigation.
            listOf(0f, 1f).forEach { alpha ->
                fragment.onWatermark(fragment.binding.watermark)
                assertTrue(watermarks.all { it.alpha == alpha })
            }
            assertEquals(R.id.playground, destination)
        } finally {
            Purchases.sharedInstance.setPaidForTest()
            PremiumManager.getInstance(app).refresh()
            idle()
        }
    }

    @Test
    fun instagramGetsTheImageWhenInstalledElseItsStorePage() {
        // The package manager does not list Instagram yet, so the fragment opens its store page
        // through a market URI.
        fragment.onInsta(fragment.binding.instagram)
        idle()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.instagram.android"), store.data)

        // Registering the package with the shadow package manager switches onInsta to the share
        // branch.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.instagram.android" })
        fragment.onInsta(fragment.binding.instagram)
        idle()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.instagram.android", share.`package`)
        // The shared uri is the app's FileProvider view of the rendered card.
        val image = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${app.packageName}.fileprovider", image.authority)
        // The uri's last path segment is the file name under cacheDir/images. Decoding it proves a
        // real image was written before the intent started.
        assertNotNull(BitmapFactory.decodeFile(File(app.cacheDir, "images/${image.lastPathSegment}").path))
    }

    @Test
    fun leavingWhileAShareIsPreparedStartsNothingAndReportsNoError() {
        // TestScheduler keeps the io work queued until triggerActions, so the share is still
        // pending when close is tapped.
        val io = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { io }
        val errors = mutableListOf<Throwable>()
        // Errors that reach RxJava's global handler are collected instead of crashing the test.
        RxJavaPlugins.setErrorHandler { errors += it }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.instagram.android" })
        fragment.onInsta(fragment.binding.instagram)
        fragment.onClose(fragment.binding.close)
        idle()
        assertEquals(R.id.home, destination)

        // The queued share work runs only after the fragment has left, and it must neither start
        // an activity nor report an error.
        io.triggerActions()
        idle()
        assertEquals(emptyList<Throwable>(), errors)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun downloadStoresTheCardAsJpegInPicturesAndSaysSo() {
        fragment.onDownload(fragment.binding.download)
        idle()
        assertEquals(app.getString(R.string.playground_image_saved), ShadowToast.getTextOfLatestToast())
        // single() fails on zero or several inserts, so exactly one MediaStore row must be
        // written.
        val uri = shadowOf(app.contentResolver).insertStatements.single().uri
        assertTrue(uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
        // The bytes read back through the content resolver must decode to a bitmap.
        assertNotNull(BitmapFactory.decodeStream(app.contentResolver.openInputStream(uri)))
    }

    @Test
    fun closeAsksBeforeDiscardingChangedText() {
        // Changed text makes close ask first, so the destination stays on the playground until the
        // dialog is confirmed.
        fragment.binding.editText.setText("Hello")
        fragment.onClose(fragment.binding.close)
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(visibleTexts(dialog.window!!.decorView).contains(app.getString(R.string.dialog_discard_font_title)))
        assertEquals(R.id.playground, destination)

        // The positive button confirms the discard and leaves for Home.
        dialog.findViewById<View>(R.id.positive_button)!!.performClick()
        idle()
        assertEquals(R.id.home, destination)
    }
}
