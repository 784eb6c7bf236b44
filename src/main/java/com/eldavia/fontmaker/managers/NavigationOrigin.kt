/*
 * Closed set of singleton navigation origins; None is the default and reset value.
 */
package com.eldavia.fontmaker.managers

sealed class NavigationOrigin {

    object None : NavigationOrigin()
    object HomeMenu : NavigationOrigin()
    object EnableKeyboard : NavigationOrigin()

}
