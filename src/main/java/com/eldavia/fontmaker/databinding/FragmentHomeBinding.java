/*
 * Exposes the home layout's views that code refers to by name, plus two variables, a HomeFragment
 * and a HomeViewModel, whose click handlers a subclass attaches to those views. The static inflate
 * and bind methods build the binding from fragment_home or from a view already inflated from it.
 * The abstract setters are supplied by that subclass, which marks the change and schedules a
 * rebind.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.ui.home.HomeFragment;
import com.eldavia.fontmaker.ui.home.HomeViewModel;

/**
 * Views are fixed at construction, while the two variables start null and change only through the
 * abstract setters.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ProgressBar buttonProgressBar;

  @NonNull
  public final LinearLayout buttonUseWithoutAds;

  @NonNull
  public final ConstraintLayout collapsingToolbar;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RecyclerView rwItems;

  @Bindable
  protected HomeFragment mFragment;

  @Bindable
  protected HomeViewModel mVm;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ProgressBar buttonProgressBar, LinearLayout buttonUseWithoutAds,
      ConstraintLayout collapsingToolbar, ImageView menu, RecyclerView rwItems) {
    // _localFieldCount is how many observable objects the binding can track; each view is stored
    // once in a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonProgressBar = buttonProgressBar;
    this.buttonUseWithoutAds = buttonUseWithoutAds;
    this.collapsingToolbar = collapsingToolbar;
    this.menu = menu;
    this.rwItems = rwItems;
  }

  public abstract void setFragment(@Nullable HomeFragment fragment);

  @Nullable
  public HomeFragment getFragment() {
    return mFragment;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home under root, if given, and returns the binding the library builds for
    // that layout.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_home, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
