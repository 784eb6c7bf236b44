/*
 * Wraps a single-item row layout, a ConstraintLayout root with an add ImageView and a TextView.
 * inflate always inflates detached, adds the view to the parent only if asked, and calls bind.
 * bind finds add and then tv by ID, and it exposes the root twice, as rootView and as root. A
 * missing child ends in a NullPointerException that names its resource.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavia.fontmaker.R;

public final class RecyclerItemSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tv;

  public RecyclerItemSingleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull ConstraintLayout root, @NonNull TextView tv) {
    this.rootView = rootView;
    this.add = add;
    this.root = root;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the ConstraintLayout itself rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSingleBinding bind(@NonNull View rootView) {
    int id;
    // If add is missing, the break happens with id still R.id.add, so tv is never searched and the
    // message names add.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // root aliases rootView; a root that is not a ConstraintLayout throws ClassCastException
      // here, after add was found but before tv is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new RecyclerItemSingleBinding((ConstraintLayout) rootView, add, root, tv);
    }
    // Resolves the ID left in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
