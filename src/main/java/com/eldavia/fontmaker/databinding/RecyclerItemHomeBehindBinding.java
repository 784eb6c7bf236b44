/*
 * Wraps the row layout drawn behind a home list item, a ConstraintLayout root with a delete
 * ImageView child. The inflate overloads inflate detached, optionally add the view to the parent,
 * then call bind. bind finds the delete child by ID and exposes the root twice, as rootView and as
 * root. If the child is missing, bind throws a NullPointerException carrying the resource name of
 * the ID.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavia.fontmaker.R;

public final class RecyclerItemHomeBehindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ConstraintLayout root;

  public RecyclerItemHomeBehindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delete, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.delete = delete;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemHomeBehindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHomeBehindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own top view rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_home_behind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHomeBehindBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // root is the same object as rootView; this cast happens only after delete was found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new RecyclerItemHomeBehindBinding((ConstraintLayout) rootView, delete, root);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
