/*
 * Process-wide record of where navigation began; reset returns it to None.
 */
package com.eldavia.fontmaker.managers

object NavigationManager {

    var navigationOrigin: NavigationOrigin = NavigationOrigin.None

    fun resetNavigationOrigin() {
        navigationOrigin = NavigationOrigin.None
    }

}
