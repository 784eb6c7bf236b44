package com.eldavia.fontmaker.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.eldavia.fontmaker.BR
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.ui.home.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The hand-written mapper and the processed layouts against the checked-in bindings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_FontMaker))

    @Test
    fun homeInflatesThroughTheMapperAndBindsItsViewModel() {
        val binding = FragmentHomeBinding.inflate(inflater)
        assertTrue(binding is FragmentHomeBindingImpl)
        assertSame(binding, DataBindingUtil.getBinding<FragmentHomeBinding>(binding.root))
        assertNull(binding.menu.tag)

        binding.vm = HomeViewModel(app)
        binding.executePendingBindings()
        assertTrue(binding.menu.hasOnClickListeners())
        assertEquals("vm", DataBindingUtil.convertBrIdToString(BR.vm))
    }

    @Test
    fun everyDataBindingLayoutMatchesItsImpl() {
        val layouts = mapOf(
            R.layout.fragment_font_completed to FragmentFontCompletedBindingImpl::class,
            R.layout.fragment_font_creation to FragmentFontCreationBindingImpl::class,
            R.layout.fragment_font_tutorial to FragmentFontTutorialBindingImpl::class,
            R.layout.fragment_playground to FragmentPlaygroundBindingImpl::class,
            R.layout.fragment_subscription to FragmentSubscriptionBindingImpl::class,
            R.layout.fragment_using_keyboard to FragmentUsingKeyboardBindingImpl::class,
            R.layout.fragment_web_view to FragmentWebViewBindingImpl::class,
            R.layout.recycler_item_keyboard to RecyclerItemKeyboardBindingImpl::class,
            R.layout.recycler_placeholder_keyboard to RecyclerPlaceholderKeyboardBindingImpl::class,
            R.layout.view_in_app_notification to ViewInAppNotificationBindingImpl::class,
            R.layout.view_keyboard to ViewKeyboardBindingImpl::class,
        )
        layouts.forEach { (layout, impl) ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            assertEquals(impl, binding::class)
            binding.executePendingBindings()
        }
        // The keyboard's two includes are bound as view bindings.
        val keyboard = ViewKeyboardBinding.inflate(inflater)
        assertEquals(26, (0..25).count { keyboard.keyboardStandard.root.findViewById<android.view.View>(
            app.resources.getIdentifier("key$it", "id", app.packageName)) != null })
    }

    @Test
    fun everyViewBindingLayoutHasItsViews() {
        // bind() throws when a required id is missing or has another type.
        RecyclerItemAppSuggestionBinding.inflate(inflater)
        RecyclerFontCreationItemBinding.inflate(inflater)
        RecyclerFontCompletedItemBinding.inflate(inflater)
        RecyclerItemHomeBinding.inflate(inflater)
        RecyclerItemHomeBehindBinding.inflate(inflater)
        RecyclerItemHeaderBinding.inflate(inflater)
        RecyclerItemSingleBinding.inflate(inflater)
        RecyclerItemEmojiBinding.inflate(inflater)
        RecyclerItemEmojiCategoryBinding.inflate(inflater)
        ViewAlertDialogBinding.inflate(inflater)
        ViewLoaderBinding.inflate(inflater)
        ViewKeyboardSymbolsBinding.inflate(inflater)
    }
}
