/*
 * Holds typed references to the views of the view_keyboard_symbols layout: a LinearLayout root,
 * twenty-five TextView children under ids key0 through key24, an AppCompatImageView under
 * keyBackSpace and a TextView under keySwitch. Either inflate overload parses the layout and
 * passes its root to bind. bind checks each id in turn and either builds the binding or throws,
 * naming the first missing id. All fields are final and assigned once in the constructor, so a
 * binding never switches to other views.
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
 * Implements ViewBinding so that code working with any binding can fetch the root through getRoot.
 */
public final class ViewKeyboardSymbolsBinding implements ViewBinding {
  /**
   * The same object bind receives, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The fields key0 through key24 follow string order of their names, so key10 to key19 sit
   * between key1 and key2; the constructor and bind use that same order.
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
   * The only image view here; bind looks it up after all twenty-five keys.
   */
  @NonNull
  public final AppCompatImageView keyBackSpace;

  /**
   * Looked up last by bind, so a missing keySwitch is reported only when every other view was
   * found.
   */
  @NonNull
  public final TextView keySwitch;

  /**
   * Assigns each argument as given with no null check; bind guarantees non-null values by failing
   * before it calls this. A direct caller must match the string order of the parameters, with
   * keyBackSpace and keySwitch last.
   */
  public ViewKeyboardSymbolsBinding(@NonNull LinearLayout rootView, @NonNull TextView key0,
      @NonNull TextView key1, @NonNull TextView key10, @NonNull TextView key11,
      @NonNull TextView key12, @NonNull TextView key13, @NonNull TextView key14,
      @NonNull TextView key15, @NonNull TextView key16, @NonNull TextView key17,
      @NonNull TextView key18, @NonNull TextView key19, @NonNull TextView key2,
      @NonNull TextView key20, @NonNull TextView key21, @NonNull TextView key22,
      @NonNull TextView key23, @NonNull TextView key24, @NonNull TextView key3,
      @NonNull TextView key4, @NonNull TextView key5, @NonNull TextView key6, @NonNull TextView key7,
      @NonNull TextView key8, @NonNull TextView key9, @NonNull AppCompatImageView keyBackSpace,
      @NonNull TextView keySwitch) {
    this.rootView = rootView;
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
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBackSpace = keyBackSpace;
    this.keySwitch = keySwitch;
  }

  /**
   * Returns the root typed as LinearLayout rather than the plain View of the interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is left detached for
   * the caller to add.
   */
  @NonNull
  public static ViewKeyboardSymbolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardSymbolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets the inflater size the root from the parent
    // yet return the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.view_keyboard_symbols, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first of the twenty-seven required views that is absent under rootView; rootView
   * must be a LinearLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ViewKeyboardSymbolsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call, with id
    // still holding the failing id. Example: if key2 and keySwitch are both missing, key2 is
    // checked first and is the one named.
    missingId: {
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

      id = R.id.keyBackSpace;
      AppCompatImageView keyBackSpace = ViewBindings.findChildViewById(rootView, id);
      if (keyBackSpace == null) {
        break missingId;
      }

      id = R.id.keySwitch;
      TextView keySwitch = ViewBindings.findChildViewById(rootView, id);
      if (keySwitch == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view; rootView is cast here, after all the
      // lookups.
      return new ViewKeyboardSymbolsBinding((LinearLayout) rootView, key0, key1, key10, key11,
          key12, key13, key14, key15, key16, key17, key18, key19, key2, key20, key21, key22, key23,
          key24, key3, key4, key5, key6, key7, key8, key9, keyBackSpace, keySwitch);
    }
    // Converts the numeric id to its resource name so the message shows, for example, a name
    // ending in id/keyBackSpace instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
