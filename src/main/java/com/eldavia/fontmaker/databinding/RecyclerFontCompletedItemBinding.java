/*
 * View binding for the recycler_font_completed_item layout. inflate turns the layout into views,
 * and bind looks up the card and the SVG image view under a FrameLayout root, failing with the
 * missing view's resource name.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.eldavia.fontmaker.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for one letter of the font-completed grid: a card holding the drawn letter.
 */
public final class RecyclerFontCompletedItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final SVGImageView imageDrawn;

  public RecyclerFontCompletedItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView card, @NonNull SVGImageView imageDrawn) {
    this.rootView = rootView;
    this.card = card;
    this.imageDrawn = imageDrawn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFontCompletedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFontCompletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from the parent
    // without being added to it; the attachToParent branch does the adding.
    View root = inflater.inflate(R.layout.recycler_font_completed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFontCompletedItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id that was
    // not found.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.imageDrawn;
      SVGImageView imageDrawn = ViewBindings.findChildViewById(rootView, id);
      if (imageDrawn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new RecyclerFontCompletedItemBinding((FrameLayout) rootView, card, imageDrawn);
    }
    // getResourceName gives the full package:type/entry name; for example, it names the card's id
    // when the card is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
