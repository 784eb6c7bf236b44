package com.eldavia.fontmaker.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eldavia.fontmaker.databinding.FragmentUsingKeyboardBinding
import com.eldavia.fontmaker.extensions.navigateSafe
import com.eldavia.fontmaker.managers.FontManager
import com.eldavia.fontmaker.managers.KeyboardManager
import com.eldavia.fontmaker.managers.NavigationManager
import com.eldavia.fontmaker.managers.NavigationOrigin

/**
 * The enable / use keyboard screen (EnableKeyboardFragmentArgs). With autoDismissEnabled it leaves
 * by itself once the keyboard is enabled in the system settings.
 */
class UsingKeyboardFragment : Fragment() {

    private lateinit var binding: FragmentUsingKeyboardBinding
    private lateinit var args: EnableKeyboardFragmentArgs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        args = EnableKeyboardFragmentArgs.fromBundle(requireArguments())
        binding = FragmentUsingKeyboardBinding.inflate(inflater, container, false)
        binding.fragment = this
        binding.button.visibility = if (args.isDoneVisible) View.VISIBLE else View.GONE
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from the system settings updates the screen.
        val enabled = KeyboardManager.isThisKeyboardEnabled(requireContext())
        binding.stepOneIcon.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        // When auto-dismiss is set and the keyboard is already enabled, the screen leaves at once.
        if (enabled && args.autoDismissEnabled) leave()
    }

    fun onEnableItClicked(view: View) {
        // Opens the system input method list. The result is read in onResume.
        startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
    }

    fun onDoneButtonClicked(view: View) {
        leave()
    }

    // Home does not prompt again for the keyboard when coming back from here; without a font
    // the next step is the tutorial.
    private fun leave() {
        NavigationManager.navigationOrigin = NavigationOrigin.EnableKeyboard
        // view is null once the view is destroyed, and then nothing navigates.
        view?.navigateSafe(
            if (FontManager.font.isLowerDone()) EnableKeyboardFragmentDirections.enableKeyboardToHome()
            else EnableKeyboardFragmentDirections.enableKeyboardToFontTutorial()
        )
    }
}
