/*
 * Loads the url navigation argument into an in-screen web view. The back button pops this screen
 * rather than going back through the page history.
 */
package com.eldavia.fontmaker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.eldavia.fontmaker.databinding.FragmentWebViewBinding
import com.eldavia.fontmaker.extensions.safeFindNavController

class WebViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWebViewBinding.inflate(inflater, container, false)
        binding.view = this
        // Links stay inside the web view instead of opening a browser.
        binding.webview.webViewClient = WebViewClient()
        // requireArguments throws if the fragment was opened without arguments.
        binding.webview.loadUrl(WebViewFragmentArgs.fromBundle(requireArguments()).url)
        return binding.root
    }

    fun onBackClicked(view: View) {
        safeFindNavController()?.popBackStack()
    }
}
