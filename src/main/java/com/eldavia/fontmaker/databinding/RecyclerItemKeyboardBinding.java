/*
 * Declares the data-binding base type for the keyboard key layout, which holds its key text view,
 * with static entry points that delegate to ViewDataBinding. The inflate overloads without a
 * component fill in DataBindingUtil's default component and funnel into inflateInternal with the
 * layout ID. bind likewise routes through ViewDataBinding.bind, whose result is cast to this type.
 * Dirty-flag tracking is left to RecyclerItemKeyboardBindingImpl.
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

import com.eldavia.fontmaker.R;

public abstract class RecyclerItemKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView key;

  public RecyclerItemKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView key) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.key = key;
  }

  @NonNull
  public static RecyclerItemKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal receives attachToParent directly, so no manual addView is needed here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_keyboard, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerItemKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_keyboard, null, false, component);
  }

  public static RecyclerItemKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by layout ID, so the cast holds only for a view laid
    // out from recycler_item_keyboard.
    return (RecyclerItemKeyboardBinding)ViewDataBinding.bind(component, view, R.layout.recycler_item_keyboard);
  }
}
