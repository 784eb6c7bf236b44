/*
 * Declares a class with no members, so it holds no state or behavior.
 */
package com.eldavia.fontmaker.managers

class SubscriptionManagerKt {
}
