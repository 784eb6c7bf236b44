/*
 * Checks that each data-binding layout inflates into its generated binding class under
 * Robolectric. The plain Application set by @Config keeps the app's own start-up out of the test.
 * The home fragment's binding is inflated directly, bound to a HomeViewModel and checked for its
 * click listener and its BR id. Every other layout goes through DataBindingUtil's mapper, which
 * must return exactly the expected Impl class.
 */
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
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The hand-written mappers and the processed layouts against the checked-in bindings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {
    @Test
    fun dataBindingLayoutsInflateThroughTheMapper() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The ContextThemeWrapper lets attributes the layouts take from the theme resolve against
        // Theme_FontMaker rather than against the bare application context.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_FontMaker))

        val home = FragmentHomeBinding.inflate(inflater)
        // getBinding reads the binding stored on the root view, so the same instance coming back
        // shows that inflate tagged the root through the mapper.
        assertSame(home, DataBindingUtil.getBinding<FragmentHomeBinding>(home.root))
        home.vm = HomeViewModel(app)
        // Setting vm only schedules the bindings; executePendingBindings runs them now, so the
        // listener on menu is in place before the next assertion.
        home.executePendingBindings()
        assertTrue(home.menu.hasOnClickListeners())
        // convertBrIdToString maps the generated id back to its variable name, which ties the BR
        // table to the mapper's name list.
        assertEquals("vm", DataBindingUtil.convertBrIdToString(BR.vm))

        // Each Impl casts its tagged and id-mapped views, so a layout that does not match fails here.
        mapOf(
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
        ).forEach { (layout, impl) ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            // The class must match exactly; a plain ViewDataBinding or another Impl would not
            // pass.
            assertEquals(impl, binding::class)
            // No variable is set on these bindings, so this runs each Impl's bindings with all
            // variables at their null or default values.
            binding.executePendingBindings()
        }
    }
}
