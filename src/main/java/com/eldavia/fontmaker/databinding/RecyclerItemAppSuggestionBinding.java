/*
 * View binding for recycler_item_app_suggestion, with a ConstraintLayout root. inflate builds the
 * views and hands the root to bind, which finds four children by id and stores them, or throws
 * naming the first one that is absent.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavia.fontmaker.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for an app-suggestion row: logo, name, description and the get/open button.
 */
public final class RecyclerItemAppSuggestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appDescription;

  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final MaterialButton getOpenButton;

  public RecyclerItemAppSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appDescription, @NonNull AppCompatImageView appLogo,
      @NonNull AppCompatTextView appName, @NonNull MaterialButton getOpenButton) {
    this.rootView = rootView;
    this.appDescription = appDescription;
    this.appLogo = appLogo;
    this.appName = appName;
    this.getOpenButton = getOpenButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemAppSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemAppSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent;
    // that root is what bind must receive.
    View root = inflater.inflate(R.layout.recycler_item_app_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemAppSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout uses underscored ids such as app_description, while the fields use camel case.
      // The ids are checked in the order description, logo, name, button.
      id = R.id.app_description;
      AppCompatTextView appDescription = ViewBindings.findChildViewById(rootView, id);
      if (appDescription == null) {
        break missingId;
      }

      id = R.id.app_logo;
      AppCompatImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_name;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // If only the button is missing, id is get_open_button when the block is left, so the
      // message names it.
      id = R.id.get_open_button;
      MaterialButton getOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (getOpenButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root of any type other than
      // ConstraintLayout would fail the cast.
      return new RecyclerItemAppSuggestionBinding((ConstraintLayout) rootView, appDescription,
          appLogo, appName, getOpenButton);
    }
    // Resolves the remembered id to its resource name, so the message shows, for example, the
    // app_logo entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
