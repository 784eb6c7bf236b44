/*
 * Binds the alert dialog layout: its views are looked up once and held in final fields, so callers
 * reach them without further searches. The inflate overloads inflate R.layout.view_alert_dialog
 * and pass the result to bind. bind checks that every required child exists and throws
 * NullPointerException naming the first one it cannot find. getRoot returns the outer CardView
 * that bind received.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.eldavia.fontmaker.R;

public final class ViewAlertDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView body;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child card.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextView inputError;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView title;

  public ViewAlertDialogBinding(@NonNull CardView rootView, @NonNull TextView body,
      @NonNull CardView card, @NonNull TextInputEditText input, @NonNull TextView inputError,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.card = card;
    this.input = input;
    this.inputError = inputError;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so bind receives the layout's
    // own root rather than the parent. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so on a break id names the first view that
    // was missing. The lookup order decides which id is reported when several are absent.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // No lookup is needed because the root view is itself the card. A root of any other type
      // fails here with a ClassCastException instead of reaching the missing-id message.
      CardView card = (CardView) rootView;

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_error;
      TextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewAlertDialogBinding((CardView) rootView, body, card, input, inputError,
          negativeButton, positiveButton, title);
    }
    // This is reached only through a break, and the numeric id is turned into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
