/*
 * Shows the home list (a header plus one item per font type) and turns HomeViewModel's bindable
 * property changes into navigation, the options menu or dialogs. The callback is registered in
 * onResume and handed back in onPause, so events are only acted on around the resumed state.
 * onResume also rebuilds the list and the main button label from FontManager.font, which other
 * screens change. The menu uses string resource ids as item ids. The companion decides whether
 * starting a font opens the tutorial or the creation screen.
 */
package com.eldavia.fontmaker.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import com.eldavia.fontmaker.BR
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.databinding.FragmentHomeBinding
import com.eldavia.fontmaker.extensions.navigateSafe
import com.eldavia.fontmaker.managers.AdjustEventToken
import com.eldavia.fontmaker.managers.AdjustManager
import com.eldavia.fontmaker.managers.FontManager
import com.eldavia.fontmaker.managers.KeyboardManager
import com.eldavia.fontmaker.managers.PremiumManager
import com.eldavia.fontmaker.ui.adapters.HomeAdapter
import com.eldavia.fontmaker.ui.alertdialog.AlertDialogInput
import com.eldavia.fontmaker.ui.alertdialog.showAlert

class HomeFragment : Fragment() {

    private lateinit var binding: FragmentHomeBinding
    private lateinit var viewModel: HomeViewModel
    private lateinit var homeAdapter: HomeAdapter

    /**
     * Only the property id is used to choose the action. Values are read back from the view model
     * where needed, as for displayFontCreation.
     */
    private val onPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            when (propertyId) {
                // onAddFont raises it with true, onEditFont with false.
                BR.displayFontCreation -> openFontCreation(isEdition = !viewModel.displayFontCreation)
                BR.openLowerCreation -> openFontCreation(isEdition = false)
                BR.openPlayground -> view?.navigateSafe(HomeFragmentDirections.toPlayGroundFragment())
                // This route passes autoDismissEnabled = true, while the menu's enable-keyboard
                // route passes no arguments.
                BR.displayEnableKeyboard -> view?.navigateSafe(
                    HomeFragmentDirections.homeToEnableKeyboard(autoDismissEnabled = true))
                BR.displayMenu -> showMenu()
                BR.displayPremiumExpired -> showAlert(AlertDialogInput.PremiumExpired({ true }, {}))
                BR.displayFontGeneratingPopup -> showAlert(AlertDialogInput.GeneratingFontInProgress { true })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The factory gives the view model the Application. Passing this ties the view model to
        // the fragment's own store.
        viewModel = ViewModelProvider(this, HomeViewModelFactory(requireActivity().application))
            .get(HomeViewModel::class.java)
        // Add and edit taps on list items go directly to the view model, which answers by raising
        // displayFontCreation.
        homeAdapter = HomeAdapter(homeItems(), viewModel::onAddFont, viewModel::onEditFont)

        binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.fragment = this
        binding.vm = viewModel
        binding.rwItems.adapter = homeAdapter
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The list and button are rebuilt before events are listened to, since fonts may have been
        // changed on other screens.
        refresh()
        viewModel.onResume(onPropertyChangedCallback)
    }

    override fun onPause() {
        // Passes the same callback object that onResume registered, so the view model can remove
        // that exact listener.
        viewModel.onPause(onPropertyChangedCallback)
        super.onPause()
    }

    fun onNoAdsButtonClicked(view: View) {
        view.navigateSafe(HomeFragmentDirections.homeToSubscription())
    }

