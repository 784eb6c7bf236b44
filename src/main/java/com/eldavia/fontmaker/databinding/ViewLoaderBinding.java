/*
 * Wraps the view_loader layout, whose root is a ConstraintLayout exposed both as rootView and as
 * loader. bind does no child lookups: it null-checks the given view and casts it, so both fields
 * hold the same object.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldavia.fontmaker.R;

public final class ViewLoaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loader;

  public ViewLoaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderBinding bind(@NonNull View rootView) {
    // Explicit check, since with no child lookups nothing else would reject a null root; casting
    // null would succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loader is the root itself, not a child; a root that is not a ConstraintLayout throws
    // ClassCastException here.
    ConstraintLayout loader = (ConstraintLayout) rootView;

    return new ViewLoaderBinding((ConstraintLayout) rootView, loader);
  }
}
