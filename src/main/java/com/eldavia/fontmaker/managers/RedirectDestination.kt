package com.eldavia.fontmaker.managers

/**
 * Where the app opens when the keyboard redirects to it; the name travels in the intent extra
 * "redirect_destination".
 */
enum class RedirectDestination {
    /**
     * RedirectDestination.valueOf reads the extra, so renaming a constant changes which names are
     * accepted.
     */
    ToPremium,
    ToCreateFont,
    ToUsingTheKeyboard
}
