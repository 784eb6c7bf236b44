/*
 * Describes each alert dialog the app can show as one immutable value: the sealed base class holds
 * the resource IDs, layout width, input settings and callbacks, and each subclass fixes the texts
 * and colours for one situation. A caller picks a subclass and supplies only the callbacks. Every
 * subclass except UsePromoCode caps the width at 300; optional parts such as the second button,
 * the input hint and the input error stay null unless a subclass sets them.
 */
package com.eldavia.fontmaker.ui.alertdialog

import androidx.annotation.StringRes
import com.eldavia.fontmaker.R

/**
 * Title and body are string resource IDs, while bodyStr carries ready-made text. onPositive
 * receives a String and returns a Boolean. Title, body, bodyStr and the callbacks are open so
 * subclasses can override them as data-class properties and then hand the same values back up
 * through the constructor.
 */
sealed class AlertDialogInput(
    val maxWidthInDp: Int? = null,
    @StringRes open val title: Int,
    @StringRes open val body: Int,
    open val bodyStr: String? = null,
    val inputHint: Int? = null,
    val inputError: Int? = null,
    val positive: Int,
    val positiveBgColor: Int = R.color.primary,
    open val onPositive: (String) -> Boolean,
    val negative: Int? = null,
    open val onNegative: (() -> Unit)? = null,
    val isCancellable: Boolean = true,
    open val onDismiss: (() -> Unit)? = null
) {
    /**
     * Passes R.color.delete as positiveBgColor instead of the default primary colour, and sets a
     * negative button, so both outcomes and a dismissal reach the caller's callbacks.
     */
    data class DeleteFont(
        override val onPositive: (String) -> Boolean,
        override val onNegative: () -> Unit,
        override val onDismiss: () -> Unit
    ) : AlertDialogInput(
        maxWidthInDp = 300,
        title = R.string.dialog_delete_font_title,
        body = R.string.dialog_delete_font_body,
        positive = R.string.dialog_delete_font_positive_button,
        positiveBgColor = R.color.delete,
        onPositive = onPositive,
        negative = R.string.dialog_delete_font_negative_button,
        onNegative = onNegative,
        onDismiss = onDismiss
    )

    /**
     * Uses the same layout and red positive colour as DeleteFont, but with the discard strings.
     */
    data class DiscardFont(
        override val onPositive: (String) -> Boolean,
        override val onNegative: () -> Unit,
        override val onDismiss: () -> Unit
    ) : AlertDialogInput(
        maxWidthInDp = 300,
        title = R.string.dialog_discard_font_title,
        body = R.string.dialog_discard_font_body,
        positive = R.string.dialog_discard_font_positive_button,
        positiveBgColor = R.color.delete,
        onPositive = onPositive,
        negative = R.string.dialog_discard_font_negative_button,
        onNegative = onNegative,
        onDismiss = onDismiss
    )

    /**
     * Sets a negative button label but no onNegative callback, so onNegative and onDismiss keep
     * their null defaults.
     */
    data class CreateFontError(
        override val onPositive: (String) -> Boolean
    ) : AlertDialogInput(
        maxWidthInDp = 300,
        title = R.string.common_unexpected_error_title,
        body = R.string.font_creation_error,
        positive = R.string.common_retry,
        onPositive = onPositive,
        negative = R.string.common_cancel
    )

    /**
     * Has a single positive button; negative, onNegative and onDismiss stay null.
     */
    data class DrawnHitSideError(
        override val onPositive: (String) -> Boolean
    ) : AlertDialogInput(
        maxWidthInDp = 300,
        title = R.string.common_error,
        body = R.string.font_creation_side_error,
        positive = R.string.common_ok,
        onPositive = onPositive
    )

    /**
     * Pairs an OK button with a cancel label but gives no cancel callback.
     */
    data class GeneratingFontInProgress(
        override val onPositive: (String) -> Boolean
    ) : AlertDialogInput(
        maxWidthInDp = 300,
        title = R.string.home_fragment_font_generating_title,
        body = R.string.home_fragment_font_generating_body,
        positive = R.string.common_ok,
        onPositive = onPositive,
        negative = R.string.common_cancel
    )

    /**
     * The only subclass whose title and body can be chosen per call; they default to the generic
     * unexpected-error strings, and bodyStr allows a runtime message.
     */
    data class Error(
        @StringRes override val title: Int = R.string.common_unexpected_error_title,
        @StringRes override val body: Int = R.string.common_unexpected_error_body,
        override val bodyStr: String? = null,
        override val onPositive: (String) -> Boolean
    ) : AlertDialogInput(
        maxWidthInDp = 300,
        title = title,
        body = body,
        bodyStr = bodyStr,
        positive = R.string.dialog_error_button,
        onPositive = onPositive
    )

    /**
     * The only subclass that sets isCancellable to false; every other one keeps the default of
     * true.
     */
    data class NoConnection(
        override val onPositive: (String) -> Boolean
    ) : AlertDialogInput(
        maxWidthInDp = 300,
        title = R.string.dialog_no_connection_title,
        body = R.string.dialog_no_connection_body,
        positive = R.string.dialog_no_connection_button,
        onPositive = onPositive,
        isCancellable = false
    )

    /**
     * The only subclass that sets inputHint and inputError. It leaves maxWidthInDp null, unlike
     * the others, which pass 300.
     */
    data class UsePromoCode(
        override val onPositive: (String) -> Boolean,
        override val onNegative: () -> Unit,
        override val onDismiss: () -> Unit,
    ) : AlertDialogInput(
        title = R.string.dialog_use_premium_code_title,
        body = R.string.dialog_use_premium_code_body,
        inputHint = R.string.dialog_use_premium_code_input_hint,
        inputError = R.string.dialog_use_premium_code_input_error,
        positive = R.string.dialog_use_premium_code_positive_button,
        onPositive = onPositive,
        negative = R.string.dialog_use_premium_code_negative_button,
        onNegative = onNegative,
        onDismiss = onDismiss
    )

    /**
     * Supplies an onDismiss callback but no negative button.
     */
    data class PremiumExpired(
        override val onPositive: (String) -> Boolean,
        override val onDismiss: () -> Unit,
    ) : AlertDialogInput(
        maxWidthInDp = 300,
        title = R.string.dialog_premium_expired_title,
        body = R.string.dialog_premium_expired_body,
        positive = R.string.dialog_premium_expired_button,
        onPositive = onPositive,
        onDismiss = onDismiss
    )
}
