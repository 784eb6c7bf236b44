/*
 * Declares the data-binding base type for the placeholder keyboard layout, which holds a
 * MaterialButton and a key text view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout ID, using DataBindingUtil's default component
 * when none is given. The bind overloads route through ViewDataBinding.bind and cast the result to
 * this type.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldavia.fontmaker.R;

public abstract class RecyclerPlaceholderKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView key;

  /**
   * The button comes before key in the parameter list, while the subclass maps key to slot 1 and
   * button to slot 2, so callers must pass them in this parameter order.
   */
  public RecyclerPlaceholderKeyboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, AppCompatTextView key) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.key = key;
  }

  @NonNull
  public static RecyclerPlaceholderKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerPlaceholderKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and passes attachToParent on unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerPlaceholderKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_placeholder_keyboard, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerPlaceholderKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_placeholder_keyboard, null, false, component);
  }

  public static RecyclerPlaceholderKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerPlaceholderKeyboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding from the layout ID, so the cast holds only for a
    // view laid out from recycler_placeholder_keyboard.
    return (RecyclerPlaceholderKeyboardBinding)ViewDataBinding.bind(component, view, R.layout.recycler_placeholder_keyboard);
  }
}
