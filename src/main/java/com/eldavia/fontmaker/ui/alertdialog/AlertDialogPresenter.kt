/*
 * Builds a custom alert from an AlertDialogInput. The fragment form forwards to the context form,
 * which inflates the view, fills the title, body, optional field and buttons, wires the clicks,
 * and sizes the window once shown.
 */
package com.eldavia.fontmaker.ui.alertdialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.eldavia.fontmaker.databinding.ViewAlertDialogBinding
import com.eldavia.fontmaker.extensions.toPx
import kotlin.math.min

fun Fragment.showAlert(input: AlertDialogInput): AlertDialog = requireContext().showAlert(input)

/**
 * Shows one AlertDialogInput in a ViewAlertDialogBinding. A refused input (onPositive returns
 * false) keeps the dialog open and shows the input error; onDismiss runs on every dismiss.
 */
fun Context.showAlert(input: AlertDialogInput): AlertDialog {
    val binding = ViewAlertDialogBinding.inflate(LayoutInflater.from(this))
    val dialog = AlertDialog.Builder(this)
        .setView(binding.root)
        .setCancelable(input.isCancellable)
        .setOnDismissListener { input.onDismiss?.invoke() }
        .create()
    // Touching outside cancels only when the input is cancellable, matching setCancelable.
    dialog.setCanceledOnTouchOutside(input.isCancellable)

    binding.title.setText(input.title)
    // The string resource comes first, then bodyStr on a new line when it is not null; a generic
    // body plus an error message gives two lines.
    binding.body.text = listOfNotNull(getString(input.body), input.bodyStr).joinToString("\n")

    binding.input.visibility = if (input.inputHint != null) View.VISIBLE else View.GONE
    input.inputHint?.let { binding.input.setHint(it) }
    binding.inputError.visibility = View.GONE

    binding.positiveButton.setText(input.positive)
    binding.positiveButton.backgroundTintList =
        ColorStateList.valueOf(ContextCompat.getColor(this, input.positiveBgColor))
    binding.positiveButton.setOnClickListener {
        // A null field text is passed as an empty string.
        if (input.onPositive(binding.input.text?.toString().orEmpty())) {
            dialog.dismiss()
        } else input.inputError?.let {
            binding.inputError.setText(it)
            binding.inputError.visibility = View.VISIBLE
        }
    }

    binding.negativeButton.visibility = if (input.negative != null) View.VISIBLE else View.GONE
    input.negative?.let { binding.negativeButton.setText(it) }
    // onNegative runs before the dismiss, so onDismiss fires after it.
    binding.negativeButton.setOnClickListener {
        input.onNegative?.invoke()
        dialog.dismiss()
    }

    dialog.show()
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // The width is capped by the screen: a maximum that converts to more pixels than the display's
    // width yields the display's width instead.
    input.maxWidthInDp?.let { maxWidth ->
        dialog.window?.setLayout(
            min(resources.displayMetrics.widthPixels, maxWidth.toPx(this)),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    return dialog
}
