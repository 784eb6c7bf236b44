/*
 * Wraps the layout for one emoji cell, a FrameLayout root holding an AppCompatTextView, and
 * exposes both views as final fields. Both inflate overloads inflate the layout and then hand the
 * root to bind. bind can also be called on an existing view. It looks up the text child by its ID
 * and throws a NullPointerException naming that ID if the child is absent.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavia.fontmaker.R;

public final class RecyclerItemEmojiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout emojiItem;

  @NonNull
  public final AppCompatTextView emojiText;

  public RecyclerItemEmojiBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout emojiItem,
      @NonNull AppCompatTextView emojiText) {
    this.rootView = rootView;
    this.emojiItem = emojiItem;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps root as the layout's own top view
    // rather than the parent, which bind needs; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemEmojiBinding bind(@NonNull View rootView) {
    // The root is also exposed as emojiItem, so both fields refer to the same FrameLayout; a root
    // of another type throws ClassCastException here, before any lookup.
    FrameLayout emojiItem = (FrameLayout) rootView;

    int id;
    // The ID is stored in id before the check, so a break out of this block leaves the failing ID
    // for the error message below.
    missingId: {
      id = R.id.emojiText;
      AppCompatTextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      return new RecyclerItemEmojiBinding((FrameLayout) rootView, emojiItem, emojiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
