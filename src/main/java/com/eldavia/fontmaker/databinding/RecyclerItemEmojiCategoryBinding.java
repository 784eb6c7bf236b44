/*
 * Wraps the emoji category layout, whose root is itself a RecyclerView, so the binding needs no
 * child lookup: bind only checks for null and casts. The inflate overloads inflate the layout
 * detached, attach it by hand when asked, and pass the root to bind.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldavia.fontmaker.R;

public final class RecyclerItemEmojiCategoryBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  public RecyclerItemEmojiCategoryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView emojiRecyclerView) {
    this.rootView = rootView;
    this.emojiRecyclerView = emojiRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemEmojiCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemEmojiCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps root pointing at the
    // RecyclerView instead of the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_emoji_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemEmojiCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and emojiRecyclerView are the same object; a root that is not a RecyclerView throws
    // ClassCastException.
    RecyclerView emojiRecyclerView = (RecyclerView) rootView;

    return new RecyclerItemEmojiCategoryBinding((RecyclerView) rootView, emojiRecyclerView);
  }
}
