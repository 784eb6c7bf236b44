package com.eldavia.fontmaker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eldavia.fontmaker.databinding.FragmentFontTutorialBinding
import com.eldavia.fontmaker.extensions.navigateSafe

/**
 * Explains the drawing before the first font creation; canClose is handed on to the creation screen.
 */
class FontTutorialFragment : Fragment() {

    private lateinit var binding: FragmentFontTutorialBinding
    private lateinit var args: FontTutorialFragmentArgs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kept for the click, which hands canClose on unchanged to the creation screen.
        args = FontTutorialFragmentArgs.fromBundle(requireArguments())
        binding = FragmentFontTutorialBinding.inflate(inflater, container, false)
        // The layout's data binding calls onContinueButtonClicked through this variable.
        binding.fragment = this
        return binding.root
    }

    // The tutorial comes before anything is drawn, so the creation is not an edition.
    fun onContinueButtonClicked(view: View) {
        view.navigateSafe(FontTutorialFragmentDirections.fontTutorialToFontCreation(isEdition = false, canClose = args.canClose))
    }
}
