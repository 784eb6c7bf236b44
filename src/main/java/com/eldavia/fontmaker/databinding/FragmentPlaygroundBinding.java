/*
 * Exposes fifteen named views from the fragment_playground layout (a MaterialCardView, an
 * EditText, a TextView, a plain View and eleven ImageViews), plus a PlayGroundFragment variable
 * whose handlers a subclass attaches to them. The static inflate and bind methods build the
 * binding from the layout or from a view already inflated from it. The fragment setter is abstract
 * and its backing field starts null.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.ui.PlayGroundFragment;

/**
 * The views are fixed at construction; only mFragment changes, through the subclass setFragment.
 */
public abstract class FragmentPlaygroundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alignment;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView colorSwitch;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final EditText editText;

  /**
   * Typed only as View, so code sees guideline through the View API alone.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final ImageView snapchat;

  @NonNull
  public final ImageView tikTok;

  @NonNull
  public final ImageView watermark;

  @NonNull
  public final ImageView watermarkClose;

  @Bindable
  protected PlayGroundFragment mFragment;

  public FragmentPlaygroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alignment, ImageView close, ImageView colorSwitch, MaterialCardView container,
      TextView done, ImageView download, ImageView edit, EditText editText, View guideline,
      ImageView instagram, ImageView shadow, ImageView snapchat, ImageView tikTok,
      ImageView watermark, ImageView watermarkClose) {
    // _localFieldCount is how many observable objects the binding may track; the views are stored
    // once in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.alignment = alignment;
    this.close = close;
    this.colorSwitch = colorSwitch;
    this.container = container;
    this.done = done;
    this.download = download;
    this.edit = edit;
    this.editText = editText;
    this.guideline = guideline;
    this.instagram = instagram;
    this.shadow = shadow;
    this.snapchat = snapchat;
    this.tikTok = tikTok;
    this.watermark = watermark;
    this.watermarkClose = watermarkClose;
  }

  public abstract void setFragment(@Nullable PlayGroundFragment fragment);

  @Nullable
  public PlayGroundFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentPlaygroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlaygroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaygroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_playground under root, if given, and returns the binding the library
    // builds for it.
    return ViewDataBinding.<FragmentPlaygroundBinding>inflateInternal(inflater, R.layout.fragment_playground, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlaygroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaygroundBinding>inflateInternal(inflater, R.layout.fragment_playground, null, false, component);
  }

  public static FragmentPlaygroundBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_playground, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaygroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the library to return this type for fragment_playground.
    return (FragmentPlaygroundBinding)bind(component, view, R.layout.fragment_playground);
  }
}
