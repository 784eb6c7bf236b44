/*
 * Holds typed references to the views of the view_keyboard_standard layout: a LinearLayout root,
 * two AppCompatImageView children under ids caps and delete, and twenty-six TextView children
 * under ids key0 through key25. Either inflate overload parses the layout and passes its root to
 * bind. bind looks up each id and either builds the binding or throws, naming the first id it
 * could not find. Callers that already have an inflated view call bind directly. Every field is
 * final and set once in the constructor, so a binding keeps the same view objects for its whole
 * life.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavia.fontmaker.R;

/**
 * Implements ViewBinding so that generic code can reach the layout root through getRoot without
 * knowing this concrete type.
 */
public final class ViewKeyboardStandardBinding implements ViewBinding {
  /**
   * The layout root itself, also returned by getRoot; bind casts the view it is given to
   * LinearLayout, so this is the very object passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.caps; bind looks this id up first, so a layout lacking it fails on caps
   * before any key is looked up.
   */
  @NonNull
  public final AppCompatImageView caps;

  @NonNull
  public final AppCompatImageView delete;

  /**
   * The fields key0 through key25 are declared, passed and looked up in string order of their
   * names, so key10 to key19 come right after key1 and before key2.
   */
  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key10;

  @NonNull
  public final TextView key11;

  @NonNull
  public final TextView key12;

  @NonNull
  public final TextView key13;

  @NonNull
  public final TextView key14;

  @NonNull
  public final TextView key15;

  @NonNull
  public final TextView key16;

  @NonNull
  public final TextView key17;

  @NonNull
  public final TextView key18;

  @NonNull
  public final TextView key19;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key20;

  @NonNull
  public final TextView key21;

  @NonNull
  public final TextView key22;

  @NonNull
  public final TextView key23;

  @NonNull
  public final TextView key24;

  @NonNull
  public final TextView key25;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  /**
   * Stores each reference without checking it; the NonNull contract holds only when the binding
   * comes from bind, which rejects any missing view first. The arguments follow the same string
   * order as the fields, so a direct caller must pass key10 right after key1, not key2.
   */
  public ViewKeyboardStandardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView caps, @NonNull AppCompatImageView delete, @NonNull TextView key0,
      @NonNull TextView key1, @NonNull TextView key10, @NonNull TextView key11,
      @NonNull TextView key12, @NonNull TextView key13, @NonNull TextView key14,
      @NonNull TextView key15, @NonNull TextView key16, @NonNull TextView key17,
      @NonNull TextView key18, @NonNull TextView key19, @NonNull TextView key2,
      @NonNull TextView key20, @NonNull TextView key21, @NonNull TextView key22,
      @NonNull TextView key23, @NonNull TextView key24, @NonNull TextView key25,
      @NonNull TextView key3, @NonNull TextView key4, @NonNull TextView key5, @NonNull TextView key6,
      @NonNull TextView key7, @NonNull TextView key8, @NonNull TextView key9) {
    this.rootView = rootView;
    this.caps = caps;
    this.delete = delete;
    this.key0 = key0;
    this.key1 = key1;
    this.key10 = key10;
    this.key11 = key11;
    this.key12 = key12;
    this.key13 = key13;
    this.key14 = key14;
    this.key15 = key15;
    this.key16 = key16;
    this.key17 = key17;
    this.key18 = key18;
    this.key19 = key19;
    this.key2 = key2;
    this.key20 = key20;
    this.key21 = key21;
    this.key22 = key22;
    this.key23 = key23;
    this.key24 = key24;
    this.key25 = key25;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
  }

  /**
   * Returns the LinearLayout root, narrowing the View return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ViewKeyboardStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching, and makes it return the layout root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.view_keyboard_standard, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so that
    // combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in turn and fails on the first absent one; rootView
   * must also be a LinearLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ViewKeyboardStandardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path while id still holds the id that failed. Example: if both key10 and key2 are
    // absent, key10 is looked up earlier, so the message names key10.
    missingId: {
      id = R.id.caps;
      AppCompatImageView caps = ViewBindings.findChildViewById(rootView, id);
      if (caps == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.key0;
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key10;
      TextView key10 = ViewBindings.findChildViewById(rootView, id);
      if (key10 == null) {
        break missingId;
      }

      id = R.id.key11;
      TextView key11 = ViewBindings.findChildViewById(rootView, id);
      if (key11 == null) {
        break missingId;
      }

      id = R.id.key12;
      TextView key12 = ViewBindings.findChildViewById(rootView, id);
      if (key12 == null) {
        break missingId;
      }

      id = R.id.key13;
      TextView key13 = ViewBindings.findChildViewById(rootView, id);
      if (key13 == null) {
        break missingId;
      }

      id = R.id.key14;
      TextView key14 = ViewBindings.findChildViewById(rootView, id);
      if (key14 == null) {
        break missingId;
      }

      id = R.id.key15;
      TextView key15 = ViewBindings.findChildViewById(rootView, id);
      if (key15 == null) {
        break missingId;
      }

      id = R.id.key16;
      TextView key16 = ViewBindings.findChildViewById(rootView, id);
      if (key16 == null) {
        break missingId;
      }

      id = R.id.key17;
      TextView key17 = ViewBindings.findChildViewById(rootView, id);
      if (key17 == null) {
        break missingId;
      }

      id = R.id.key18;
      TextView key18 = ViewBindings.findChildViewById(rootView, id);
      if (key18 == null) {
        break missingId;
      }

      id = R.id.key19;
      TextView key19 = ViewBindings.findChildViewById(rootView, id);
      if (key19 == null) {
        break missingId;
      }

      id = R.id.key2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key20;
      TextView key20 = ViewBindings.findChildViewById(rootView, id);
      if (key20 == null) {
        break missingId;
      }

      id = R.id.key21;
      TextView key21 = ViewBindings.findChildViewById(rootView, id);
      if (key21 == null) {
        break missingId;
      }

      id = R.id.key22;
      TextView key22 = ViewBindings.findChildViewById(rootView, id);
      if (key22 == null) {
        break missingId;
      }

      id = R.id.key23;
      TextView key23 = ViewBindings.findChildViewById(rootView, id);
      if (key23 == null) {
        break missingId;
      }

      id = R.id.key24;
      TextView key24 = ViewBindings.findChildViewById(rootView, id);
      if (key24 == null) {
        break missingId;
      }

      id = R.id.key25;
      TextView key25 = ViewBindings.findChildViewById(rootView, id);
      if (key25 == null) {
        break missingId;
      }

      id = R.id.key3;
      TextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      TextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      TextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      TextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      TextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      TextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      TextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the cast of rootView happens here,
      // after every lookup.
      return new ViewKeyboardStandardBinding((LinearLayout) rootView, caps, delete, key0, key1,
          key10, key11, key12, key13, key14, key15, key16, key17, key18, key19, key2, key20, key21,
          key22, key23, key24, key25, key3, key4, key5, key6, key7, key8, key9);
    }
    // Turns the numeric id into its resource name for the message, for example a name ending in
    // id/delete when the delete view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
