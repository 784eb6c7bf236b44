/*
 * Wraps the home list card layout: a MaterialCardView root holding an add container card, add and
 * edit labels, an icon, a lock image, a step counter and a title. Both inflate overloads inflate
 * the layout without attaching it, optionally add the result to the parent, and then call bind.
 * bind looks up the seven children by ID in a fixed order and stops at the first missing one,
 * throwing a NullPointerException that names it. Only when all children are found does it cast the
 * root and build the binding.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldavia.fontmaker.R;

public final class RecyclerItemHomeBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView addContainer;

  @NonNull
  public final TextView addLabel;

  @NonNull
  public final TextView editLabel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView stepCounter;

  @NonNull
  public final TextView title;

  /**
   * Takes views already resolved by bind and stores them without further checks.
   */
  public RecyclerItemHomeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView addContainer, @NonNull TextView addLabel,
      @NonNull TextView editLabel, @NonNull ImageView icon, @NonNull ImageView lock,
      @NonNull TextView stepCounter, @NonNull TextView title) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.addLabel = addLabel;
    this.editLabel = editLabel;
    this.icon = icon;
    this.lock = lock;
    this.stepCounter = stepCounter;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself rather than the parent, which bind
    // expects; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order add_container, add_label, edit_label, icon, lock, step_counter,
    // title; for example, if icon and lock were both missing, id would still hold R.id.icon at the
    // break, so only icon is reported.
    missingId: {
      id = R.id.add_container;
      MaterialCardView addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = R.id.add_label;
      TextView addLabel = ViewBindings.findChildViewById(rootView, id);
      if (addLabel == null) {
        break missingId;
      }

      id = R.id.edit_label;
      TextView editLabel = ViewBindings.findChildViewById(rootView, id);
      if (editLabel == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.step_counter;
      TextView stepCounter = ViewBindings.findChildViewById(rootView, id);
      if (stepCounter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a MaterialCardView throws
      // ClassCastException only after all seven children were found.
      return new RecyclerItemHomeBinding((MaterialCardView) rootView, addContainer, addLabel,
          editLabel, icon, lock, stepCounter, title);
    }
    // getResourceName turns the ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