    fun onBottomButtonClicked(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.HomeContinue)
        viewModel.onBottomButtonClicked()
    }

    /**
     * The header comes first, then one FontItem per type in the order fontTypes() returns.
     */
    private fun homeItems() =
        listOf(HomeAdapterItem.HeaderItem) + FontManager.font.fontTypes().map { HomeAdapterItem.FontItem(it) }

    private fun refresh() {
        homeAdapter.updateData(homeItems())
        // Once FontManager reports the lowercase letters done, the label switches from creating to
        // trying the font.
        binding.button.setText(
            if (FontManager.font.isLowerDone()) R.string.home_button_try_font else R.string.home_button_create_font
        )
    }

    private fun openFontCreation(isEdition: Boolean) {
        view?.navigateSafe(fontCreationDirections(isEdition))
    }

    /**
     * The popup is rebuilt on each open, so the first entry's title shows whether this keyboard is
     * enabled right now. That entry keeps the enable-keyboard id even when it is titled as in use.
     */
    private fun showMenu() {
        val context = requireContext()
        val keyboardEnabled = KeyboardManager.isThisKeyboardEnabled(context)
        PopupMenu(context, binding.menu).apply {
            menu.add(0, R.string.home_menu_enable_keyboard, 0,
                if (keyboardEnabled) R.string.home_menu_using_keyboard else R.string.home_menu_enable_keyboard)
            menu.add(0, R.string.home_menu_delete_font, 0, R.string.home_menu_delete_font)
            menu.add(0, R.string.home_menu_use_premium_code, 0, R.string.home_menu_use_premium_code)
            menu.add(0, R.string.home_menu_contact, 0, R.string.home_menu_contact)
            menu.add(0, R.string.home_menu_subscription, 0, R.string.home_menu_subscription)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // keyboardEnabled is the value captured when the menu was built, not re-read
                    // on click.
                    R.string.home_menu_enable_keyboard -> if (keyboardEnabled) {
                        AdjustManager.sendEvent(context, AdjustEventToken.MenuItemClickedUsingKeyboard)
                        view?.navigateSafe(HomeFragmentDirections.homeToUsingKeyboard())
                    } else {
                        AdjustManager.sendEvent(context, AdjustEventToken.MenuItemClickedEnableKeyboard)
                        view?.navigateSafe(HomeFragmentDirections.homeToEnableKeyboard())
                    }
                    // Confirming calls clearFonts, then refresh, so the list and button reflect
                    // the cleared fonts.
                    R.string.home_menu_delete_font -> {
                        AdjustManager.sendEvent(context, AdjustEventToken.MenuItemClickedDeleteFont)
                        showAlert(AlertDialogInput.DeleteFont(
                            onPositive = { FontManager.clearFonts(context); refresh(); true },
                            onNegative = {}, onDismiss = {}))
                    }
                    // The entered code goes to PremiumManager.checkPromoCodeIsValid. Its result is
                    // what the dialog's positive callback returns.
                    R.string.home_menu_use_premium_code -> {
                        AdjustManager.sendEvent(context, AdjustEventToken.MenuItemClickedUsePremiumCode)
                        showAlert(AlertDialogInput.UsePromoCode(
                            onPositive = { code -> PremiumManager.getInstance(context).checkPromoCodeIsValid(code) },
                            onNegative = {}, onDismiss = {}))
                    }
                    R.string.home_menu_contact -> {
                        AdjustManager.sendEvent(context, AdjustEventToken.MenuItemClickedContact)
                        view?.navigateSafe(HomeFragmentDirections.toWebView(getString(R.string.contact_url)))
                    }
                    R.string.home_menu_subscription -> {
                        AdjustManager.sendEvent(context, AdjustEventToken.MenuItemClickedSubscription)
                        view?.navigateSafe(HomeFragmentDirections.homeToSubscription())
                    }
                }
                // Every item click is reported as handled, including ids the when does not match.
                true
            }
        }.show()
    }

    companion object {
        // The tutorial comes first while nothing has been drawn yet.
        fun fontCreationDirections(isEdition: Boolean): NavDirections =
            if (FontManager.font.fontTypes().none { type -> type.steps.any { it.isValidated } })
                HomeFragmentDirections.toFontTutorial()
            else HomeFragmentDirections.toFontCreation(isEdition = isEdition)
    }
}
