/*
 * View binding for recycler_font_creation_item. inflate creates the views, and bind collects five
 * children of a FrameLayout root in a fixed order: the card, two TextViews, an SVGImageView and an
 * ImageView. The first one that cannot be found stops the lookup and is reported by resource name.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.eldavia.fontmaker.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for one step of the font-creation strip: a card holding the drawn letter, the default
 * letter (focused and dimmed variants) and a status icon.
 */
public final class RecyclerFontCreationItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView defaultUnFocus;

  @NonNull
  public final SVGImageView imageDrawn;

  @NonNull
  public final ImageView statusIcon;

  public RecyclerFontCreationItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView card, @NonNull TextView defaultText,
      @NonNull TextView defaultUnFocus, @NonNull SVGImageView imageDrawn,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.card = card;
    this.defaultText = defaultText;
    this.defaultUnFocus = defaultUnFocus;
    this.imageDrawn = imageDrawn;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFontCreationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFontCreationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here. When attachToParent is true, the root is
    // added by hand just after, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.recycler_font_creation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFontCreationItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card, defaultText, defaultUnFocus, imageDrawn, statusIcon. If both defaultText
    // and statusIcon were absent, only defaultText would be named, because the block is left at
    // the first null.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.defaultText;
      // findChildViewById searches the descendants of rootView by id and returns null when none
      // matches, which is what the null checks rely on.
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.defaultUnFocus;
      TextView defaultUnFocus = ViewBindings.findChildViewById(rootView, id);
      if (defaultUnFocus == null) {
        break missingId;
      }

      id = R.id.imageDrawn;
      SVGImageView imageDrawn = ViewBindings.findChildViewById(rootView, id);
      if (imageDrawn == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // All five views are non-null here, matching the @NonNull fields; the root must be a
      // FrameLayout for the cast.
      return new RecyclerFontCreationItemBinding((FrameLayout) rootView, card, defaultText,
          defaultUnFocus, imageDrawn, statusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing required view ends in this NullPointerException, which carries the resolved
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
